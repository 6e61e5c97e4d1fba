/*
 * Builds a data-entry screen whose fields depend on the static key indiceIndividuo, turns each
 * sensor's readings into one index value, places those values on an evenly spaced grid in
 * Interpolation, and then starts InterpolationService. onCreate empties the static EditText lists,
 * fills the screen's containers with one labelled field per sensor and quantity, and wires the
 * button. The click handler runs calcularIndice, which reads the lists position by position into
 * arrayListIndices. It then runs insertSensorsInArrayList, which hands those values to
 * Interpolation column by column. The EditText lists, semanas_aves and the min, max and mean
 * fields are static, so they outlive any one instance of the screen.
 */
package com.midelio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Locale;


/**
 * Activity that collects one reading per sensor for each quantity the chosen index needs. The
 * quantities are temperature, relative humidity, globe temperature, wet bulb and wind speed. From
 * those readings it computes the per-sensor values that the interpolation service works on. All
 * work happens on the UI thread: building views in onCreate, parsing and computing in the click
 * handler, and filling Interpolation before startService is called.
 */
public class InterpolationSensorsDataInput extends AppCompatActivity {

    /**
     * Static builder shared by all four alert methods. Each of them overwrites the title and
     * message and then calls show(), which creates a new dialog, so only the latest message set is
     * displayed. onCreate replaces the builder, so it is always bound to the newest instance of
     * the screen.
     */
    private static AlertDialog.Builder ALR_ERRO;
    /**
     * Created in onCreate and shown by the click handler before the sensors are built. It is
     * dismissed by its Cancel button, or by the click handler when building the sensor list or
     * starting the service throws.
     */
    public static ProgressDialog progressDialog;
    /**
     * Assigned only in the click handler, just before startService. The Cancel button of
     * progressDialog passes this same intent to stopService.
     */
    private Intent intentService;
    /**
     * One list per quantity, shared across instances because they are static. Position i holds the
     * field typed under the hint for sensor i+1. Only the lists for the quantities of the chosen
     * key receive entries; the others stay empty after clearListsEditTexts.
     */
    private static ArrayList<EditText> editTextsTemperature = new ArrayList<>();
    private static ArrayList<EditText> editTextsRelativeHumidity = new ArrayList<>();
    private static ArrayList<EditText> editTextsGlobeTemperature = new ArrayList<>();
    private static ArrayList<EditText> editTextsWetBulb = new ArrayList<>();
    private static ArrayList<EditText> editTextsWindSpeed = new ArrayList<>();
    /**
     * One computed value per sensor, in the same order as the EditText lists. calcularIndice
     * rebuilds it on every click, and insertSensorsInArrayList consumes it by position.
     */
    private ArrayList<Double> arrayListIndices = new ArrayList<>();
    /**
     * Selects the case used by both switches in onCreate and by calcularIndice. The default text
     * "null" matches no case, so no label, field or computed value is produced for it.
     */
    public static String indiceIndividuo = "null";
    /**
     * Week count read by the ITGU_A calculation. It starts at 0, is written by the ITGU_A switches
     * or the ITU_A spinner, and being static keeps its last value across instances until something
     * writes it again.
     */
    private static int semanas_aves = 0;
    /**
     * Statistics written only by the TEMPERATURA case of calcularIndice, each rounded to two
     * decimals there. Every other key leaves them unchanged.
     */
    public static double max_value = 0;
    public static double min_value = 0;
    public static double med_value = 0;
    /**
     * Pattern in the default locale, so its decimal separator follows the device settings. It is
     * used only to parse the ICT_H result string.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Gate for starting the service. The click handler sets it true; a thrown exception or the
     * ITEF_H range checks set it false, and the service starts only while it is still true.
     */
    private boolean FLAG_FILL_FIELDS = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpolation_sensors_data_input);
        // Locks the screen to portrait, so a rotation does not recreate the activity and rebuild
        // the fields.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before any field is built. The static lists would otherwise still hold
        // EditTexts from an earlier instance, and the new ones would be appended after them, so
        // position i would no longer match sensor i+1. calcularIndice would then read fields that
        // are no longer on screen.
        clearListsEditTexts();

        /**
         * AlertDialog
         */
        ALR_ERRO = new AlertDialog.Builder(this);
        // With cancelling off and an OK button that has a null listener, the user can close the
        // error dialog only by tapping OK, which dismisses it by default.
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);

        /**
         * ProgressDialog
         */
        progressDialog = new ProgressDialog(this);
        // Title and message come from string resources; the Cancel label and the interruption text
        // below are fixed strings.
        progressDialog.setTitle(getResources().getString(R.string.titulo_alertdialog_interpolation));
        progressDialog.setMessage(getResources().getString(R.string.mensagem_progressdialog_interpolation));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        // Neither the back key nor a touch outside closes the progress dialog, so Cancel is the
        // only way the user can stop a running interpolation from this screen.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Cancel writes the two shared InterpolationService fields, stops the service, closes the
        // dialog, opens InterpolationInput and finishes this activity. Because of finish, going
        // back from InterpolationInput does not land here again.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InterpolationService.STRING_TOAST_SERVICE_DONE = "Interpolação interrompida";
                InterpolationService.FLAG_SERVICE_CONDITION = true;
                // By the time the dialog can be tapped, intentService has been set. The click
                // handler runs on the UI thread and assigns it before returning; if an exception
                // happens first, the handler dismisses the dialog itself.
                stopService(intentService);
                progressDialog.dismiss();
                Intent intentInput = new Intent(InterpolationSensorsDataInput.this, InterpolationInput.class);
                startActivity(intentInput);
                finish();
            }
        });

        Button btnInterpolationSensorsData = (Button) findViewById(R.id.bt_interpolar_data);

        // Shared by every TextInputLayout: full width and content height. The EditText inside each
        // one gets its own 160-pixel height when it is added.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ViewGroup layoutSemanasItgu = (ViewGroup) findViewById(R.id.linear_input_semanas_itgu_a);
        ViewGroup layoutNumSemanas = (ViewGroup) findViewById(R.id.linear_input_num_semanas);
        ViewGroup layoutTemperature = (ViewGroup) findViewById(R.id.linear_input_sensors_data_temperature);
        ViewGroup layoutRelativeHumidity = (ViewGroup) findViewById(R.id.linear_input_sensors_data_relativehumidity);
        ViewGroup layoutGlobeTemperature = (ViewGroup) findViewById(R.id.linear_input_sensors_data_globetemperature);
        ViewGroup layoutWetBulb = (ViewGroup) findViewById(R.id.linear_input_sensors_data_wetbulb);
        ViewGroup layoutWindSpeed = (ViewGroup) findViewById(R.id.linear_input_sensors_data_windspeed);

        // Every container is emptied before anything is added, so each one ends up holding only
        // the heading and fields added below for the current key.
        layoutSemanasItgu.removeAllViews();
        layoutNumSemanas.removeAllViews();
        layoutTemperature.removeAllViews();
        layoutRelativeHumidity.removeAllViews();
        layoutGlobeTemperature.removeAllViews();
        layoutWetBulb.removeAllViews();
        layoutWindSpeed.removeAllViews();

        // Adds a bold heading to each container the key needs and makes those containers visible.
        // This code only ever makes containers visible and never hides one. For example, ICT_H
        // uses globe temperature, wind speed and humidity, while TEMPERATURA uses the temperature
        // container alone.
        switch (indiceIndividuo){
            case "ICT_H":
                TextView txt_temp_globo_ICT_H = new TextView(this);
                txt_temp_globo_ICT_H.setText(getResources().getString(R.string.edt_tempGlobo));
                txt_temp_globo_ICT_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_globo_ICT_H.setTextSize(16);
                txt_temp_globo_ICT_H.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_vel_vento_ICT_H = new TextView(this);
                txt_vel_vento_ICT_H.setText(getResources().getString(R.string.edt_vel_vento));
                txt_vel_vento_ICT_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_vel_vento_ICT_H.setTextSize(16);
                txt_vel_vento_ICT_H.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ICT_H = new TextView(this);
                txt_umdr_ICT_H.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ICT_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ICT_H.setTextSize(16);
                txt_umdr_ICT_H.setTextColor(getResources().getColor(R.color.indigo_1));


                // ICT_H needs no plain temperature; its three readings are globe temperature, wind
                // speed and relative humidity, and the calcularIndice ICT_H case reads them in
                // that order.
                layoutGlobeTemperature.setVisibility(View.VISIBLE);
                layoutWindSpeed.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutGlobeTemperature.addView(txt_temp_globo_ICT_H);
                layoutWindSpeed.addView(txt_vel_vento_ICT_H);
                layoutRelativeHumidity.addView(txt_umdr_ICT_H);
                break;
            case "ID_H":
                TextView txt_temp_ID_H = new TextView(this);
                txt_temp_ID_H.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ID_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ID_H.setTextSize(16);
                txt_temp_ID_H.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ID_H = new TextView(this);
                txt_umdr_ID_H.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ID_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ID_H.setTextSize(16);
                txt_umdr_ID_H.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutTemperature.addView(txt_temp_ID_H);
                layoutRelativeHumidity.addView(txt_umdr_ID_H);

                // Only ID_H sets this false and only TEMPERATURA sets it true. Every other key
                // leaves whatever value an earlier run stored in the static field.
                InterpolationResult.TEMP_INTERPOLATION = false;
                break;
            case "ITEF_H":
                TextView txt_temp_ITEF_H = new TextView(this);
                txt_temp_ITEF_H.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITEF_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITEF_H.setTextSize(16);
                txt_temp_ITEF_H.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_vel_vento_ITEF_H = new TextView(this);
                txt_vel_vento_ITEF_H.setText(getResources().getString(R.string.edt_vel_vento));
                txt_vel_vento_ITEF_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_vel_vento_ITEF_H.setTextSize(16);
                txt_vel_vento_ITEF_H.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_bulbo_umido_ITEF_H = new TextView(this);
                txt_bulbo_umido_ITEF_H.setText(getResources().getString(R.string.edt_bulboUmido));
                txt_bulbo_umido_ITEF_H.setTypeface(Typeface.DEFAULT_BOLD);
                txt_bulbo_umido_ITEF_H.setTextSize(16);
                txt_bulbo_umido_ITEF_H.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutTemperature.setVisibility(View.VISIBLE);
                layoutWetBulb.setVisibility(View.VISIBLE);
                layoutWindSpeed.setVisibility(View.VISIBLE);

                layoutTemperature.addView(txt_temp_ITEF_H);
                layoutWetBulb.addView(txt_bulbo_umido_ITEF_H);
                layoutWindSpeed.addView(txt_vel_vento_ITEF_H);
                break;
            case "ITGU_A":
                TextView txt_temp_globo_ITGU_A = new TextView(this);
                txt_temp_globo_ITGU_A.setText(getResources().getString(R.string.edt_tempGlobo));
                txt_temp_globo_ITGU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_globo_ITGU_A.setTextSize(16);
                txt_temp_globo_ITGU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_temp_ITGU_A = new TextView(this);
                txt_temp_ITGU_A.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITGU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITGU_A.setTextSize(16);
                txt_temp_ITGU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ITGU_A = new TextView(this);
                txt_umdr_ITGU_A.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ITGU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ITGU_A.setTextSize(16);
                txt_umdr_ITGU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                // ITGU_A is the only key that shows the week switches, in layoutSemanasItgu; ITU_A
                // shows a spinner in a different container instead.
                TextView txt_semanas_ITGU_A = new TextView(this);
                txt_semanas_ITGU_A.setText(getResources().getString(R.string.title_spinner_aves_interpolation));
                txt_semanas_ITGU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_semanas_ITGU_A.setTextSize(16);
                txt_semanas_ITGU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                // The three switches get fixed resource ids and a fixed height of 100 pixels each.
                // They are added to layoutSemanasItgu under the heading, in the order 1, 2, 15.
                Switch switch1SemanaITGU_A = new Switch(this);
                switch1SemanaITGU_A.setId(R.id.switch_1_sem);
                switch1SemanaITGU_A.setTextSize(16);
                switch1SemanaITGU_A.setText(getResources().getString(R.string.switch_1_sem_itgu_aves));
                switch1SemanaITGU_A.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));

                Switch switch2SemanaITGU_A = new Switch(this);
                switch2SemanaITGU_A.setId(R.id.switch_2_sem);
                switch2SemanaITGU_A.setTextSize(16);
                switch2SemanaITGU_A.setText(getResources().getString(R.string.switch_2_sem_itgu_aves));
                switch2SemanaITGU_A.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));

                Switch switch15DiasITGU_A = new Switch(this);
                switch15DiasITGU_A.setId(R.id.switch_15_dias);
                switch15DiasITGU_A.setTextSize(16);
                switch15DiasITGU_A.setText(getResources().getString(R.string.switch_15_dias_itgu_aves));
                switch15DiasITGU_A.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));

                // Checking one switch disables the other two and stores its count, so only one
                // choice can be active at a time. Unchecking re-enables the others but leaves
                // semanas_aves at the last value. For example, check the 2-week switch, then
                // uncheck it: semanas_aves stays 2 until another switch is checked.
                switch1SemanaITGU_A.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            switch2SemanaITGU_A.setEnabled(false);
                            switch15DiasITGU_A.setEnabled(false);
                            setSemanas_aves(1);
                        }else {
                            switch2SemanaITGU_A.setEnabled(true);
                            switch15DiasITGU_A.setEnabled(true);
                        }
                    }
                });

                // Same pattern as the first switch, storing 2 and locking the 1-week and 15-day
                // switches while checked.
                switch2SemanaITGU_A.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            switch1SemanaITGU_A.setEnabled(false);
                            switch15DiasITGU_A.setEnabled(false);
                            setSemanas_aves(2);
                        }else {
                            switch1SemanaITGU_A.setEnabled(true);
                            switch15DiasITGU_A.setEnabled(true);
                        }
                    }
                });

                // Same pattern, storing the number 15 and locking both week switches while
                // checked.
                switch15DiasITGU_A.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            switch1SemanaITGU_A.setEnabled(false);
                            switch2SemanaITGU_A.setEnabled(false);
                            setSemanas_aves(15);
                        }else {
                            switch1SemanaITGU_A.setEnabled(true);
                            switch2SemanaITGU_A.setEnabled(true);
                        }
                    }
                });

                // The week switches block becomes visible only for ITGU_A, above the three reading
                // containers it uses.
                layoutSemanasItgu.setVisibility(View.VISIBLE);
                layoutGlobeTemperature.setVisibility(View.VISIBLE);
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutSemanasItgu.addView(txt_semanas_ITGU_A);
                layoutSemanasItgu.addView(switch1SemanaITGU_A);
                layoutSemanasItgu.addView(switch2SemanaITGU_A);
                layoutSemanasItgu.addView(switch15DiasITGU_A);

                layoutGlobeTemperature.addView(txt_temp_globo_ITGU_A);
                layoutTemperature.addView(txt_temp_ITGU_A);
                layoutRelativeHumidity.addView(txt_umdr_ITGU_A);
                break;
            case "ITGU_B":
                TextView txt_temp_globo_ITGU_B = new TextView(this);
                txt_temp_globo_ITGU_B.setText(getResources().getString(R.string.edt_tempGlobo));
                txt_temp_globo_ITGU_B.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_globo_ITGU_B.setTextSize(16);
                txt_temp_globo_ITGU_B.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_temp_ITGU_B = new TextView(this);
                txt_temp_ITGU_B.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITGU_B.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITGU_B.setTextSize(16);
                txt_temp_ITGU_B.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ITGU_B = new TextView(this);
                txt_umdr_ITGU_B.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ITGU_B.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ITGU_B.setTextSize(16);
                txt_umdr_ITGU_B.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutGlobeTemperature.setVisibility(View.VISIBLE);
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutGlobeTemperature.addView(txt_temp_globo_ITGU_B);
                layoutTemperature.addView(txt_temp_ITGU_B);
                layoutRelativeHumidity.addView(txt_umdr_ITGU_B);
                break;
            case "ITGU_S":
                TextView txt_temp_globo_ITGU_S = new TextView(this);
                txt_temp_globo_ITGU_S.setText(getResources().getString(R.string.edt_tempGlobo));
                txt_temp_globo_ITGU_S.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_globo_ITGU_S.setTextSize(16);
                txt_temp_globo_ITGU_S.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_temp_ITGU_S = new TextView(this);
                txt_temp_ITGU_S.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITGU_S.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITGU_S.setTextSize(16);
                txt_temp_ITGU_S.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ITGU_S = new TextView(this);
                txt_umdr_ITGU_S.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ITGU_S.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ITGU_S.setTextSize(16);
                txt_umdr_ITGU_S.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutGlobeTemperature.setVisibility(View.VISIBLE);
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutGlobeTemperature.addView(txt_temp_globo_ITGU_S);
                layoutTemperature.addView(txt_temp_ITGU_S);
                layoutRelativeHumidity.addView(txt_umdr_ITGU_S);
                break;
            case "ITU_A":
                TextView txt_semanas_ITU_A = new TextView(this);
                txt_semanas_ITU_A.setText(getResources().getString(R.string.title_spinner_aves_interpolation));
                txt_semanas_ITU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_semanas_ITU_A.setTextSize(16);
                txt_semanas_ITU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                // ITU_A picks the week count from a spinner filled from the semanas_aves array
                // resource, shown in layoutNumSemanas.
                Spinner spinSemanasITU_A = new Spinner(this);

                ArrayAdapter<CharSequence> spinAdapterITU_A = ArrayAdapter.createFromResource(this, R.array.semanas_aves, android.R.layout.simple_spinner_item);
                spinAdapterITU_A.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinSemanasITU_A.setAdapter(spinAdapterITU_A);
                spinSemanasITU_A.setPrompt(getResources().getText(R.string.title_spinner_aves));
                spinSemanasITU_A.setVisibility(View.VISIBLE);
                spinSemanasITU_A.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        // Maps the selected position to a count. Positions 0 and 1 both store 1,
                        // and positions 2 to 7 store their own number. Any later position matches
                        // no case and leaves semanas_aves unchanged. The calcularIndice ITU_A case
                        // does not pass this value to ITU.
                        switch (i) {
                            case 0:
                                setSemanas_aves(1);
                                break;
                            case 1:
                                setSemanas_aves(1);
                                break;
                            case 2:
                                setSemanas_aves(2);
                                break;
                            case 3:
                                setSemanas_aves(3);
                                break;
                            case 4:
                                setSemanas_aves(4);
                                break;
                            case 5:
                                setSemanas_aves(5);
                                break;
                            case 6:
                                setSemanas_aves(6);
                                break;
                            case 7:
                                setSemanas_aves(7);
                                break;
                        }
                    }

                    // No selection leaves semanas_aves at its previous value.
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                TextView txt_temp_ITU_A = new TextView(this);
                txt_temp_ITU_A.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITU_A.setTextSize(16);
                txt_temp_ITU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ITU_A = new TextView(this);
                txt_umdr_ITU_A.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ITU_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ITU_A.setTextSize(16);
                txt_umdr_ITU_A.setTextColor(getResources().getColor(R.color.indigo_1));

                // ITU_A shows the spinner block plus temperature and humidity; the calculation for
                // it uses only the latter two.
                layoutNumSemanas.setVisibility(View.VISIBLE);
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutNumSemanas.addView(txt_semanas_ITU_A);
                layoutNumSemanas.addView(spinSemanasITU_A);
                layoutTemperature.addView(txt_temp_ITU_A);
                layoutRelativeHumidity.addView(txt_umdr_ITU_A);
                break;
            case "ITU_B":
                TextView txt_temp_ITU_B = new TextView(this);
                txt_temp_ITU_B.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITU_B.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITU_B.setTextSize(16);
                txt_temp_ITU_B.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_umdr_ITU_B = new TextView(this);
                txt_umdr_ITU_B.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_ITU_B.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_ITU_B.setTextSize(16);
                txt_umdr_ITU_B.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutTemperature.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.setVisibility(View.VISIBLE);

                layoutTemperature.addView(txt_temp_ITU_B);
                layoutRelativeHumidity.addView(txt_umdr_ITU_B);
                break;
            case "ITU_S":
                TextView txt_temp_ITU_S = new TextView(this);
                txt_temp_ITU_S.setText(getResources().getString(R.string.edt_temp));
                txt_temp_ITU_S.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_ITU_S.setTextSize(16);
                txt_temp_ITU_S.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_bulbo_umido_ITU_S = new TextView(this);
                txt_bulbo_umido_ITU_S.setText(getResources().getString(R.string.edt_bulboUmido));
                txt_bulbo_umido_ITU_S.setTypeface(Typeface.DEFAULT_BOLD);
                txt_bulbo_umido_ITU_S.setTextSize(16);
                txt_bulbo_umido_ITU_S.setTextColor(getResources().getColor(R.color.indigo_1));

                // ITU_S pairs temperature with wet bulb instead of relative humidity, and
                // calcularIndice passes the wet bulb reading where ITU_A and ITU_B pass humidity.
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutWetBulb.setVisibility(View.VISIBLE);

                layoutTemperature.addView(txt_temp_ITU_S);
                layoutWetBulb.addView(txt_bulbo_umido_ITU_S);
                break;
            case "THVI_A":
                TextView txt_temp_THVI_A = new TextView(this);
                txt_temp_THVI_A.setText(getResources().getString(R.string.edt_temp));
                txt_temp_THVI_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_THVI_A.setTextSize(16);
                txt_temp_THVI_A.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_bumido_THVI_A = new TextView(this);
                txt_bumido_THVI_A.setText(getResources().getString(R.string.edt_bulboUmido));
                txt_bumido_THVI_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_bumido_THVI_A.setTextSize(16);
                txt_bumido_THVI_A.setTextColor(getResources().getColor(R.color.indigo_1));

                TextView txt_vel_vento_THVI_A = new TextView(this);
                txt_vel_vento_THVI_A.setText(getResources().getString(R.string.edt_vel_vento));
                txt_vel_vento_THVI_A.setTypeface(Typeface.DEFAULT_BOLD);
                txt_vel_vento_THVI_A.setTextSize(16);
                txt_vel_vento_THVI_A.setTextColor(getResources().getColor(R.color.indigo_1));

                // THVI_A uses temperature, wet bulb and wind speed, the same three containers as
                // ITEF_H, but its fields accept decimals.
                layoutTemperature.setVisibility(View.VISIBLE);
                layoutWetBulb.setVisibility(View.VISIBLE);
                layoutWindSpeed.setVisibility(View.VISIBLE);

                layoutTemperature.addView(txt_temp_THVI_A);
                layoutWetBulb.addView(txt_bumido_THVI_A);
                layoutWindSpeed.addView(txt_vel_vento_THVI_A);
                break;
            case "TEMPERATURA":
                TextView txt_temp_temperatura = new TextView(this);
                txt_temp_temperatura.setText(getResources().getString(R.string.edt_temp));
                txt_temp_temperatura.setTypeface(Typeface.DEFAULT_BOLD);
                txt_temp_temperatura.setTextSize(16);
                txt_temp_temperatura.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutTemperature.setVisibility(View.VISIBLE);
                layoutTemperature.addView(txt_temp_temperatura);
                // Marks the run as a plain temperature interpolation. The TEMPERATURA case of
                // calcularIndice is also the only one that fills max_value, min_value and
                // med_value.
                InterpolationResult.TEMP_INTERPOLATION = true;
                break;
            case "UMIDADE_RELATIVA":
                TextView txt_umdr_umidade = new TextView(this);
                txt_umdr_umidade.setText(getResources().getString(R.string.edt_umdr));
                txt_umdr_umidade.setTypeface(Typeface.DEFAULT_BOLD);
                txt_umdr_umidade.setTextSize(16);
                txt_umdr_umidade.setTextColor(getResources().getColor(R.color.indigo_1));

                layoutRelativeHumidity.setVisibility(View.VISIBLE);
                layoutRelativeHumidity.addView(txt_umdr_umidade);
                break;
        }

        // The number of passes comes from Interpolation.getNum_sensores(); with zero, only the
        // headings appear. Each pass appends exactly one field per quantity of the key, so all
        // lists used by that key end up the same length. calcularIndice relies on that when it
        // indexes one list by another's size.
        for(int i=0;i<Interpolation.getNum_sensores();i++){

            switch (indiceIndividuo){
                case "ICT_H":
                    EditText editTextTempGlobeICT_H = new EditText(this);
                    // Every field of sensor i gets id i, in every container. The fields are
                    // reached through the lists, not by id.
                    editTextTempGlobeICT_H.setId(i);
                    // The number class with the decimal flag allows a decimal point; without the
                    // signed flag the field does not accept a minus sign, so readings entered here
                    // are non-negative.
                    editTextTempGlobeICT_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempGlobeICT_H.setMaxLines(1);
                    editTextTempGlobeICT_H.setTextSize(18);

                    EditText editTextVelVentoICT_H = new EditText(this);
                    editTextVelVentoICT_H.setId(i);
                    editTextVelVentoICT_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextVelVentoICT_H.setMaxLines(1);
                    editTextVelVentoICT_H.setTextSize(18);

                    EditText editTextUmdrICT_H = new EditText(this);
                    editTextUmdrICT_H.setId(i);
                    editTextUmdrICT_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmdrICT_H.setMaxLines(1);
                    editTextUmdrICT_H.setTextSize(18);

                    TextInputLayout tilICT_H_TempGlobe = new TextInputLayout(this);
                    tilICT_H_TempGlobe.setLayoutParams(parms);
                    // The hint numbers sensors from 1: pass i=0 reads as sensor 1. The same number
                    // appears in every container, so the entries sharing a number belong to one
                    // sensor and one list position.
                    tilICT_H_TempGlobe.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    // Wrapped with a fixed 160-pixel height; parms on the wrapper keeps it full
                    // width.
                    tilICT_H_TempGlobe.addView(editTextTempGlobeICT_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilICT_H_VelVento = new TextInputLayout(this);
                    tilICT_H_VelVento.setLayoutParams(parms);
                    tilICT_H_VelVento.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilICT_H_VelVento.addView(editTextVelVentoICT_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilICT_H_Umidade = new TextInputLayout(this);
                    tilICT_H_Umidade.setLayoutParams(parms);
                    tilICT_H_Umidade.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilICT_H_Umidade.addView(editTextUmdrICT_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    // Each container gets this sensor's wrapper after the heading, so wrappers
                    // appear in sensor order.
                    layoutGlobeTemperature.addView(tilICT_H_TempGlobe);
                    layoutWindSpeed.addView(tilICT_H_VelVento);
                    layoutRelativeHumidity.addView(tilICT_H_Umidade);

                    // Appending in pass order keeps list position i equal to sensor i+1 across the
                    // three ICT_H lists.
                    editTextsGlobeTemperature.add(editTextTempGlobeICT_H);
                    editTextsWindSpeed.add(editTextVelVentoICT_H);
                    editTextsRelativeHumidity.add(editTextUmdrICT_H);
                    break;
                case "ID_H":
                    EditText editTextTempID_H = new EditText(this);
                    editTextTempID_H.setId(i);
                    editTextTempID_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempID_H.setMaxLines(1);
                    editTextTempID_H.setTextSize(18);

                    EditText editTextUmdrID_H = new EditText(this);
                    editTextUmdrID_H.setId(i);
                    editTextUmdrID_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmdrID_H.setMaxLines(1);
                    editTextUmdrID_H.setTextSize(18);

                    TextInputLayout tilID_HTemp = new TextInputLayout(this);
                    tilID_HTemp.setLayoutParams(parms);
                    tilID_HTemp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilID_HTemp.addView(editTextTempID_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilID_HUmd = new TextInputLayout(this);
                    tilID_HUmd.setLayoutParams(parms);
                    tilID_HUmd.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilID_HUmd.addView(editTextUmdrID_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilID_HTemp);
                    layoutRelativeHumidity.addView(tilID_HUmd);

                    // ID_H fills only the temperature and humidity lists; the calculation loops
                    // over the temperature list and indexes humidity with the same position.
                    editTextsTemperature.add(editTextTempID_H);
                    editTextsRelativeHumidity.add(editTextUmdrID_H);
                    break;
                case "ITEF_H":
                    EditText editTextTempITEF_H = new EditText(this);
                    editTextTempITEF_H.setId(i);
                    // Whole degrees, as the ITE table and the Integer.parseInt in calcularIndice take.
                    editTextTempITEF_H.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editTextTempITEF_H.setMaxLines(1);
                    editTextTempITEF_H.setTextSize(18);


                    EditText editTextBulboUmidoITEF_H = new EditText(this);
                    editTextBulboUmidoITEF_H.setId(i);
                    // Wet bulb also takes whole numbers only, matching the Integer.parseInt reads
                    // and the 15 to 30 range check in calcularIndice.
                    editTextBulboUmidoITEF_H.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editTextBulboUmidoITEF_H.setMaxLines(1);
                    editTextBulboUmidoITEF_H.setTextSize(18);

                    EditText editTextVelVentoITEF_H = new EditText(this);
                    editTextVelVentoITEF_H.setId(i);
                    // Wind speed keeps decimals; calcularIndice reads it with parseDouble and
                    // rejects anything above 2.
                    editTextVelVentoITEF_H.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextVelVentoITEF_H.setMaxLines(1);
                    editTextVelVentoITEF_H.setTextSize(18);

                    TextInputLayout tilITEF_HTemp = new TextInputLayout(this);
                    tilITEF_HTemp.setLayoutParams(parms);
                    tilITEF_HTemp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITEF_HTemp.addView(editTextTempITEF_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITEF_HVelVento = new TextInputLayout(this);
                    tilITEF_HVelVento.setLayoutParams(parms);
                    tilITEF_HVelVento.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITEF_HVelVento.addView(editTextVelVentoITEF_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITEF_HBulboUmido = new TextInputLayout(this);
                    tilITEF_HBulboUmido.setLayoutParams(parms);
                    tilITEF_HBulboUmido.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITEF_HBulboUmido.addView(editTextBulboUmidoITEF_H, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilITEF_HTemp);
                    layoutWetBulb.addView(tilITEF_HBulboUmido);
                    layoutWindSpeed.addView(tilITEF_HVelVento);

                    // The three ITEF_H lists grow together, one entry per sensor, so the range
                    // checks can read position i from each of them.
                    editTextsTemperature.add(editTextTempITEF_H);
                    editTextsWetBulb.add(editTextBulboUmidoITEF_H);
                    editTextsWindSpeed.add(editTextVelVentoITEF_H);
                    break;
                case "ITGU_A":
                    EditText editTextTempGlobeITGU_A = new EditText(this);
                    editTextTempGlobeITGU_A.setId(i);
                    editTextTempGlobeITGU_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempGlobeITGU_A.setMaxLines(1);
                    editTextTempGlobeITGU_A.setTextSize(18);

                    EditText editTextTempITGU_A = new EditText(this);
                    editTextTempITGU_A.setId(i);
                    editTextTempITGU_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITGU_A.setMaxLines(1);
                    editTextTempITGU_A.setTextSize(18);

                    EditText editTextUmdrITGU_A = new EditText(this);
                    editTextUmdrITGU_A.setId(i);
                    editTextUmdrITGU_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmdrITGU_A.setMaxLines(1);
                    editTextUmdrITGU_A.setTextSize(18);

                    TextInputLayout tilITGU_A_TempGlobe = new TextInputLayout(this);
                    tilITGU_A_TempGlobe.setLayoutParams(parms);
                    tilITGU_A_TempGlobe.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_A_TempGlobe.addView(editTextTempGlobeITGU_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_A_Temp = new TextInputLayout(this);
                    tilITGU_A_Temp.setLayoutParams(parms);
                    tilITGU_A_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_A_Temp.addView(editTextTempITGU_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_A_Umid = new TextInputLayout(this);
                    tilITGU_A_Umid.setLayoutParams(parms);
                    tilITGU_A_Umid.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_A_Umid.addView(editTextUmdrITGU_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutGlobeTemperature.addView(tilITGU_A_TempGlobe);
                    layoutTemperature.addView(tilITGU_A_Temp);
                    layoutRelativeHumidity.addView(tilITGU_A_Umid);

                    // ITGU_A fills the globe, temperature and humidity lists; calcularIndice loops
                    // over temperature and reads the other two at the same position.
                    editTextsGlobeTemperature.add(editTextTempGlobeITGU_A);
                    editTextsTemperature.add(editTextTempITGU_A);
                    editTextsRelativeHumidity.add(editTextUmdrITGU_A);
                    break;
                case "ITGU_B":
                    EditText editTextTempGlobeITGU_B = new EditText(this);
                    editTextTempGlobeITGU_B.setId(i);
                    editTextTempGlobeITGU_B.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempGlobeITGU_B.setMaxLines(1);
                    editTextTempGlobeITGU_B.setTextSize(18);

                    EditText editTextTempITGU_B = new EditText(this);
                    editTextTempITGU_B.setId(i);
                    editTextTempITGU_B.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITGU_B.setMaxLines(1);
                    editTextTempITGU_B.setTextSize(18);

                    EditText editTextUmdrITGU_B = new EditText(this);
                    editTextUmdrITGU_B.setId(i);
                    editTextUmdrITGU_B.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmdrITGU_B.setMaxLines(1);
                    editTextUmdrITGU_B.setTextSize(18);

                    TextInputLayout tilITGU_B_TempGlobe = new TextInputLayout(this);
                    tilITGU_B_TempGlobe.setLayoutParams(parms);
                    tilITGU_B_TempGlobe.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_B_TempGlobe.addView(editTextTempGlobeITGU_B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_B_Temp = new TextInputLayout(this);
                    tilITGU_B_Temp.setLayoutParams(parms);
                    tilITGU_B_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_B_Temp.addView(editTextTempITGU_B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_B_Umid = new TextInputLayout(this);
                    tilITGU_B_Umid.setLayoutParams(parms);
                    tilITGU_B_Umid.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_B_Umid.addView(editTextUmdrITGU_B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutGlobeTemperature.addView(tilITGU_B_TempGlobe);
                    layoutTemperature.addView(tilITGU_B_Temp);
                    layoutRelativeHumidity.addView(tilITGU_B_Umid);

                    editTextsGlobeTemperature.add(editTextTempGlobeITGU_B);
                    editTextsTemperature.add(editTextTempITGU_B);
                    editTextsRelativeHumidity.add(editTextUmdrITGU_B);
                    break;
                case "ITGU_S":
                    EditText editTextTempGlobeITGU_S = new EditText(this);
                    editTextTempGlobeITGU_S.setId(i);
                    editTextTempGlobeITGU_S.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempGlobeITGU_S.setMaxLines(1);
                    editTextTempGlobeITGU_S.setTextSize(18);

                    EditText editTextTempITGU_S = new EditText(this);
                    editTextTempITGU_S.setId(i);
                    editTextTempITGU_S.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITGU_S.setMaxLines(1);
                    editTextTempITGU_S.setTextSize(18);

                    EditText editTextUmdrITGU_S = new EditText(this);
                    editTextUmdrITGU_S.setId(i);
                    editTextUmdrITGU_S.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmdrITGU_S.setMaxLines(1);
                    editTextUmdrITGU_S.setTextSize(18);

                    TextInputLayout tilITGU_S_TempGlobe = new TextInputLayout(this);
                    tilITGU_S_TempGlobe.setLayoutParams(parms);
                    tilITGU_S_TempGlobe.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_S_TempGlobe.addView(editTextTempGlobeITGU_S, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_S_Temp = new TextInputLayout(this);
                    tilITGU_S_Temp.setLayoutParams(parms);
                    tilITGU_S_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_S_Temp.addView(editTextTempITGU_S, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITGU_S_Umid = new TextInputLayout(this);
                    tilITGU_S_Umid.setLayoutParams(parms);
                    tilITGU_S_Umid.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITGU_S_Umid.addView(editTextUmdrITGU_S, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutGlobeTemperature.addView(tilITGU_S_TempGlobe);
                    layoutTemperature.addView(tilITGU_S_Temp);
                    layoutRelativeHumidity.addView(tilITGU_S_Umid);

                    editTextsGlobeTemperature.add(editTextTempGlobeITGU_S);
                    editTextsTemperature.add(editTextTempITGU_S);
                    editTextsRelativeHumidity.add(editTextUmdrITGU_S);
                    break;
                case "ITU_A":
                    EditText editTextTempITU_A = new EditText(this);
                    editTextTempITU_A.setId(i);
                    editTextTempITU_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITU_A.setMaxLines(1);
                    editTextTempITU_A.setTextSize(18);

                    EditText editTextUmidRelITU_A = new EditText(this);
                    editTextUmidRelITU_A.setId(i);
                    editTextUmidRelITU_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmidRelITU_A.setMaxLines(1);
                    editTextUmidRelITU_A.setTextSize(18);

                    TextInputLayout tilITU_A_Temp = new TextInputLayout(this);
                    tilITU_A_Temp.setLayoutParams(parms);
                    tilITU_A_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_A_Temp.addView(editTextTempITU_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITU_A_UmidRel = new TextInputLayout(this);
                    tilITU_A_UmidRel.setLayoutParams(parms);
                    tilITU_A_UmidRel.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_A_UmidRel.addView(editTextUmidRelITU_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilITU_A_Temp);
                    layoutRelativeHumidity.addView(tilITU_A_UmidRel);

                    editTextsTemperature.add(editTextTempITU_A);
                    editTextsRelativeHumidity.add(editTextUmidRelITU_A);
                    break;
                case "ITU_B":
                    EditText editTextTempITU_B = new EditText(this);
                    editTextTempITU_B.setId(i);
                    editTextTempITU_B.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITU_B.setMaxLines(1);
                    editTextTempITU_B.setTextSize(18);

                    EditText editTextUmidITU_B = new EditText(this);
                    editTextUmidITU_B.setId(i);
                    editTextUmidITU_B.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmidITU_B.setMaxLines(1);
                    editTextUmidITU_B.setTextSize(18);

                    TextInputLayout tilITU_B_Temp = new TextInputLayout(this);
                    tilITU_B_Temp.setLayoutParams(parms);
                    tilITU_B_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_B_Temp.addView(editTextTempITU_B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITU_B_Umid = new TextInputLayout(this);
                    tilITU_B_Umid.setLayoutParams(parms);
                    tilITU_B_Umid.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_B_Umid.addView(editTextUmidITU_B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilITU_B_Temp);
                    layoutRelativeHumidity.addView(tilITU_B_Umid);

                    editTextsTemperature.add(editTextTempITU_B);
                    editTextsRelativeHumidity.add(editTextUmidITU_B);
                    break;
                case "ITU_S":
                    EditText editTextTempITU_S = new EditText(this);
                    editTextTempITU_S.setId(i);
                    editTextTempITU_S.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempITU_S.setMaxLines(1);
                    editTextTempITU_S.setTextSize(18);

                    EditText editTextUmBuITU_S = new EditText(this);
                    editTextUmBuITU_S.setId(i);
                    editTextUmBuITU_S.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmBuITU_S.setMaxLines(1);
                    editTextUmBuITU_S.setTextSize(18);

                    TextInputLayout tilITU_S_Temp = new TextInputLayout(this);
                    tilITU_S_Temp.setLayoutParams(parms);
                    tilITU_S_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_S_Temp.addView(editTextTempITU_S, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    TextInputLayout tilITU_S_UmBub = new TextInputLayout(this);
                    tilITU_S_UmBub.setLayoutParams(parms);
                    tilITU_S_UmBub.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilITU_S_UmBub.addView(editTextUmBuITU_S, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilITU_S_Temp);
                    layoutWetBulb.addView(tilITU_S_UmBub);

                    editTextsTemperature.add(editTextTempITU_S);
                    editTextsWetBulb.add(editTextUmBuITU_S);
                    break;
                case "THVI_A":
                    EditText editTextTempTHVI_A = new EditText(this);
                    editTextTempTHVI_A.setId(i);
                    editTextTempTHVI_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTempTHVI_A.setMaxLines(1);
                    editTextTempTHVI_A.setTextSize(18);

                    EditText editTextUmidBulTHVI_A = new EditText(this);
                    editTextUmidBulTHVI_A.setId(i);
                    editTextUmidBulTHVI_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmidBulTHVI_A.setMaxLines(1);
                    editTextUmidBulTHVI_A.setTextSize(18);

                    EditText editTextVelVentoTHVI_A = new EditText(this);
                    editTextVelVentoTHVI_A.setId(i);
                    editTextVelVentoTHVI_A.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextVelVentoTHVI_A.setMaxLines(1);
                    editTextVelVentoTHVI_A.setTextSize(18);

                    TextInputLayout tilTHVI_A_Temp = new TextInputLayout(this);
                    tilTHVI_A_Temp.setLayoutParams(parms);
                    tilTHVI_A_Temp.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    // Unlike the other keys, the THVI_A fields are added without the 160-pixel
                    // LayoutParams, so their height is what TextInputLayout gives them by default.
                    tilTHVI_A_Temp.addView(editTextTempTHVI_A);

                    TextInputLayout tilTHVI_A_UmidBul = new TextInputLayout(this);
                    tilTHVI_A_UmidBul.setLayoutParams(parms);
                    tilTHVI_A_UmidBul.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilTHVI_A_UmidBul.addView(editTextUmidBulTHVI_A);

                    TextInputLayout tilTHVI_A_VelVento = new TextInputLayout(this);
                    tilTHVI_A_VelVento.setLayoutParams(parms);
                    tilTHVI_A_VelVento.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilTHVI_A_VelVento.addView(editTextVelVentoTHVI_A);

                    layoutTemperature.addView(tilTHVI_A_Temp);
                    layoutWetBulb.addView(tilTHVI_A_UmidBul);
                    layoutWindSpeed.addView(tilTHVI_A_VelVento);

                    // THVI_A fills the temperature, wet bulb and wind lists, which its calculation
                    // reads in that order.
                    editTextsTemperature.add(editTextTempTHVI_A);
                    editTextsWetBulb.add(editTextUmidBulTHVI_A);
                    editTextsWindSpeed.add(editTextVelVentoTHVI_A);
                    break;
                case "TEMPERATURA":
                    EditText editTextTemperatura = new EditText(this);
                    editTextTemperatura.setId(i);
                    editTextTemperatura.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextTemperatura.setMaxLines(1);
                    editTextTemperatura.setTextSize(18);

                    TextInputLayout tilTemperatura = new TextInputLayout(this);
                    tilTemperatura.setLayoutParams(parms);
                    tilTemperatura.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilTemperatura.addView(editTextTemperatura, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutTemperature.addView(tilTemperatura);
                    // TEMPERATURA fills only the temperature list, whose values go straight into
                    // arrayListIndices with no formula applied.
                    editTextsTemperature.add(editTextTemperatura);
                    break;
                case "UMIDADE_RELATIVA":
                    EditText editTextUmidade = new EditText(this);
                    editTextUmidade.setId(i);
                    editTextUmidade.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextUmidade.setMaxLines(1);
                    editTextUmidade.setTextSize(18);

                    TextInputLayout tilUmidade = new TextInputLayout(this);
                    tilUmidade.setLayoutParams(parms);
                    tilUmidade.setHint(getResources().getString(R.string.text_sensor)+" "+String.valueOf(i+1));
                    tilUmidade.addView(editTextUmidade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));

                    layoutRelativeHumidity.addView(tilUmidade);
                    // UMIDADE_RELATIVA fills only the humidity list, which its case in
                    // calcularIndice copies as entered.
                    editTextsRelativeHumidity.add(editTextUmidade);
                    break;
            }
        }

        // On each tap the handler computes the values, then shows progress, builds the sensor grid
        // and starts the service. Each tap recomputes everything, so a corrected field takes
        // effect on the next tap.
        btnInterpolationSensorsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before calculating, so only a failure inside calcularIndice can clear it for
                // this tap.
                FLAG_FILL_FIELDS = true;
                try {
                    // A blank or non-numeric field makes parseDouble or parseInt throw
                    // NumberFormatException. It lands here and shows the generic error.
                    calcularIndice(indiceIndividuo);
                } catch (Exception e){
                    alertErro();
                    FLAG_FILL_FIELDS = false;
                }
                // Also false when the ITEF_H range checks rejected a sensor; their own alert is
                // already on screen.
                if(FLAG_FILL_FIELDS){
                    try {
                        // The shared service fields are reset before startService: the completion
                        // text, and the condition flag that Cancel sets true.
                        InterpolationService.STRING_TOAST_SERVICE_DONE = "Service Done";
                        InterpolationService.FLAG_SERVICE_CONDITION = false;
                        // Shown before the grid is built, so a failure below must dismiss it,
                        // which the catch does.
                        progressDialog.show();
                        // Reads arrayListIndices once per grid cell. If the grid has more cells
                        // than computed values, get throws IndexOutOfBoundsException, which is
                        // caught below and shown as its own text.
                        insertSensorsInArrayList();
                        intentService = new Intent(InterpolationSensorsDataInput.this, InterpolationService.class);
                        startService(intentService);
                    } catch (Exception e) {
                        // Logs under the tag "ERRO" and also shows the exception text to the user
                        // through the String overload of alertErro.
                        Log.e("ERRO", e.toString());
                        alertErro(e.toString());
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Fills arrayListIndices with one value per sensor for the chosen index. Entries at the same
     * position in the EditText lists belong to the same sensor. The loop bound comes from the
     * temperature list, except for UMIDADE_RELATIVA and ICT_H, which use the humidity and globe
     * temperature lists. An index with
     * no case here leaves the list empty. A blank or non-numeric field makes parsing throw, and
     * the caller catches that as a generic error.
     */
    private void calcularIndice(String parIndiceIndividual){
        // Cleared first so values from an earlier tap never mix with this one.
        arrayListIndices.clear();
        switch (parIndiceIndividual){
            case "ID_H":
                for(int i=0;i<editTextsTemperature.size();i++){
                    // The new ID object is discarded; the result is read through the static
                    // getResID, so each construction must come before its get. The same pattern
                    // holds for ITGU and ITU below.
                    new ID(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                    arrayListIndices.add(ID.getResID());
                }
                break;
            case "ITEF_H":
                //Método ITEF_H
                for(int i=0;i<editTextsTemperature.size();i++){
                    // Temperature and wet bulb are read with Integer.parseInt here; their fields
                    // take whole degrees only. Both must lie in 15..30 inclusive: 15 and 30 pass,
                    // 14 and 31 are rejected.
                    if(Integer.parseInt(editTextsTemperature.get(i).getText().toString()) < 15
                            || Integer.parseInt(editTextsWetBulb.get(i).getText().toString()) < 15
                            || Integer.parseInt(editTextsTemperature.get(i).getText().toString()) > 30
                            || Integer.parseInt(editTextsWetBulb.get(i).getText().toString()) > 30){
                        // break leaves only the for loop. Values for earlier sensors stay in
                        // arrayListIndices, but the cleared flag keeps them from being used. For
                        // example, sensor 1 passes and sensor 2 has temperature 31: the list holds
                        // one value, the alert shows, and the loop ends.
                        alertValidaCampoITEF_H();
                        FLAG_FILL_FIELDS = false;
                        break;
                    }else if(Double.parseDouble(editTextsWindSpeed.get(i).getText().toString()) > 2){
                        alertValidaCampoWindSpeedITEF_H();
                        FLAG_FILL_FIELDS = false;
                        break;
                    }
                    else{
                        // The static calculation runs first and getTempEfet then returns its
                        // result as text. parseDouble needs a '.' decimal separator in that text.
                        IndTempEfet.calcTempEfet(Integer.parseInt(editTextsTemperature.get(i).getText().toString()), Integer.parseInt(editTextsWetBulb.get(i).getText().toString()), Double.parseDouble(editTextsWindSpeed.get(i).getText().toString()));
                        arrayListIndices.add(Double.parseDouble(IndTempEfet.getTempEfet()));
                        continue;
                    }
                }
                break;
            case "ITGU_A":
                //Método ITGU_A
                for(int i=0;i<editTextsTemperature.size();i++){
                    // The only case that passes semanas_aves. If no switch was ever checked in
                    // this process, it passes 0.
                    new ITGU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsGlobeTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()), getSemanas_aves());
                    arrayListIndices.add(ITGU.getResITGU());
                }
                break;
            case "ITGU_B":
                //Método ITGU_B
                for(int i=0;i<editTextsTemperature.size();i++){
                    // ITGU_B and ITGU_S use the three-argument constructor, with no week count.
                    new ITGU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsGlobeTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                    arrayListIndices.add(ITGU.getResITGU());
                }
                break;
            case "ITGU_S":
                //Método ITGU_S
                for(int i=0;i<editTextsTemperature.size();i++){
                    new ITGU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsGlobeTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                    arrayListIndices.add(ITGU.getResITGU());
                }
                break;
            case "ITU_A":
                //Método ITU_A
                for(int i=0;i<editTextsTemperature.size();i++){
                    // ITU_A and ITU_B pass the same two readings, temperature and humidity; the
                    // spinner choice is not used here.
                    new ITU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                    arrayListIndices.add(ITU.getResITU());
                }
                break;
            case "ITU_B":
                //Método ITU_B
                for(int i=0;i<editTextsTemperature.size();i++){
                    new ITU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                    arrayListIndices.add(ITU.getResITU());
                }
                break;
            case "ITU_S":
                //Método ITU_S
                for(int i=0;i<editTextsTemperature.size();i++){
                    // The second argument here is the wet bulb reading rather than humidity.
                    new ITU(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsWetBulb.get(i).getText().toString()));
                    arrayListIndices.add(ITU.getResITU());
                }
                break;
            case "TEMPERATURA":
                // "#0.00" always keeps two decimals and at least one integer digit, so 5 formats
                // as 5.00, with the '.' that parseDouble reads back.
                DecimalFormat format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                // 1000 is the starting minimum, so the first reading below it becomes the minimum.
                min_value = 1000;
                // Reset the statistics left over from a previous calculation
                max_value = 0;
                med_value = 0;
                for(int i=0;i<editTextsTemperature.size();i++){
                    // The list keeps the raw value; only the statistics are rounded.
                    arrayListIndices.add(Double.parseDouble(editTextsTemperature.get(i).getText().toString()));
                    if(arrayListIndices.get(i) > max_value) {
                        // The raw value is compared with the rounded maximum already stored. For
                        // example, with readings 21.456, 19.2 and 23, the first sets max to 21.46,
                        // the second is skipped and the third sets 23.0.
                        max_value = Double.parseDouble(format.format(arrayListIndices.get(i)));
                    }
                    if(arrayListIndices.get(i) < min_value) {
                        // Same rounding for the minimum. In that example, 21.456 sets min to 21.46
                        // and 19.2 then lowers it to 19.2.
                        min_value = Double.parseDouble(format.format(arrayListIndices.get(i)));
                    }
                    // The sum uses raw values, so the rounding applied to max and min does not
                    // shift the mean.
                    med_value += arrayListIndices.get(i);
                }
                // The mean is rounded once, at the end. In the example, 63.656 / 3 is about
                // 21.2187, which formats as "21.22" and becomes 21.22.
                med_value = Double.parseDouble(format.format(med_value / editTextsTemperature.size()));
                break;
            case "ICT_H":
                // ICT_H has no temperature list, so the loop bound comes from the globe
                // temperature list.
                for(int i=0;i<editTextsGlobeTemperature.size();i++){
                    // The static calculation takes globe temperature, humidity and wind speed in
                    // that order; the matching getter returns the result as text.
                    IndCargaTermica.cargaTermica(Double.parseDouble(editTextsGlobeTemperature.get(i).getText().toString()), Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()), Double.parseDouble(editTextsWindSpeed.get(i).getText().toString()));
                    // The getter formats in the default locale, as decimalFormat reads it back.
                    arrayListIndices.add(decimalFormat.parse(IndCargaTermica.getIndCargaTermica(), new ParsePosition(0)).doubleValue());
                }
                break;
            case "THVI_A":
                for(int i=0;i<editTextsTemperature.size();i++){
                    // THVI returns its result through an instance getter on the new object, unlike
                    // ID, ITGU and ITU, which use static getters.
                    arrayListIndices.add(new THVI(Double.parseDouble(editTextsTemperature.get(i).getText().toString()), Double.parseDouble(editTextsWetBulb.get(i).getText().toString()), Double.parseDouble(editTextsWindSpeed.get(i).getText().toString())).getResTHVI());
                }
                break;
            case "UMIDADE_RELATIVA":
                for(int i=0;i<editTextsRelativeHumidity.size();i++){
                    // Humidity values go in as typed, one per sensor, with no formula applied.
                    arrayListIndices.add(Double.parseDouble(editTextsRelativeHumidity.get(i).getText().toString()));
                }
                break;
        }
    }

    /**
     * Rebuilds the sensor list in Interpolation from arrayListIndices. Columns form the outer loop
     * and rows the inner one, so values are taken column by column. With 3 rows, the value of
     * sensor 4 goes to column 1, row 0.
     */
    private void insertSensorsInArrayList(){
        // Cleared first, so repeated taps replace the grid instead of appending to it.
        Interpolation.clearSensoresArrayList();
        // id_sensor counts from 1, like the field hints; cont_interp is the position read from
        // arrayListIndices. Both advance once per cell, so id_sensor always equals cont_interp +
        // 1.
        int id_sensor = 1, cont_interp = 0;
        for(int i=0;i<Interpolation.getColunas_sem_interp();i++){
            for(int j=0;j<Interpolation.getLinhas_sem_interp();j++){
                // Each cell becomes a Sensores with its id, its grid position in equidistant
                // units, and the value computed for that position.
                Interpolation.setSensoresArrayList(new Sensores(id_sensor, positionX(i), positionY(j), arrayListIndices.get(cont_interp)));
                id_sensor++;
                cont_interp++;
            }
        }
    }

    /**
     * Empties the five static lists so a new instance starts with no fields from an earlier one.
     */
    private void clearListsEditTexts(){
        editTextsGlobeTemperature.clear();
        editTextsTemperature.clear();
        editTextsRelativeHumidity.clear();
        editTextsWindSpeed.clear();
        editTextsWetBulb.clear();
    }

    /**
     * Places column posX at (posX + 1) times the spacing, so no sensor sits at coordinate 0. For
     * example, with spacing 5, column 0 maps to 5 and column 3 to 20.
     */
    private int positionX(int posX){
        return ((posX * Interpolation.getEquidist()) + Interpolation.getEquidist());
    }

    /**
     * Same rule for rows: with spacing 5, row 0 maps to 5 and row 2 to 15.
     */
    private int positionY(int posY){
        return ((posY * Interpolation.getEquidist()) + Interpolation.getEquidist());
    }

    /**
     * Generic error shown when parsing or calculating throws; the message comes from a string
     * resource.
     */
    private void alertErro(){
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.texto_alertdialog_erro))
                .show();
    }

    /**
     * Shown when an ITEF_H temperature or wet bulb reading is outside 15 to 30.
     */
    private void alertValidaCampoITEF_H(){
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.texto_alertdialog_erro_temp))
                .show();
    }

    /**
     * Shown when an ITEF_H wind speed is above 2.
     */
    private void alertValidaCampoWindSpeedITEF_H(){
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(getResources().getString(R.string.alertdialog_velocidade_vento_itef))
                .show();
    }

    /**
     * Shows the given text, used with the exception text when building the grid or starting the
     * service fails.
     */
    private void alertErro(String textMessage){
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                .setMessage(textMessage)
                .show();
    }

    /**
     * Written only by the ITGU_A switches and the ITU_A spinner listeners.
     */
    private static void setSemanas_aves(int parSemanas) {
        semanas_aves = parSemanas;
    }

    /**
     * Static read of the last stored week count; the ITGU_A case of calcularIndice uses it.
     */
    public static int getSemanas_aves() {
        return semanas_aves;
    }
}
