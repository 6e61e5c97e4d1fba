/*
 * Collects air temperature, wet-bulb temperature and an air speed chosen from a five-item spinner,
 * passes them to IndConfEquat.calcConfEquat and opens ResultIndConfEquat. The air-temperature
 * field is prefilled from the remote reading in ListaIndices when one exists. On the process
 * button, a blank field raises the empty-field alert. Otherwise the spinner position is mapped to
 * a speed, stored in the static velAr and read back for the calculation. Any exception from
 * parsing or the calculation is shown in an alert with its text.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActivityEntradaManualICE extends AppCompatActivity {

    private static EditText editTextTempAr, editTextTempBulbUmido;
    private Spinner spinner;
    private static double velAr;
    private static AlertDialog.Builder ALR_ERRO;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_manual_ice);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Shared builder, non-cancelable with an OK button; alertaErro and getCampoVazio set title
        // and message on it before each show().
        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);

        editTextTempAr = ((EditText) findViewById(R.id.entrada_edt_tempAr));
        editTextTempBulbUmido = (EditText) findViewById(R.id.entrada_edt_bulboUmido);
        final Button mDisplayButton = (Button) findViewById(R.id.bt_processar);
        if (!ListaIndices.tempArDispRemoto.equals("")) {
            // The field takes whole degrees: an average such as "25.5" is rounded to 26.
            int temp = (int) Math.round(Double.parseDouble(ListaIndices.tempArDispRemoto));

            getEditTextTempAr().setText(String.valueOf(temp), TextView.BufferType.EDITABLE);
        }
        //Escolhe velocidade do vento por texto (spinner)
        List<String> velVentoList = new ArrayList<String>();
        velVentoList.add(0, "0.0");                    //primeiro index
        velVentoList.add(1, "0.025");
        velVentoList.add(2, "0.1");
        velVentoList.add(3, "0.25");
        velVentoList.add(4, "0.5");

        // The spinner only displays these strings; the speed actually used comes from the position
        // switch below, so both lists must keep the same order and values.
        ArrayAdapter<String> velVentoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, velVentoList);
        spinner = (Spinner) findViewById(R.id.spinner_velAr_ice);
        spinner.setAdapter(velVentoAdapter);

        mDisplayButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                try {


                    if (getEditTextTempAr().getText().toString().equals("") || editTextTempBulbUmido.getText().toString().equals("")) {

                        getCampoVazio();

                    } else {
                        // Maps position to speed, so position 3 sets 0.25; the default case, also
                        // reached when nothing is selected and the position is -1, falls back to
                        // 0.
                        switch (spinner.getSelectedItemPosition()) {
                            case 0:
                                setVelAr(0);
                                break;
                            case 1:
                                setVelAr(0.025);
                                break;
                            case 2:
                                setVelAr(0.1);
                                break;
                            case 3:
                                setVelAr(0.25);
                                break;
                            case 4:
                                setVelAr(0.5);
                                break;
                            default:
                                setVelAr(0);
                                break;
                        }
                        // Reads velAr back through the static getter, so the value the switch just
                        // set is the one passed.
                        IndConfEquat.calcConfEquat(getTempAr(), getBulbUmido(), getVelAr());

                        Intent intent = new Intent(ActivityEntradaManualICE.this, ResultIndConfEquat.class);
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

    public static void setVelAr(double d) {
        velAr = d;
    }

    public static EditText getEditTextTempAr() {
        return editTextTempAr;
    }

    /**
     * Integer.parseInt accepts whole numbers only: "25" gives 25, while "25.5" throws
     * NumberFormatException, which the click handler shows.
     */
    public int getTempAr() {
        return Integer.parseInt(getEditTextTempAr().getText().toString());
    }

    /**
     * Same whole-number rule, applied to the wet-bulb field.
     */
    public int getBulbUmido() {
        return Integer.parseInt(editTextTempBulbUmido.getText().toString());
    }

    public static double getVelAr() {
        return velAr;
    }
}
