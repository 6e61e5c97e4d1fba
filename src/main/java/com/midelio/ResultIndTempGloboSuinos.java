/*
 * Shows the swine globe-temperature index result, reusing the poultry result layout and view ids.
 * The theme comes from fixed limits on ITGU.getResITGU(), and the labels are filled from ITGU's
 * static values. The result colours come from this class's own static condition code, which uses a
 * three-level scale. The message is read from a static field, unless ITGUAves.isStatus() is true,
 * in which case it is recomputed through ITGUSuinos. Errors while filling views appear in a
 * dialog.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIndTempGloboSuinos extends AppCompatActivity {

    /**
     * Two decimals, e.g. 27.5 shows as "27.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * This field is separate from the poultry class's field of the same name. Its default of 0
     * selects the comfort colours.
     */
    private static int condition_color ;
    private static String colorResult="#000000";
    private static String resultTextIndice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //region interruptores globais de chamada de tema tom da cor

        if (ITGU.getResITGU() < 72.0) {

            setTheme(R.style.ThemeComfort);

        } else if (ITGU.getResITGU() >= 72.0 && ITGU.getResITGU() < 81.1) {

            setTheme(R.style.ThemeHeatDiscomfort);

        } else {

            setTheme(R.style.ThemeHeatStress);
        }

        //endregion

        //region LAYOUT RESULTADO INDICE TEMPERATURA GLOBO

        super.onCreate(savedInstanceState);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This screen uses the same layout and ids as the poultry screen, so renaming them there
        // affects this screen too.
        setContentView(R.layout.activity_result_ind_temp_globo_aves);

        // Failures while finding or filling the views are caught and shown in a dialog.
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

            // The message text is built again from the swine limits, the same ones that chose the
            // theme above.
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
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatdiscomfort_color));
                    textview_itgu_result.setTextColor(getResources().getColor(R.color.themeheatdiscomfort_colorPrimaryDark));
                }
                break;

                case 2: {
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

        // Needs the activity instance as the ITGUSuinos constructor argument. Unlike the poultry
        // version, it passes no week.
        resultTextIndice = new ITGUSuinos(this).getLimiteITGUSuinos();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
