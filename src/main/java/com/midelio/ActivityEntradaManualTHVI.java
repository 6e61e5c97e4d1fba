package com.midelio;

import android.support.v7.app.AppCompatActivity;

public class ActivityEntradaManualTHVI extends AppCompatActivity {
}
