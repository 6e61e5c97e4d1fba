/*
 * Shows either a human index result or another temperature-humidity index result, chosen by
 * DefineIndividuo.getIndividuo(). A value of 0 takes its values from ID and uses the five-level
 * condition_color_human code. Any other value takes them from ITU and uses the four-level
 * condition_color code. That same choice sets the title, the theme and the label colours, and
 * every input is static state that callers set before starting the activity. There is no try/catch
 * here, so a failure ends onCreate with an exception.
 */
package com.midelio;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIndTempUmid extends AppCompatActivity {


    //region Variaveis Globais

    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    /**
     * Exposed only through the static accessors below; onCreate does not read it.
     */
    private static String colorResult="#000000";

    private static String resultTextIndice;

    /**
     * Both codes start at 0, which means heat stress on the human scale but comfort on the other
     * scale.
     */
    private static int condition_color, condition_color_human;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTitle only changes the title text, so it can run before super.onCreate. The theme
        // below still has to be set before that call.
        if (DefineIndividuo.getIndividuo() == 0) setTitle(getResources().getString(R.string.nome_id));
        else setTitle(getResources().getString(R.string.nome_itu));

        if (DefineIndividuo.getIndividuo() == 0){

            //region novas cores indices

            switch (getCondition_color_human()){

                case 0:

                    setTheme(R.style.ThemeHeatStress);

                    break;

                case 1:

                    setTheme(R.style.ThemeHeatDiscomfort);

                    break;

                case 2:

                    setTheme(R.style.ThemeComfort);

                    break;

                case 3:

                    setTheme(R.style.ThemeColdDiscomfort);

                    break;

                case 4:

                    setTheme(R.style.ThemeColdStress);

                    break;

            }



            //endregion



        }else{

            //region define color

            switch (getCondition_color()){

                case 0:

                    setTheme(R.style.ThemeComfort);

                    break;

                case 1:

                    setTheme(R.style.ThemeHeatDiscomfort);

                    break;

                case 2:

                    setTheme(R.style.ThemeColdStress);

                    break;

                case 3:

                    setTheme(R.style.ThemeHeatStress);

                    break;

            }

            //endregion



        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_ind_temp_umidade);

        // Called after setContentView here, and portrait is requested on both branches.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //region Tratamento Resultados

        //results
        TextView textview_temp_ar = (TextView) findViewById(R.id.label_temp_ar);
        TextView textview_umid_rel = (TextView) findViewById(R.id.label_umid_rel);
        TextView textview_temp_globo_result = (TextView) findViewById(R.id.label_temp_globo_result);
        TextView textview_tempefetiva_result2 = (TextView) findViewById(R.id.label_tempefetiva_result2);

        //region switch color label result

        if (DefineIndividuo.getIndividuo() != 0){

            //set values

            textview_temp_ar.setText(decimalFormat.format(ITU.getTempAr_()));
            textview_umid_rel.setText(decimalFormat.format(ITU.getUmdRel_()));
            textview_temp_globo_result.setText(decimalFormat.format(ITU.getResITU()));

            //region Set Color Resultados através de SWITCH

            switch (getCondition_color()) {

                case 0: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                }
                break;

                case 1: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatdiscomfort_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themeheatdiscomfort_colorPrimaryDark));
                }
                break;

                case 2: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecoldstress_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themecoldstress_colorPrimaryDark));
                }
                break;

                case 3: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
                }
                break;

            }

            //endregion


        }else{


            textview_temp_ar.setText(decimalFormat.format(ID.getTempAr_()));
            textview_umid_rel.setText(decimalFormat.format(ID.getUmdRel_()));
            textview_temp_globo_result.setText(decimalFormat.format(ID.getResID()));

            //region Set Color Resultados através de SWITCH

            switch (getCondition_color_human()) {

                case 0: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
                }
                break;

                case 1: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themeheatdiscomfort_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themeheatdiscomfort_colorPrimaryDark));
                }
                break;

                case 2: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                }
                break;

                case 3: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecolddiscomfort_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themecolddiscomfort_colorPrimaryDark));
                }
                break;

                case 4: {
                    textview_temp_globo_result.setBackgroundColor(getResources().getColor(R.color.themecoldstress_color));
                    textview_tempefetiva_result2.setTextColor(getResources().getColor(R.color.themecoldstress_colorPrimaryDark));
                }
                break;

            }

            //endregion

        }

        //endregion

        //endregion

        //region mensagem de aviso da condição (temperatura efetiva desconfortavel, na zona de conforto ou estresse quente por frio)

        textview_tempefetiva_result2.setText(getResultTextIndice());

        //endregion

    }

    public static String getColorResult(){ return colorResult; }

    public static void setColorResult(String colorResult_) { colorResult = colorResult_; }

    public static String getResultTextIndice(){ return resultTextIndice; }

    /**
     * Because the field is static, the value stays for later screens until it is replaced.
     */
    public static void setResultTextIndice(String resultTextIndice_) { resultTextIndice = resultTextIndice_; }

    public static int getCondition_color(){ return condition_color; }

    public static void setCondition_color(int condition_color_) { condition_color = condition_color_; }

    public static int getCondition_color_human(){ return condition_color_human; }

    /**
     * The parameter shares its name with the other setter's parameter, but this setter writes
     * condition_color_human.
     */
    public static void setCondition_color_human(int condition_color_) { condition_color_human = condition_color_; }
}
