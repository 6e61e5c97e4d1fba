package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Manual entry of air temperature, relative humidity and wind speed. The button computes with
 * IndTempEq.tempEq and then opens ResultIndTempEq.
 */
public class ActivityEntradaManualITE extends AppCompatActivity {

    /**
     * These fields are static so the static getters below can return them. They point to the views
     * of the instance that last ran onCreate.
     */
    private static EditText editTextTempAr;
    private static EditText editTextUmidRel;
    private static EditText editTextVelVento;

    private static AlertDialog.Builder ALR_ERRO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_iteq);

        //setando o label no jeito que eu quero

        TextInputLayout inputLayoutTemp = (TextInputLayout) findViewById(R.id.input_layout_temp);
        TextInputLayout inputLayoutUmidRel = (TextInputLayout) findViewById(R.id.input_layout_umid_rel);
        TextInputLayout inputLayoutVelVento = (TextInputLayout) findViewById(R.id.input_layout_vel_vento);

        inputLayoutTemp.setHint(getResources().getString(R.string.edt_temp));
        inputLayoutUmidRel.setHint(getResources().getString(R.string.edt_umdr));
        inputLayoutVelVento.setHint(getResources().getString(R.string.edt_vel_vento));

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //inicialização do alertdialog
        ALR_ERRO = new AlertDialog.Builder(this);

        //declaração dos campos dados
        editTextTempAr = (EditText) findViewById(R.id.entrada_edt_temp);
        editTextUmidRel = (EditText) findViewById(R.id.entrada_edt_umid_rel);
        editTextVelVento = (EditText) findViewById(R.id.entrada_edt_vel_vento);

        //setando campos vindos da atividade remoto
        if (!(ListaIndicesDispRemoto.tempArDispRemoto.equals("")) || !(ListaIndicesDispRemoto.UmidRelDispRemoto.equals(""))) {

            // This runs when at least one remote value is non-empty. Both fields are then
            // overwritten, so an empty remote value clears its field. Wind speed is never
            // prefilled.
            getEditTextTempAr().setText(ListaIndicesDispRemoto.tempArDispRemoto, TextView.BufferType.EDITABLE);
            getEditTextUmidRel().setText(ListaIndicesDispRemoto.UmidRelDispRemoto, TextView.BufferType.EDITABLE);
        }
    }

    public void getITEq(View view) {

        //se algum campo estiver vazio, mandar um alertdialog reclamando

        if (getEditTextTempAr().getText().toString().equals("") || getEditTextUmidRel().getText().toString().equals("") || getEditTextVelVento().getText().toString().equals("")) {
            // Returning here keeps empty text away from the Double.parseDouble calls below.
            getCampoVazio();
            return;
        }

        //chamando a função de calculo
        try {
            IndTempEq.tempEq(getEditTextTempArDouble(), getEditTextUmidRelDouble(), getEditTextVelVentoDouble());
        } catch (NumberFormatException e) {
            // Text that Double.parseDouble rejects, such as "." or "25,5": an alert, no result.
            ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
            return;
        }

        // The Intent carries no extras. The computation runs before the result screen opens.
        Intent intent = new Intent(ActivityEntradaManualITE.this, ResultIndTempEq.class);

        startActivity(intent);
    }

    //METODOS GET/SET DAS VARIAVEIS QUE ENTRAM
    public double getEditTextTempArDouble() {
        // Accepts "25" and "25.5" but throws NumberFormatException for "25,5", which getITEq
        // turns into an alert.
        return Double.parseDouble(editTextTempAr.getText().toString());
    }

    public static EditText getEditTextTempAr() {//retornar o campo da temperatura do ar
        return editTextTempAr;
    }

    public static EditText getEditTextUmidRel() {//retornar o campo da umidade relativa
        return editTextUmidRel;
    }

    public static EditText getEditTextVelVento() {//retornar o campo da velocidade do vento
        return editTextVelVento;
    }

    public double getEditTextUmidRelDouble() {
        return Double.parseDouble(editTextUmidRel.getText().toString());
    }

    public double getEditTextVelVentoDouble() {
        return Double.parseDouble(editTextVelVento.getText().toString());
    }


    private void getCampoVazio() {//alertdialog avisando que o campo está vazio

        // The builder is shared. Each call overwrites its title and message and shows a new
        // dialog.
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
    }

}
