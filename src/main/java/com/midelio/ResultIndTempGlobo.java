/*
 * Shows the ITGU index for birds: air temperature, globe temperature, relative humidity and the
 * result, each with two decimals. It also shows a verdict text and colours. The category is read
 * from the static condition_color: 0 is comfort, 1 heat discomfort and 2 heat stress. That
 * category picks both the theme, set before the views are created, and the result colours. The
 * verdict text is held in a static field that must be filled before this screen is shown.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIndTempGlobo extends AppCompatActivity {

    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Defaults to 0, so without a prior setCondition_color call the screen shows as comfort. A
     * value outside 0 to 2 sets no theme and no colours.
     */
    private static int condition_color;
    /**
     * Stored and returned through its accessors only. onCreate does not read it.
     */
    private static String colorResult = "#000000";
    /**
     * Null until one of the two setters runs. Because it is static, a value set earlier stays for
     * later instances.
     */
    private static String resultTextIndice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        switch (getCondition_color()){
            case 0:
                setTheme(R.style.ThemeComfort);
                break;
            case 1:
                setTheme(R.style.ThemeHeatDiscomfort);
                break;
            case 2:
                setTheme(R.style.ThemeHeatStress);
                break;
        }

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_result_ind_temp_globo);



        try {
            TextView textViewTempAr = (TextView) findViewById(R.id.label_temp_ar);
            TextView textViewTempGlobo = (TextView) findViewById(R.id.label_temp_globo);
            TextView textViewUmidRel = (TextView) findViewById(R.id.label_umid_rel);
            TextView textViewTempGloboResult = (TextView) findViewById(R.id.label_temp_globo_result);
            TextView textViewItguResult = (TextView) findViewById(R.id.label_itgu_result);

            textViewTempAr.setText(decimalFormat.format(ITGU.getTempAr_()));
            textViewTempGlobo.setText(decimalFormat.format(ITGU.getTempGlobo_()));
            textViewUmidRel.setText(decimalFormat.format(ITGU.getUmdRel_()));
            textViewTempGloboResult.setText(decimalFormat.format(ITGU.getResITGU()));

            textViewItguResult.setText(getResultTextIndice());


            switch (getCondition_color()){
                case 0:
                    textViewTempGloboResult.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                    textViewItguResult.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                    break;
                case 1:
                    textViewTempGloboResult.setBackgroundColor(getResources().getColor(R.color.themeheatdiscomfort_color));
                    textViewItguResult.setTextColor(getResources().getColor(R.color.themeheatdiscomfort_colorPrimaryDark));
                    break;
                case 2:
                    textViewTempGloboResult.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                    textViewItguResult.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
                    break;
            }


        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("ERRO");
            builder.setMessage(e.toString());
            builder.setNeutralButton("OK", null);
            builder.show();
        }
    }

    public static int getCondition_color() {
        return condition_color;
    }

    public static void setCondition_color(int condition_color) {
        ResultIndTempGlobo.condition_color = condition_color;
    }

    public static String getColorResult() {
        return colorResult;
    }

    public static void setColorResult(String colorResult) {
        ResultIndTempGlobo.colorResult = colorResult;
    }

    public static String getResultTextIndice() {
        return resultTextIndice;
    }

    public static void setResultTextIndice(String resultTextIndice) {
        ResultIndTempGlobo.resultTextIndice = resultTextIndice;
    }

    /**
     * Builds the verdict from ITGUAves, with this activity as context, for the weeks of life
     * stored in ITGU. It writes the same static field that setResultTextIndice does.
     */
    public void setResultTextIndiceNoStatic() {
        resultTextIndice = new ITGUAves(this).getLimiteITGUAves(ITGU.getSemanasDeVida());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() closes the screen on the back key. super.onKeyDown still runs afterwards, so
        // the default back handling also happens.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
