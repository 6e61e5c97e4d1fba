package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Manual entry of air temperature and wet bulb temperature, both as whole numbers, plus an air
 * speed picked from a spinner. The button computes with IndTempEfet.calcTempEfet and opens
 * ResultIndTempEfet.
 */
public class ActivityEntradaManualITEF extends AppCompatActivity {


    private static EditText editTextTempAr;//declaracao das variaveis de entrada
    private static EditText editTextTempBulbUmido;

    /**
     * Static, so the last value chosen persists across instances until the next click sets it
     * again.
     */
    private static double velAr;//declaracao da variavel da velocidade do ar

    Spinner spinner;//declaracao do spinner

    private static AlertDialog.Builder ALR_ERRO;//alertdialog para aviso que o campo está vazio

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_ite);
        //setando o label no jeito que eu quero

        TextInputLayout inputLayoutTempAr = (TextInputLayout) findViewById(R.id.input_layout_tempar);
        TextInputLayout inputLayoutBulboUmido = (TextInputLayout) findViewById(R.id.input_layout_bulboumido);

        inputLayoutTempAr.setHint(getResources().getString(R.string.edt_temp));
        inputLayoutBulboUmido.setHint(getResources().getString(R.string.edt_bulboUmido));

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //inicialização do alertdialog
        ALR_ERRO = new AlertDialog.Builder(this);

        //dialog nao pode ser cancelado
        ALR_ERRO.setCancelable(false);

        //ação do botao
        ALR_ERRO.setPositiveButton("OK", null);

        //declaração dos campos dados
        editTextTempAr = (EditText) findViewById(R.id.entrada_edt_tempAr);
        editTextTempBulbUmido = (EditText) findViewById(R.id.entrada_edt_bulboUmido);

        //declaração do botão
        Button bt_processar = (Button) findViewById(R.id.bt_processar);

        //setando campos vindos da atividade remoto
        if (!(ListaIndices.tempArDispRemoto.equals(""))) {

            // The field takes whole degrees: an average such as "27.5" is rounded to "28".
            getEditTextTempAr().setText(String.valueOf(Math.round(Double.parseDouble(ListaIndices.tempArDispRemoto))), TextView.BufferType.EDITABLE);

        }


        //preencher spinner com os valores que quero

        ArrayList vel_ar = new ArrayList<String>();
        // The order of these entries must match the switch in the click handler, which maps each
        // position back to the same number.
        vel_ar.add("0.0");
        vel_ar.add("0.5");
        vel_ar.add("1.0");
        vel_ar.add("1.5");
        vel_ar.add("2.0");

        final ArrayAdapter adapterSpinner = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, vel_ar);

        spinner = (Spinner) findViewById(R.id.spinner_velAr_ite);

        spinner.setAdapter(adapterSpinner);//setando spinner


        //definir a acao do botao
        bt_processar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception in the click, such as NumberFormatException for "27.5" in an
                // integer field, is shown in the dialog by alertaErro.
                try {
                    //se os campos de entrada estiverem vazios, mostrar um alertdialog avisando
                    if (editTextTempAr.getText().toString().equals("") || editTextTempBulbUmido.getText().toString().equals("")) {
                        // The empty check comes first so the parseInt calls below never receive
                        // "".
                        getCampoVazio();
                    } else if ((Integer.parseInt(editTextTempAr.getText().toString())) > 30 || (Integer.parseInt(editTextTempBulbUmido.getText().toString())) > 30) {//validar se a temperatura for maior que 30; caso for, avisar o usuario
                        // Both values are limited to 30 and the test is strict: 30 passes and 31
                        // is rejected. There is no lower limit.
                        getTempValida();
                    } else {

                        // Position 0 to 4 maps to 0.0 to 2.0 in steps of 0.5. Any other position,
                        // for example -1 when nothing is selected, falls back to 0.0.
                        switch (spinner.getSelectedItemPosition()) {
                            case 0:
                                setVelAr(0.0);
                                break;
                            case 1:
                                setVelAr(0.5);
                                break;
                            case 2:
                                setVelAr(1.0);
                                break;
                            case 3:
                                setVelAr(1.5);
                                break;
                            case 4:
                                setVelAr(2.0);
                                break;
                            default:
                                setVelAr(0.0);
                                break;
                        }

                        //chamando a função de calculo
                        IndTempEfet.calcTempEfet(getTempAr(), getBulbUmido(), getVelAr());

                        // The Intent carries no extras. The result is computed just before this.
                        Intent intent = new Intent(ActivityEntradaManualITEF.this, ResultIndTempEfet.class);

                        startActivity(intent);
                    }
                }catch (Exception e){
                    alertaErro(e);
                }
            }
        });
    }
    //funcao que guarda o valor do spinner
    public static void setVelAr(double velAr) {
        ActivityEntradaManualITEF.velAr = velAr;
    }

    private void getCampoVazio() {//mostrando alertdialog de erro

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
    }

    private void getTempValida() {//mostrando alertdialog de erro

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro_temp)).show();

    }

    public void alertaErro(Exception e){
        // The message is e.toString(), which is the exception's class name followed by its
        // message.
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
    }


    //METODOS GET/SET DAS VARIAVEIS QUE ENTRAM
    public int getTempAr() {

        // Only whole numbers parse; "25.0" throws NumberFormatException.
        return Integer.parseInt(editTextTempAr.getText().toString());
    }

    public static EditText getEditTextTempAr() {
        return editTextTempAr;
    }

    public int getBulbUmido() {

        return Integer.parseInt(editTextTempBulbUmido.getText().toString());
    }


    public static double getVelAr() {
        return velAr;
    }

}
