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

/**
 * Manual entry of air temperature, globe temperature and relative humidity. The result screen is
 * chosen by DefineIndividuo.getIndividuo().
 */
public class ActivityEntradaManualITGU extends AppCompatActivity {

    /**
     * Unlike the other entry screens, these are instance fields, reached through the getters and
     * setters below.
     */
    private EditText editTextTempAr;
    private EditText editTextGlobo;
    private EditText editTextUmidRel;

    private AlertDialog.Builder ALR_ERRO;

    /**
     * This is read and written only through the static accessors. The screen
     * choice below uses DefineIndividuo instead.
     */
    private static String tipoIndividuo;//declarar variavel que recebe o tipo de individuo


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_itgu);

        //setando o label no jeito que eu quero

        TextInputLayout inputLayoutTempAr = (TextInputLayout) findViewById(R.id.input_layout_tempar);
        TextInputLayout inputLayoutTempGlobo = (TextInputLayout) findViewById(R.id.input_layout_tempglobo);
        TextInputLayout inputLayoutUmidR = (TextInputLayout) findViewById(R.id.input_layout_umidr);

        inputLayoutTempAr.setHint(getResources().getString(R.string.edt_temp));
        inputLayoutTempGlobo.setHint(getResources().getString(R.string.edt_tempGlobo));
        inputLayoutUmidR.setHint(getResources().getString(R.string.edt_umdr));

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //inicialização do alertdialog
        ALR_ERRO = new AlertDialog.Builder(this);

        //dialog nao pode ser cancelado
        ALR_ERRO.setCancelable(false);

        //ação do botao
        ALR_ERRO.setPositiveButton("OK", null);

        //declaração do botão
        Button bt_processar = (Button) findViewById(R.id.bt_processar_itgu);

        //declaração dos campos dados
        setEditTextTempAr((EditText) findViewById(R.id.entrada_edt_tempAr));
        setEditTextGlobo((EditText) findViewById(R.id.entrada_edt_tempGlobo));
        setEditTextUmidRel((EditText) findViewById(R.id.entrada_edt_umdRel));


        //setando campos vindos da atividade remoto
        if (!(ListaIndices.tempGloboDispRemoto.equals("")) && !(ListaIndices.tempArDispRemoto.equals("")) && !(ListaIndices.umidRelDispRemoto.equals(""))) {

            // Prefill happens only when all three remote values are non-empty. Otherwise no field
            // is touched.
            getEditTextTempAr().setText(ListaIndices.tempArDispRemoto, TextView.BufferType.EDITABLE);

            getEditTextGlobo().setText(ListaIndices.tempGloboDispRemoto, TextView.BufferType.EDITABLE);

            getEditTextUmidRel().setText(ListaIndices.umidRelDispRemoto, TextView.BufferType.EDITABLE);
        }

        //ação do botão
        bt_processar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This check must come before getUmidRel(), which parses the text and
                // throws NumberFormatException on "".
                if (getEditTextTempAr().getText().toString().equals("") || getEditTextGlobo().getText().toString().equals("") || getEditTextUmidRel().getText().toString().equals(""))//dar um aviso de alertdialog que o campo está vazio
                {
                    getCampoVazio();
                } else {
                    // Text that Double.parseDouble rejects, such as "." or "25,5", ends in the
                    // error alert instead of a result.
                    try {
                        // Only an upper limit applies: 100 passes and 100.1 is rejected. Temperatures
                        // are not range-checked.
                        if (getUmidRel() > 100) {
                            getValidaUmidRel();
                        } else {


                            // 2 selects the bovine result and 3 the swine result. Any other value does
                            // nothing and shows no dialog.
                            switch (DefineIndividuo.getIndividuo()) {

                                // The ITGU object is not kept. It is created before ITGUBovinos is
                                // built and before the result text is set, and the swine case keeps
                                // the same order.
                                case 2:
                                    //passar os valores para processar o resultado do itgu para bovinos
                                    new ITGU(getTempAr(), getTempGlobo(), getUmidRel());

                                    //fazendo a string com o valor processado
                                    ResultIndTempGlobo.setResultTextIndice(new ITGUBovinos(ActivityEntradaManualITGU.this).getLimiteITGUBovinos());

                                    //fazendo a tela trocar para o result existente para o itgu bovino
                                    Intent intentBovinos = new Intent(ActivityEntradaManualITGU.this, ResultIndTempGlobo.class);
                                    //iniciando a activity para bovinos
                                    startActivity(intentBovinos);
                                    // Without this break the bovine case would fall through and also
                                    // run the swine case.
                                    break;

                                case 3:
                                    //passar os valores para processar o resultado do itgu para suinos
                                    new ITGU(getTempAr(), getTempGlobo(), getUmidRel());

                                    //fazendo a string com o valor processado para suinos
                                    ResultIndTempGloboSuinos.setResultTextIndice(new ITGUSuinos(ActivityEntradaManualITGU.this).getLimiteITGUSuinos());

                                    //fazendo a troca da tela para suinos
                                    Intent intentSuinos = new Intent(ActivityEntradaManualITGU.this, ResultIndTempGloboSuinos.class);
                                    //iniciando a activity para suinos
                                    startActivity(intentSuinos);
                                    break;
                                default:
                                    break;


                            }

                        }
                    } catch (NumberFormatException e) {
                        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
                    }
                }

            }
        });

    }

    //pegando os valores digitados nos edittext e fazendo a conversao para double, para enviar ao ITGU
    public double getTempAr() {
        // Accepts "25.5" but throws NumberFormatException for "25,5", which the click handler
        // turns into an alert.
        return Double.parseDouble(getEditTextTempAr().getText().toString());
    }

    public double getTempGlobo() {
        return Double.parseDouble(getEditTextGlobo().getText().toString());
    }

    public double getUmidRel() {
        return Double.parseDouble(getEditTextUmidRel().getText().toString());
    }


    public EditText getEditTextTempAr() {
        return editTextTempAr;
    }

    public void setEditTextTempAr(EditText editTextTempAr) {
        this.editTextTempAr = editTextTempAr;
    }

    public EditText getEditTextGlobo() {
        return editTextGlobo;
    }

    public void setEditTextGlobo(EditText editTextGlobo) {
        this.editTextGlobo = editTextGlobo;
    }

    public EditText getEditTextUmidRel() {
        return editTextUmidRel;
    }

    public void setEditTextUmidRel(EditText editTextUmidRel) {
        this.editTextUmidRel = editTextUmidRel;
    }

    private void getCampoVazio() {//alertdialog avisando que o campo está vazio

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
    }

    private void getValidaUmidRel() {//alertdialog avisando que a umidade está muito alta

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_umidrel_erro)).show();
    }


    /**
     * Static, so the value is shared by all instances of this screen.
     */
    public static String getTipoIndividuo() {
        return tipoIndividuo;
    }

    public static void setTipoIndividuo(String tipoIndividuo) {
        ActivityEntradaManualITGU.tipoIndividuo = tipoIndividuo;
    }
}
