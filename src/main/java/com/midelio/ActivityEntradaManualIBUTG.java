/*
 * Collects globe, dry-bulb and wet-bulb temperatures plus an activity level, then builds an IBUTG
 * value and opens ResultIBUTG when the process button is pressed. onCreate wires four switches.
 * The solar-load switch enables the dry-bulb field and mirrors its state into the static
 * cargasolar flag. The three activity switches lock each other out and write 1, 2 or 3 into the
 * static tipoAtv. The click handler first checks the switch states, then which fields are
 * required, then parses the fields through the double getters.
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

public class ActivityEntradaManualIBUTG extends AppCompatActivity {

    /**
     * Static, so the static getters below can hand these fields to other classes; each onCreate
     * rebinds them to the views of the newest instance of this screen.
     */
    private static EditText editTextTempGlobo, editTextBulboSeco, editTextBulboUmido;
    /**
     * Public, and also reachable through isCargasolar and setCargasolar, so it can be read or
     * written directly or through the accessors.
     */
    public static boolean cargasolar;
    /**
     * Activity level written by the switch listeners as 1, 2 or 3; it is never reset here, and
     * unchecking a switch keeps the last value.
     */
    private static int tipoAtv;
    private static AlertDialog.Builder ALR_ERRO;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_ibutg);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final TextInputLayout input_bulboUmido = (TextInputLayout) findViewById(R.id.input_layout_bulboumido);
        final TextInputLayout input_tempGlobo = (TextInputLayout) findViewById(R.id.input_layout_tempglobo);
        final TextInputLayout input_bulboSeco = (TextInputLayout) findViewById(R.id.input_layout_bulboseco);

        input_bulboUmido.setHint(getResources().getString(R.string.edt_bulboUmido));
        input_tempGlobo.setHint(getResources().getString(R.string.edt_tempGlobo));
        input_bulboSeco.setHint(getResources().getString(R.string.edt_bulboSeco));

        // Built with cancelable off and a plain OK button, so each alert closes only through OK;
        // the three alert methods share it and set their own title and message before show().
        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);

        editTextBulboUmido = (EditText) findViewById(R.id.entrada_edt_bulboUmido);
        editTextTempGlobo = (EditText) findViewById(R.id.entrada_edt_tempGlobo);
        editTextBulboSeco = (EditText) findViewById(R.id.entrada_edt_bulboSeco);
        // Reset on every creation so an earlier visit's solar-load choice does not carry over.
        // The solar-load switch listener then follows the switch.
        cargasolar = false;
        final Button mDisplayButton = (Button) findViewById(R.id.bt_processar_ibutg);

        final Switch aSwitchCargaSolar = (Switch) findViewById(R.id.switch_on_off_carga_solar);
        final Switch aSwitchAtLeve = (Switch) findViewById(R.id.switch_ativ_leve);
        final Switch aSwitchAtMod = (Switch) findViewById(R.id.switch_ativ_moderada);
        final Switch aSwitchAtPes = (Switch) findViewById(R.id.switch_ativ_pesada);
        // Prefills when either remote reading is non-empty; both fields are written, so if only
        // one reading exists the other field is set to the empty string. The wet-bulb field is
        // never prefilled.
        if (!ListaIndices.tempGloboDispRemoto.equals("") || !ListaIndices.tempArDispRemoto.equals("")) {
            getEditTextTempGlobo().setText(ListaIndices.tempGloboDispRemoto, TextView.BufferType.EDITABLE);
            getEditTextBulboSeco().setText(ListaIndices.tempArDispRemoto, TextView.BufferType.EDITABLE);
        }

        mDisplayButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // With no activity switch on, the activity alert is shown before any field is
                // checked.
                if (!aSwitchAtLeve.isChecked() && !aSwitchAtMod.isChecked() && !aSwitchAtPes.isChecked()) {
                    getAtvSel();
                } else {
                    try {
                        // With solar load, all three temperatures are required and the
                        // three-argument IBUTG constructor is used; without it, the dry-bulb field
                        // is ignored and the two-argument form takes wet bulb and globe.
                        if (aSwitchCargaSolar.isChecked()) {
                            if (getEditTextTempGlobo().getText().toString().equals("") || getEditTextBulboSeco().getText().toString().equals("") || getEditTextBulboUmido().getText().toString().equals("")) {
                                getCampoVazio();
                            } else {
                                // The IBUTG object is not kept here. The fields were only
                                // checked for emptiness, so text Double.parseDouble rejects,
                                // such as "." or "25,5", throws here and ends in the alert below.
                                new IBUTG(getBulboUmido(), getTempGlobo(), getBulboSeco());
                                // The intent carries no extras, so nothing is passed to
                                // ResultIBUTG through it.
                                Intent intent = new Intent(ActivityEntradaManualIBUTG.this, ResultIBUTG.class);
                                startActivity(intent);
                            }
                        } else {
                            if (getEditTextTempGlobo().getText().toString().equals("") || getEditTextBulboUmido().getText().toString().equals("")) {
                                getCampoVazio();
                            } else {
                                new IBUTG(getBulboUmido(), getTempGlobo());
                                Intent intent = new Intent(ActivityEntradaManualIBUTG.this, ResultIBUTG.class);
                                startActivity(intent);
                            }
                        }
                    } catch (NumberFormatException e) {
                        alertaErro(e);
                    }
                }
            }
        });
        aSwitchCargaSolar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // On enables the dry-bulb field and sets cargasolar; off disables the field, but
                // any text already in it stays and is not read by the two-argument path.
                if (b) {
                    getEditTextBulboSeco().setEnabled(true);
                    setCargasolar(true);
                } else {
                    getEditTextBulboSeco().setEnabled(false);
                    setCargasolar(false);
                }
            }
        });
        aSwitchAtLeve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking light activity locks the other two switches so only one level can be
                // chosen; unchecking frees them but leaves tipoAtv at 1.
                if (b) {
                    aSwitchAtMod.setEnabled(false);
                    aSwitchAtPes.setEnabled(false);
                    setTipoAtv(1);
                } else {
                    aSwitchAtMod.setEnabled(true);
                    aSwitchAtPes.setEnabled(true);
                }
            }
        });
        aSwitchAtMod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same lock-out as the light switch, recording 2.
                if (b) {
                    aSwitchAtLeve.setEnabled(false);
                    aSwitchAtPes.setEnabled(false);
                    setTipoAtv(2);
                } else {
                    aSwitchAtLeve.setEnabled(true);
                    aSwitchAtPes.setEnabled(true);
                }
            }
        });
        aSwitchAtPes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern for heavy activity, recording 3.
                if (b) {
                    aSwitchAtLeve.setEnabled(false);
                    aSwitchAtMod.setEnabled(false);
                    setTipoAtv(3);

                } else {
                    aSwitchAtLeve.setEnabled(true);
                    aSwitchAtMod.setEnabled(true);
                }
            }
        });


    }

    public static int getTipoAtv() {
        return tipoAtv;
    }

    public static void setTipoAtv(int tipo) {
        tipoAtv = tipo;
    }

    public static boolean isCargasolar() {
        return cargasolar;
    }

    public static void setCargasolar(boolean cargasolar) {
        ActivityEntradaManualIBUTG.cargasolar = cargasolar;
    }

    /**
     * Shows the shared alert with the empty-field message; the click handler calls it when a
     * required field is blank.
     */
    private void getCampoVazio() {
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();

    }

    private void alertaErro(Exception e) {
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(e.toString()).show();
    }

    /**
     * Shows the alert asking for an activity level; the click handler reaches it when no activity
     * switch is checked.
     */
    private void getAtvSel() {
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.texto_alertdialog_tipoatv_erro)).show();
    }

    public static EditText getEditTextTempGlobo() {
        return editTextTempGlobo;
    }

    public static EditText getEditTextBulboSeco() {
        return editTextBulboSeco;
    }

    public static EditText getEditTextBulboUmido() {
        return editTextBulboUmido;
    }

    /**
     * Parses the wet-bulb text as a double: "24.5" gives 24.5, and surrounding spaces are trimmed.
     * A comma decimal or other non-numeric text throws NumberFormatException, which the click
     * handler turns into an alert.
     */
    public double getBulboUmido() {
        return Double.parseDouble(getEditTextBulboUmido().getText().toString());
    }

    /**
     * Same parsing, applied to the globe field.
     */
    public double getTempGlobo() {
        return Double.parseDouble(getEditTextTempGlobo().getText().toString());
    }

    /**
     * Same parsing for dry bulb; it is read only on the solar-load path.
     */
    public double getBulboSeco() {
        return Double.parseDouble(getEditTextBulboSeco().getText().toString());
    }


}
