/*
 * Shows the effective-temperature index, its three inputs and a verdict text. It colours them from
 * two separate sources. The window theme comes from the integer result in IndTempEfet, while the
 * result colours come from the static condition_color, which other code sets through
 * setCondition_color.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultIndTempEfet extends AppCompatActivity {

    /**
     * Static int, so it is 0, the comfort colours, until someone calls setCondition_color. It also
     * keeps its last value across instances of this activity.
     */
    private static int condition_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The range 22 to 27 is inclusive on both ends. For example, 27 selects the comfort theme
        // and 28 or 21 selects heat stress. This is decided separately from the colour switch
        // further down.
        if (IndTempEfet.getIntTempEfet() >= 22 && IndTempEfet.getIntTempEfet() <= 27){
            setTheme(R.style.ThemeComfort);
        } else{
            setTheme(R.style.ThemeHeatStress);
        }

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_result_ind_temp_efet);

        try {
            TextView textViewTempBulboSeco = (TextView) findViewById(R.id.label_tempbseco);
            TextView textViewTempBulboUmido = (TextView) findViewById(R.id.label_tempbumido);
            TextView textViewVelAr = (TextView) findViewById(R.id.label_veloar);
            TextView textViewTempEfetResult = (TextView) findViewById(R.id.label_tempefetiva_result);
            TextView textViewTempEfetResult2 = (TextView) findViewById(R.id.label_tempefetiva_result2);

            textViewTempBulboSeco.setText(IndTempEfet.getTempAr());
            textViewTempBulboUmido.setText(IndTempEfet.getTempBulbUmido());
            textViewVelAr.setText(IndTempEfet.getVelAr());
            textViewTempEfetResult.setText(IndTempEfet.getTempEfet());
            // Creates a new IndTempEfet instance with this activity as context only to build the
            // verdict string. All other values come from static getters.
            textViewTempEfetResult2.setText(new IndTempEfet(this).getStringResultITEF());
            // Only 0 and 1 are handled, so any other value leaves the layout's default colours.
            switch (getCondition_color()){
                case 0:
                    textViewTempEfetResult.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                    textViewTempEfetResult2.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                    break;
                case 1:
                    textViewTempEfetResult.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                    textViewTempEfetResult2.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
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
        ResultIndTempEfet.condition_color = condition_color;
    }
}
