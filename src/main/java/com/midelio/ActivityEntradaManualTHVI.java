/*
 * Reads dry bulb, wet bulb and air speed typed by the user and checks that all three are present
 * and parse as numbers. It then builds a THVI from them and hands it to the result screen through
 * the static ResultIndTHVI.thvi, which ActivityTHVIGraph also reads.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Manual entry of dry bulb, wet bulb and air speed for the poultry THVI. The button stores the
 * THVI in ResultIndTHVI.thvi and opens ResultIndTHVI.
 */
public class ActivityEntradaManualTHVI extends AppCompatActivity {

    /**
     * Static, so it is rebuilt in every onCreate and always bound to the newest instance of this
     * activity.
     */
    private static AlertDialog.Builder ALR_ERRO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_thvi);

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);

        final EditText editTextBulboSeco = (EditText) findViewById(R.id.entrada_edt_bulboSeco);
        final EditText editTextBulboUmido = (EditText) findViewById(R.id.entrada_edt_bulboUmido);
        final EditText editTextVelAr = (EditText) findViewById(R.id.entrada_edt_vel_vento);

        //setando campos vindos da atividade remoto
        if (!ListaIndices.tempArDispRemoto.equals("")) {
            editTextBulboSeco.setText(ListaIndices.tempArDispRemoto);
        }

        findViewById(R.id.bt_processar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are required; an empty one shows the generic error and nothing
                // else happens.
                if (editTextBulboSeco.getText().toString().equals("") || editTextBulboUmido.getText().toString().equals("") || editTextVelAr.getText().toString().equals("")) {
                    ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
                    return;
                }
                try {
                    // The field is assigned only when all three values parse, so a failed attempt
                    // leaves the previous THVI in place. Example: 30 °C dry, 25 °C wet and 1 m/s
                    // give (25.5 + 3.75) × 1 = 29.25.
                    ResultIndTHVI.thvi = new THVI(Double.parseDouble(editTextBulboSeco.getText().toString()),
                            Double.parseDouble(editTextBulboUmido.getText().toString()),
                            Double.parseDouble(editTextVelAr.getText().toString()));
                } catch (NumberFormatException e) { // "." ou "25,5": alerta, sem resultado.
                    ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
                    return;
                }

                startActivity(new Intent(ActivityEntradaManualTHVI.this, ResultIndTHVI.class));
            }
        });
    }
}
