/*
 * Shows the thermal-load index and its three inputs. Each value is read as a ready-made string
 * from static getters on IndCargaTermica and copied unchanged into the layout's labels.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultIndCargaTermica extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result_ind_carga_termica);
        // If a lookup or getter throws, the activity stays open and shows the exception text in an
        // "ERRO" dialog, leaving the remaining labels as the layout defines them.
        try {
            TextView textViewTempGloboIct = (TextView) findViewById(R.id.label_temp_ar_ict);
            TextView textViewUmidRelIct = (TextView) findViewById(R.id.label_umid_rel_ict);
            TextView textViewVelArIct = (TextView) findViewById(R.id.label_vel_ar_ict);
            TextView textViewCargaTermicaResult = (TextView) findViewById(R.id.label_carga_termica_result);

            textViewTempGloboIct.setText(IndCargaTermica.getTempGloboS());
            textViewUmidRelIct.setText(IndCargaTermica.getUmidRelS());
            textViewVelArIct.setText(IndCargaTermica.getVelArS());
            textViewCargaTermicaResult.setText(IndCargaTermica.getIndCargaTermica());
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("ERRO");
            builder.setMessage(e.toString());
            builder.setNeutralButton("OK", null);
            builder.show();
        }
    }
}
