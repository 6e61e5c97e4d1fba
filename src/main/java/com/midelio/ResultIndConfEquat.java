/*
 * Shows the equatorial comfort index, its three inputs and a verdict line. The activity reads
 * strings from static getters on IndConfEquat. The verdict's text colour comes from a colour
 * string that IndConfEquat also supplies.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultIndConfEquat extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result_ind_conf_equat);
        try {
            TextView textViewTempBulboSeco = (TextView) findViewById(R.id.label_tempbseco_ice);
            TextView textViewTempBulboUmido = (TextView) findViewById(R.id.label_tempbumido_ice);
            TextView textViewVelAr = (TextView) findViewById(R.id.label_veloar_ice);
            TextView textViewTempEfetivaResult = (TextView) findViewById(R.id.label_tempefetiva_result_ice);
            TextView textViewTempEfetivaResult2 = (TextView) findViewById(R.id.label_tempefetiva_result2_ice);

            textViewTempBulboSeco.setText(IndConfEquat.getTempAr());
            textViewTempBulboUmido.setText(IndConfEquat.getTempBulbUmido());
            textViewVelAr.setText(IndConfEquat.getVelAr());
            textViewTempEfetivaResult.setText(IndConfEquat.getConfEquat());
            textViewTempEfetivaResult2.setText(IndConfEquat.getStringResultICE());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // catch below turns that into the error dialog, after the verdict text has already
            // been set.
            textViewTempEfetivaResult2.setTextColor(Color.parseColor(IndConfEquat.getColorResultICE()));
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("ERRO");
            builder.setMessage(e.toString());
            builder.setNeutralButton("OK", null);
            builder.show();
        }
    }
}
