package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the equivalent-temperature inputs and result as returned by IndTempEq, without formatting.
 */
public class ResultIndTempEq extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result_ind_temp_eq);
        // A failure shows a dialog with the exception text instead of closing the screen.
        try {
            TextView textViewTempAr = (TextView) findViewById(R.id.label_temp_ar);
            TextView textViewUmidRel = (TextView) findViewById(R.id.label_umid_rel);
            TextView textViewVelVento = (TextView) findViewById(R.id.label_vel_vento);
            TextView textViewTempEqResult = (TextView) findViewById(R.id.label_temp_eq_result);

            textViewTempAr.setText(IndTempEq.getTempArS());
            textViewUmidRel.setText(IndTempEq.getUmidRelS());
            textViewVelVento.setText(IndTempEq.getVelVentoS());
            textViewTempEqResult.setText(IndTempEq.getIndTempEq());
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("ERRO");
            builder.setMessage(e.toString());
            builder.setNeutralButton("OK", null);
            builder.show();
        }
    }
}
