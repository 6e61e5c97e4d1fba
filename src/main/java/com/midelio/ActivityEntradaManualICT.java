/*
 * Collects globe temperature, relative humidity and air speed, passes them as doubles to
 * IndCargaTermica.cargaTermica and opens ResultIndCargaTermica. Globe temperature and humidity are
 * prefilled from ListaIndices only when both remote readings are non-empty. The process button
 * checks that all three fields are filled, parses them through the getters and shows any exception
 * text in the shared alert.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ActivityEntradaManualICT extends AppCompatActivity {
    /**
     * Static so the static getters can return them; each onCreate rebinds them to the newest
     * instance's views.
     */
    private static EditText editTextTempGlobo, editTextUmidRel, editTextVelAr;
    private static double velAr;
    private static AlertDialog.Builder ALR_ERRO;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_ict);

        final TextInputLayout input_tempGlobo = (TextInputLayout) findViewById(R.id.input_layout_tempGlobo_ICT);
        final TextInputLayout input_umidRel = (TextInputLayout) findViewById(R.id.input_layout_umidRel_ICT);
        final TextInputLayout input_velAr = (TextInputLayout) findViewById(R.id.input_layout_velAr_ICT);
        input_tempGlobo.setHint(getResources().getString(R.string.edt_tempGlobo));
        input_umidRel.setHint(getResources().getString(R.string.edt_umdr));
        input_velAr.setHint(getResources().getString(R.string.edt_vel_vento));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Non-cancelable shared builder with an OK button; each alert method sets title and
        // message before show().
        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);
        editTextTempGlobo = ((EditText) findViewById(R.id.entrada_edt_tempGlobo_ICT));
        editTextUmidRel = ((EditText) findViewById(R.id.entrada_edt_umidRel_ICT));
        editTextVelAr = ((EditText) findViewById(R.id.entrada_edt_velAr_ICT));
        final Button mDisplayButton = (Button) findViewById(R.id.bt_processar_ICT);

        // Both readings must be present, so a lone globe or humidity reading leaves both fields as
        // the layout has them.
        if (!ListaIndices.tempGloboDispRemoto.equals("") && !ListaIndices.umidRelDispRemoto.equals("")) {
            getEditTextTempGlobo().setText(ListaIndices.tempGloboDispRemoto, TextView.BufferType.EDITABLE);
            getEditTextUmidRel().setText(ListaIndices.umidRelDispRemoto, TextView.BufferType.EDITABLE);
        }
        mDisplayButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                try {
                    // All three fields are required; a blank one shows the empty-field alert and
                    // nothing is computed.
                    if (getEditTextTempGlobo().getText().toString().equals("") || getEditTextUmidRel().getText().toString().equals("") || editTextVelAr.getText().toString().equals("")) {
                        getCampoVazio();
                    } else {
                        IndCargaTermica.cargaTermica(getTempGlobo(), getUmidRel(), getVelAr());
                        Intent intent = new Intent(ActivityEntradaManualICT.this, ResultIndCargaTermica.class);
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    alertaErro(ex);
                }
            }
        });
    }

    private void getCampoVazio() {
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
    }

    public void alertaErro(Exception e) {
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(e.toString()).show();
    }

    public static EditText getEditTextTempGlobo() {
        return editTextTempGlobo;
    }

    public static EditText getEditTextUmidRel() {
        return editTextUmidRel;
    }


    /**
     * Parsed as a double, so "31.2" is accepted here, unlike the whole-number fields of the ICE
     * screen.
     */
    public double getTempGlobo() {
        return Double.parseDouble(getEditTextTempGlobo().getText().toString());
    }

    public double getUmidRel() {
        return Double.parseDouble(getEditTextUmidRel().getText().toString());
    }

    /**
     * Reads the speed field directly rather than through a static getter as the other two do.
     */
    public double getVelAr() {
        return Double.parseDouble(editTextVelAr.getText().toString());
    }
}
