/*
 * Collects air temperature, globe temperature and relative humidity for birds, plus an age choice
 * from three switches of which only one can be on at a time, and on the button passes the four
 * values to ITGU before opening ResultIndTempGloboAves. The switch listeners write the static
 * semanasVida and the button handler reads it, so a switch must be checked before a result is
 * made. The fields are static, so each onCreate overwrites the views and builder left by an
 * earlier instance.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

public class ActivityEntradaManualITGUAves extends AppCompatActivity {

    private static EditText editTextTempAr;
    private static EditText editTextTempGlobo;
    private static EditText editTextUmidRel;

    /**
     * One builder serves every alert on this screen; each call sets a new title and message before
     * show, so no text from an earlier alert remains.
     */
    private static AlertDialog.Builder ALR_ERRO;

    /**
     * Holds 0 until a switch is first checked, then 1, 2 or 15; unchecking a switch leaves the
     * last value in place, but the button refuses to proceed unless some switch is checked.
     */
    private static int semanasVida;

    public static int getSemanasVida() {
        return semanasVida;
    }

    public static void setSemanasVida(int semanasVida) {
        ActivityEntradaManualITGUAves.semanasVida = semanasVida;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_itgu_aves);

        //setando o label no jeito que eu quero

        TextInputLayout inputLayoutTempAr = (TextInputLayout) findViewById(R.id.input_layout_tempar_itgu_aves);
        TextInputLayout inputLayoutTempGlobo = (TextInputLayout) findViewById(R.id.input_layout_tempglobo_itgu_aves);
        TextInputLayout inputLayoutUmidRel = (TextInputLayout) findViewById(R.id.input_layout_umidrel_itgu_aves);

        inputLayoutTempAr.setHint(getResources().getString(R.string.edt_temp));
        inputLayoutTempGlobo.setHint(getResources().getString(R.string.edt_tempGlobo));
        inputLayoutUmidRel.setHint(getResources().getString(R.string.edt_umdr));

        //não permite mudar de orientação
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //inicialização do alertdialog
        ALR_ERRO = new AlertDialog.Builder(this);

        //dialog nao pode ser cancelado
        ALR_ERRO.setCancelable(false);

        //ação do botao
        ALR_ERRO.setPositiveButton("OK", null);

        //declaração dos campos dados
        editTextTempAr = (EditText) findViewById(R.id.entrada_edt_tempar_itgu_aves);
        editTextTempGlobo = (EditText) findViewById(R.id.entrada_edt_tempglobo_itgu_aves);
        editTextUmidRel = (EditText) findViewById(R.id.entrada_edt_umidrel_itgu_aves);

        //declaração do botão e dos switches
        final Button bt_processar = (Button) findViewById(R.id.bt_processar_itgu_aves);
        final Switch aSwitch1Sem = (Switch) findViewById(R.id.switch_1_sem);
        final Switch aSwitch2Sem = (Switch) findViewById(R.id.switch_2_sem);
        final Switch aSwitch15Dias = (Switch) findViewById(R.id.switch_15_dias);

        //setando campos vindos da atividade remoto
        if (!(ListaIndices.tempGloboDispRemoto.equals("")) && !(ListaIndices.tempArDispRemoto.equals("")) && !(ListaIndices.umidRelDispRemoto.equals(""))) {

            getEditTextTempAr().setText(ListaIndices.tempArDispRemoto, TextView.BufferType.EDITABLE);

            getEditTextTempGlobo().setText(ListaIndices.tempGloboDispRemoto, TextView.BufferType.EDITABLE);

            getEditTextUmidRel().setText(ListaIndices.umidRelDispRemoto, TextView.BufferType.EDITABLE);
        }

        //definir a acao do botao
        bt_processar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //se nenhuma opção estiver selecionada ou algum campo estiver vazio, mandar um alertdialog reclamando

                if(!aSwitch1Sem.isChecked()&&!aSwitch2Sem.isChecked()&&!aSwitch15Dias.isChecked()){
                    getAtvSel();
                }
                else {
                    // Text that Double.parseDouble rejects, such as "." or "25,5", ends in the
                    // error alert instead of a result.
                    try {
                        // Checking for empty text before any parse gives the specific empty-field
                        // message, because Double.parseDouble("") would otherwise throw and show
                        // only the exception text.
                        if (editTextTempAr.getText().toString().equals("") || editTextTempGlobo.getText().toString().equals("") || editTextUmidRel.getText().toString().equals("")) {
                            getCampoVazio();
                        } else if (getUmidRel() > 100) {
                            // As on the cattle and swine screen, humidity above 100% is refused.
                            ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_umidrel_erro)).show();
                        } else {


                            // getUmidRel parses the humidity text again here, so a value such as
                            // 100 passes the check above and reaches ITGU, while 100.5 was already
                            // refused. The ITGU object is not kept in a variable.
                            new ITGU(getTempAr(), getTempGlobo(), getUmidRel(), getSemanasVida());

                            Intent intentProcessar = new Intent(ActivityEntradaManualITGUAves.this, ResultIndTempGloboAves.class);

                            startActivity(intentProcessar);
                        }
                    } catch (NumberFormatException e) {
                        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(e.toString()).show();
                    }
                }
            }
        });

        aSwitch1Sem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //checagem se o switch está ativo ou nao
                if (isChecked){
                    // Disabling the other two switches keeps at most one of them on; the matching
                    // else branch re-enables them once this switch is turned off.
                    aSwitch2Sem.setEnabled(false);
                    aSwitch15Dias.setEnabled(false);
                    // Checking this switch stores 1 in semanasVida, which the button passes to
                    // ITGU as its fourth argument.
                    setSemanasVida(1);
                }
                else{
                    aSwitch2Sem.setEnabled(true);
                    aSwitch15Dias.setEnabled(true);
                }
            }
        });

        aSwitch2Sem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //checagem se o switch está ativo ou nao
                if (isChecked){
                    aSwitch1Sem.setEnabled(false);
                    aSwitch15Dias.setEnabled(false);
                    // Checking this switch stores 2, replacing whatever value an earlier switch
                    // left.
                    setSemanasVida(2);
                }
                else{
                    aSwitch1Sem.setEnabled(true);
                    aSwitch15Dias.setEnabled(true);
                }
            }
        });

        aSwitch15Dias.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //checagem se o switch está ativo ou nao
                if (isChecked){
                    aSwitch1Sem.setEnabled(false);
                    aSwitch2Sem.setEnabled(false);
                    // This switch stores 15 as it stands, not a count derived from the other two.
                    setSemanasVida(15);
                }
                else{
                    aSwitch1Sem.setEnabled(true);
                    aSwitch2Sem.setEnabled(true);
                }
            }
        });
    }

    /**
     * Shown by the button when any of the three fields is empty, after the age switch check has
     * passed.
     */
    private void getCampoVazio() {//alertdialog avisando que o campo está vazio

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
    }

    /**
     * Shown when none of the three age switches is on.
     */
    private void getAtvSel() {//alertdialog avisando que nenhuma opção foi selecionada

        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_tipoatv_erro)).show();
    }

    //METODOS GET/SET DAS VARIAVEIS QUE ENTRAM
    public static EditText getEditTextTempAr() {//retornar o campo da temperatura do ar
        return editTextTempAr;
    }

    public static EditText getEditTextTempGlobo() {//retornar o campo da temperatura do globo
        return editTextTempGlobo;
    }

    public static EditText getEditTextUmidRel() {//retornar o campo da umidade relativa
        return editTextUmidRel;
    }

    /**
     * Parses the field text, so "25" and "25.5" give 25.0 and 25.5, while "25,5" or "." throws
     * NumberFormatException, which the button handler turns into an alert.
     */
    public double getTempAr() {
        return Double.parseDouble(getEditTextTempAr().getText().toString());
    }

    public double getTempGlobo() {
        return Double.parseDouble(getEditTextTempGlobo().getText().toString());
    }

    /**
     * Called twice per valid click, once for the 100 limit and once for ITGU; both parses read the
     * same text and give the same value.
     */
    public double getUmidRel() {
        return Double.parseDouble(getEditTextUmidRel().getText().toString());
    }

}
