package com.midelio;

import android.support.v7.app.AppCompatActivity;

public class ActivityEntradaManualITU extends AppCompatActivity {
}
