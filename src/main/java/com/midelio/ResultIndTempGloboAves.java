/*
 * Shows the poultry globe-temperature index result. It picks a comfort, cold-stress or heat-stress
 * theme from the index and the flock's week of life, fills the labels from ITGU's static values,
 * and colours the result from a condition code stored in this class. onCreate only reads
 * condition_color and resultTextIndice, so callers set them through the static setters before the
 * activity starts. When ITGUAves.isStatus() is true, the message text is recomputed here instead.
 * A failure while filling the views shows an error dialog and does not end the activity.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIndTempGloboAves extends AppCompatActivity {

    /**
     * Two decimal places, e.g. 74.8 shows as "74.80". The decimal separator follows the default
     * locale.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Static, so the code outlives each instance and is shared by all of them. It starts at 0,
     * which selects the comfort colours below.
     */
    private static int condition_color ;
    private static String colorResult="#000000";
    /**
     * Message shown under the index. It stays null until a setter or setResultTextIndiceNoStatic
     * assigns it.
     */
    private static String resultTextIndice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //region interruptores globais de chamada de tema tom da cor
        switch (ActivityEntradaManualITGUAves.getSemanasVida()){

            case 1: {


                // The week 1 comfort band is 74.8 to 81.3 inclusive. For example, an index of 80.0
                // gives ThemeComfort and 82.0 gives ThemeHeatStress.
                if (ITGU.getResITGU() >= 74.8 && ITGU.getResITGU() <= 81.3) {

                    setTheme(R.style.ThemeComfort);

                }
                else if (ITGU.getResITGU() < 74.8) {

                    setTheme(R.style.ThemeColdStress);

                }
                else if (ITGU.getResITGU() > 81.3) {

                    setTheme(R.style.ThemeHeatStress);

                }
                else { // Default Comfort
                    // Reached only when the index is NaN, because every comparison above is then
                    // false.
                    setTheme(R.style.ThemeComfort);
                }

                break;
            }

            case 2: {

                // The week 2 band is 71.0 to 76.2, so 76.2 is still comfort and 76.3 is heat
                // stress.
                if (ITGU.getResITGU() >= 71.0 && ITGU.getResITGU() <= 76.2) {

                    setTheme(R.style.ThemeComfort);

                }
                else if (ITGU.getResITGU() < 71.0) {

                    setTheme(R.style.ThemeColdStress);

                }
                else if (ITGU.getResITGU() > 76.2) {

                    setTheme(R.style.ThemeHeatStress);

                }
                else { // Default Comfort

                    setTheme(R.style.ThemeComfort);

                }

                break;
            }

            case 15: {

                // The week 15 band is 67.7 to 72.1, so 67.6 gives cold stress.
                if (ITGU.getResITGU() >= 67.7 && ITGU.getResITGU() <= 72.1) {

                    setTheme(R.style.ThemeComfort);

                }
                else if (ITGU.getResITGU() < 67.7) {

                    setTheme(R.style.ThemeColdStress);

                }
                else if (ITGU.getResITGU() > 72.1) {

                    setTheme(R.style.ThemeHeatStress);

                }
                else { // Default Comfort

                    setTheme(R.style.ThemeComfort);

                }

            }
            break;

        }

        //endregion

        //region LAYOUT RESULTADO INDICE TEMPERATURA GLOBO

        super.onCreate(savedInstanceState);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_result_ind_temp_globo_aves);

        // All work on the views sits in this block, so a missing view or a failing call shows a
        // dialog instead of throwing out of onCreate.
        try{

            TextView textview_temp_ar = (TextView) findViewById(R.id.label_temp_ar);
            TextView textview_temp_globo = (TextView) findViewById(R.id.label_temp_globo);
            TextView textview_umid_rel = (TextView) findViewById(R.id.label_umid_rel);
            TextView textview_temp_globo_result = (TextView) findViewById(R.id.label_temp_globo_result_aves);
            TextView textview_itgu_result = (TextView) findViewById(R.id.label_itgu_result);

            //set values

            textview_temp_ar.setText(decimalFormat.format(ITGU.getTempAr_()));
            textview_temp_globo.setText(decimalFormat.format(ITGU.getTempGlobo_()));
            textview_umid_rel.setText(decimalFormat.format(ITGU.getUmdRel_()));
            textview_temp_globo_result.setText(decimalFormat.format(ITGU.getResITGU()));

            // When the flag is set, the message is rebuilt from the current week and overwrites
            // whatever a caller stored with setResultTextIndice.
            if (ITGUAves.isStatus()==true){

                setResultTextIndiceNoStatic();

            }

            textview_itgu_result.setText(getResultTextIndice());


            //region Set Color Resultados através de SWITCH


            switch (getCondition_color()) {

                case 0: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                    textview_itgu_result.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                }
                break;

                case 1: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecolddiscomfort_color));
                    textview_itgu_result.setTextColor(getResources().getColor(R.color.themecolddiscomfort_colorPrimaryDark));
                }
                break;

                case 2: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecoldstress_color));
                    textview_itgu_result.setTextColor(getResources().getColor(R.color.themecoldstress_colorPrimaryDark));
                }
                break;

                case 3: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                    textview_itgu_result.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
                }
                break;
            }


            //endregion


        }catch(Exception e) //region caso ocorra exceção
        {

            AlertDialog.Builder dlg_result = new AlertDialog.Builder(this);
            dlg_result.setTitle("ERRO");
            // The dialog shows the exception's class name and message.
            dlg_result.setMessage(e.toString());
            dlg_result.setNeutralButton("OK",null);
            dlg_result.show();


        }
        //endregion

        //endregion

    }

    public static int getCondition_color(){ return condition_color; }

    public static void setCondition_color(int condition_color_) { condition_color = condition_color_; }

    public static String getColorResult(){ return colorResult; }

    public static void setColorResult(String colorResult_) { colorResult = colorResult_; }

    public static String getResultTextIndice(){ return resultTextIndice; }

    public static void setResultTextIndice(String resultTextIndice_) { resultTextIndice = resultTextIndice_; }

    public void setResultTextIndiceNoStatic(){

        // This is an instance method because ITGUAves is built with this activity as its argument.
        // The week is read from ITGU.
        resultTextIndice = new ITGUAves(this).getLimiteITGUAves(ITGU.getSemanasDeVida());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
