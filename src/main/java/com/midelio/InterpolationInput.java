/*
 * Activity that reads sensor count, grid rows and columns, width, length and spacing from text
 * fields and checks them on a button click. Accepted values go into static fields of this class,
 * Interpolation and InterpolationResult before InterpolationLayout opens. Checks run in a fixed
 * order (sensor count, rows times columns, spacing) and stop at the first failure with an alert. A
 * field that does not parse as a number shows the exception text in the shared error dialog
 * instead. The interpolation interval is fixed at 1 throughout.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class InterpolationInput extends AppCompatActivity {
    /**
     * Static copies of the accepted rows, columns and spacing, written only after all three checks
     * pass, so a rejected click leaves the previous values.
     */
    public static int input_linhas;
    public static int input_colunas;
    public static int input_equidist;
    public static int input_interp;
    private EditText editTextNumSensores;
    private EditText editTextNumLinhas;
    private EditText editTextNumColunas;
    private EditText editTextLargura;
    private EditText editTextComprimento;
    private EditText editTextValorEquidist;
    private EditText editTextIntervaloInterp;
    /**
     * alertDialog and ALR_ERRO are static but built in onCreate, so the alert helpers, including
     * the static alertaErro, throw NullPointerException if used before onCreate has run.
     */
    private static AlertDialog.Builder alertDialog;
    private static AlertDialog.Builder ALR_ERRO;
    private static AlertDialog.Builder VIEW_INTERPOLATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpolation_input);
        // Locks this screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        //Permissões de acesso a calendar e externel storage
        int permissionCheckC = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_CALENDAR);
        int permissionCheckES = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks for external-storage write access only when it is not yet granted and Android does
        // not call for a rationale. The answer arrives later with request code 1, and onCreate
        // carries on without waiting for it.
        if (permissionCheckES != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }


        //startaçaõ dos alerts

        ALR_ERRO = new AlertDialog.Builder(this);
        // Error dialogs cannot be dismissed by tapping outside, and OK only closes them; the title
        // is fixed here, while each error supplies its own message.
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));


        //Buttom click listener para enviar o método de análise dos dados para o layout

        TextInputLayout input_layout_num_sensores = (TextInputLayout) findViewById(R.id.input_layout_num_sensores);
        TextInputLayout input_layout_num_linhas = (TextInputLayout) findViewById(R.id.input_layout_num_linhas);
        TextInputLayout input_layout_num_colunas = (TextInputLayout) findViewById(R.id.input_layout_num_colunas);
        TextInputLayout input_layout_largura = (TextInputLayout) findViewById(R.id.input_layout_largura);
        TextInputLayout input_layout_comprimento = (TextInputLayout) findViewById(R.id.input_layout_comprimento);
        TextInputLayout input_layout_valor_equidistancia = (TextInputLayout) findViewById(R.id.input_layout_valor_equidistancia);
        TextInputLayout input_layout_invervalo_interpolacao = (TextInputLayout) findViewById(R.id.input_layout_invervalo_interpolacao);

        input_layout_num_sensores.setHint(this.getResources().getString(R.string.text_input_layout_num_sensores));
        input_layout_num_linhas.setHint(this.getResources().getString(R.string.text_input_layout_num_linhas));
        input_layout_num_colunas.setHint(this.getResources().getString(R.string.text_input_layout_num_colunas));
        input_layout_largura.setHint(this.getResources().getString(R.string.text_input_layout_largura));
        input_layout_comprimento.setHint(this.getResources().getString(R.string.text_input_layout_comprimento));
        input_layout_valor_equidistancia.setHint(this.getResources().getString(R.string.text_input_layout_valor_equidist));
        input_layout_invervalo_interpolacao.setHint(this.getResources().getString(R.string.text_input_layout_valor_interpol));

        editTextNumSensores = (EditText) findViewById(R.id.num_sensores);
        editTextNumLinhas = (EditText) findViewById(R.id.num_linhas);
        editTextNumColunas = (EditText) findViewById(R.id.num_colunas);
        editTextLargura = (EditText) findViewById(R.id.largura);
        editTextComprimento = (EditText) findViewById(R.id.comprimento);
        editTextValorEquidist = (EditText) findViewById(R.id.valor_equidistancia);
        editTextIntervaloInterp = (EditText) findViewById(R.id.invervalo_interpolacao);

        Button buttonNum_Analisys = (Button) findViewById(R.id.bt_sensor_data);


        // One builder serves the three validation alerts; each helper replaces its title and
        // message before show.
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", null);

        try {
            buttonNum_Analisys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Each check parses its own field, so an empty or non-numeric entry throws
                        // NumberFormatException, which the catch below shows as an error. Example:
                        // 6 sensors, 2 rows, 3 columns and spacing 100 pass all three checks,
                        // while 5 sensors stop at the first.
                        if (!verificaNumPrimo(Integer.parseInt(editTextNumSensores.getText().toString()))) {
                            alertaNumSensores();
                        } else if (!verificaLinhasColunas(Integer.parseInt(editTextNumLinhas.getText().toString()), Integer.parseInt(editTextNumColunas.getText().toString()))) {
                            alertaLinhasColunas();
                        } else if (!verificaEquidistanciaValorInterp(Integer.parseInt(editTextValorEquidist.getText().toString()), 1)) {
                            alertaEquidistInterp();
                        } else {
                            // Width and length are parsed only after these three assignments. If
                            // either is not a number, input_linhas, input_colunas and
                            // input_equidist are already updated when the exception reaches the
                            // catch, while Interpolation is updated only partly or not at all.
                            input_linhas = Integer.parseInt(editTextNumLinhas.getText().toString());
                            input_colunas = Integer.parseInt(editTextNumColunas.getText().toString());
                            input_equidist = Integer.parseInt(editTextValorEquidist.getText().toString());

                            //Seta os atributos de largura e comprimento
                            Interpolation.setLargura(Double.parseDouble(editTextLargura.getText().toString()));
                            Interpolation.setComprimento(Double.parseDouble(editTextComprimento.getText().toString()));
                            Interpolation.setEquidist(Integer.parseInt(editTextValorEquidist.getText().toString()));
                            // The interval is always 1, here, in InterpolationResult and in
                            // configArray, which also makes the spacing check's modulo by interp
                            // always 0.
                            Interpolation.setInterp(1);

                            InterpolationResult.setEquidist_valor(Integer.parseInt(editTextValorEquidist.getText().toString()));
                            InterpolationResult.setInterp_valor(1);

                            //configuara array de acordo com a equidistancia
                            Interpolation interpolation = new Interpolation();
                            // configArray sizes the grid as (sensors / columns + 1) × spacing + 1
                            // rows by spacing × (sensors / rows + 1) + 1 columns. Example: 6
                            // sensors in 2 rows and 3 columns with spacing 100 gives 301 × 401 =
                            // 120,701 cells. Only the static fields it sets outlive this local
                            // instance.
                            interpolation.configArray(
                                    Integer.parseInt(editTextNumSensores.getText().toString()),
                                    Integer.parseInt(editTextNumLinhas.getText().toString()),
                                    Integer.parseInt(editTextNumColunas.getText().toString()),
                                    Integer.parseInt(editTextValorEquidist.getText().toString()),
                                    1);

                            // Started last, after every static setter above, so all they stored is
                            // in place when InterpolationLayout is created.
                            Intent i = new Intent(InterpolationInput.this, InterpolationLayout.class);
                            startActivity(i);

                        }
                    } catch (NumberFormatException e) {
                        alertaErro(e);
                    }

                }
            });
        } catch (Exception e) {
            // Covers only registering the listener; a click runs later inside onClick, where only
            // NumberFormatException is caught.
            alertaErro(e);
        }
    }

    private void alertaNumSensores() {
        alertDialog.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_interpolation_num_sensores)).show();
    }

    private void alertaLinhasColunas() {
        alertDialog.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_interpolation_linhas_colunas)).show();
    }

    private void alertaEquidistInterp() {
        alertDialog.setTitle(getResources().getString(R.string.titulo_alertdialog_erro)).setMessage(getResources().getString(R.string.texto_alertdialog_interpolation_equidist_interp)).show();
    }

    /**
     * Returns true for 2 and for any number with a divisor between 2 and itself minus 1, so 4, 6
     * and 9 pass. 3, 5, 7, 1, 0 and negatives return false. A rejected count costs up to n − 2
     * divisions.
     */
    private boolean verificaNumPrimo(int numSensores) {
        if (numSensores == 2) {
            return true;
        }
        for (int i = 2; i < numSensores; i++) {
            if (numSensores % i == 0) {
                return true;
            }
        }
        return false;
    }

    //verificar se a multiplicação entre o número de linhas e colunas, é o mesmo valor do que o número de Sensores
    private boolean verificaLinhasColunas(int num_linhas, int num_colunas) {
        // Reads the sensor count from its field again instead of taking it as a parameter; 2 rows
        // × 3 columns accepts 6 sensors, 2 × 2 rejects them.
        return num_linhas * num_colunas == Integer.parseInt(editTextNumSensores.getText().toString());
    }

    //verifica se a equidistância é múltiplo do valor de interpolação, agora interpolação será sempre 1
    private boolean verificaEquidistanciaValorInterp(int equidist, int interp) {
        // interp must not be 0, or the modulo throws ArithmeticException. InterpolationLayout
        // places the sensors every equidist / 100 units, so the spacing must also be a positive
        // multiple of 100: 50 or 250 would stack or misplace them.
        return equidist % interp == 0 && equidist > 0 && equidist % 100 == 0;
    }

    /**
     * Shows the exception's toString, its class name followed by its message, in the
     * non-cancellable error dialog.
     */
    public static void alertaErro(Exception e) {
        ALR_ERRO.setMessage(e.toString()).show();
    }
}
