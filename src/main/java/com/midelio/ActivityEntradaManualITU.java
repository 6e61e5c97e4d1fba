package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Manual entry of air temperature and relative humidity (wet bulb for swine), plus the weeks of
 * life for poultry. The button computes ID (humans) or ITU and opens ResultIndTempUmid.
 */
public class ActivityEntradaManualITU extends AppCompatActivity {

    private static AlertDialog.Builder ALR_ERRO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_itu);

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);

        final EditText editTextTempAr = (EditText) findViewById(R.id.entrada_edt_tempAr);
        final EditText editTextUmidRel = (EditText) findViewById(R.id.entrada_edt_umdRel);
        final Spinner spinner = (Spinner) findViewById(R.id.spinner_semanas_aves);

        // O ITU de suínos usa a temperatura de bulbo úmido no lugar da umidade relativa.
        if (DefineIndividuo.getIndividuo() == 3) {
            ((TextInputLayout) findViewById(R.id.input_layout_umidr)).setHint(getResources().getString(R.string.edt_bulboUmido));
        }
        // As semanas de vida só valem para aves.
        if (DefineIndividuo.getIndividuo() != 1) {
            spinner.setVisibility(View.GONE);
        }

        findViewById(R.id.bt_processar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextTempAr.getText().toString().equals("") || editTextUmidRel.getText().toString().equals("")) {
                    ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
                    return;
                }
                double tempAr, umidRel;
                try {
                    tempAr = Double.parseDouble(editTextTempAr.getText().toString());
                    umidRel = Double.parseDouble(editTextUmidRel.getText().toString());
                } catch (NumberFormatException e) { // "." ou "25,5": alerta, sem resultado.
                    ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
                    return;
                }

                switch (DefineIndividuo.getIndividuo()) {
                    case 0: // HUMANOS.
                        new ID(tempAr, umidRel);
                        ResultIndTempUmid.setResultTextIndice(new IDHumanos(ActivityEntradaManualITU.this).getLimIDHumanos());
                        break;
                    case 1: // AVES: as posições 0 e 1 dão 1 semana, a posição n dá n semanas.
                        new ITU(tempAr, umidRel);
                        ResultIndTempUmid.setResultTextIndice(new ITUAves(ActivityEntradaManualITU.this).getLimiteITUAves(Math.max(1, spinner.getSelectedItemPosition())));
                        break;
                    case 2: // BOVINOS.
                        new ITU(tempAr, umidRel);
                        ResultIndTempUmid.setResultTextIndice(new ITUBovinos(ActivityEntradaManualITU.this).getLimiteITUBovinos());
                        break;
                    case 3: // SUINOS.
                        new ITU(tempAr, umidRel);
                        ResultIndTempUmid.setResultTextIndice(new ITUSuinos(ActivityEntradaManualITU.this).getLimiteITUSuinos());
                        break;
                }

                startActivity(new Intent(ActivityEntradaManualITU.this, ResultIndTempUmid.class));
            }
        });
    }
}
