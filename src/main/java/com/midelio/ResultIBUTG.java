/*
 * Shows the IBUTG result and its three input temperatures. All values come from static state in
 * IBUTG and ActivityEntradaManualIBUTG. The activity type, 1, 2 or 3, picks a limit: results at or
 * below 31.4, 29.4 or 27.9 count as comfort and anything higher as heat stress. That limit chooses
 * the window theme before the views are created and then the result colours. The same type also
 * selects which IBUTGHumanos limit text is shown.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIBUTG extends AppCompatActivity {

    private TextView textViewResult;
    /**
     * The pattern always shows two decimals and at least one integer digit. For example, 5.0 shows
     * as "5.00" and 31.456 as "31.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, otherwise the inflated
        // views would not use it. For example, a result of 30.0 gets the comfort theme under type
        // 1 and heat stress under type 2. A type outside 1 to 3 sets no theme.
        switch (ActivityEntradaManualIBUTG.getTipoAtv()){
            case 1:
                if (IBUTG.getResIBUTG() <= 31.4){
                    setTheme(R.style.ThemeComfort);
                } else {
                    setTheme(R.style.ThemeHeatStress);
                }
                break;
            case 2:
                if (IBUTG.getResIBUTG() <= 29.4){
                    setTheme(R.style.ThemeComfort);
                } else{
                    setTheme(R.style.ThemeHeatStress);
                }
                break;
            case 3:
                if (IBUTG.getResIBUTG() <= 27.9){
                    setTheme(R.style.ThemeComfort);
                } else{
                    setTheme(R.style.ThemeHeatStress);
                }
                break;
        }

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result_ind_bulbo_umido);

        try {
            TextView textViewBulboUmido = (TextView) findViewById(R.id.label_temp_bulbo_umido);
            TextView textViewGlobo = (TextView) findViewById(R.id.label_temp_globo);
            TextView textViewBulboSeco = (TextView) findViewById(R.id.label_temp_bulbo_seco);

            TextView textViewIbutgResult = (TextView) findViewById(R.id.label_ibutg_result);
            TextView textViewIbutgResultText = (TextView) findViewById(R.id.label_ibutg_result_text);

            textViewBulboUmido.setText(decimalFormat.format(IBUTG.getTempBulbUmido_()));

            textViewGlobo.setText(decimalFormat.format(IBUTG.getTempGlobo_()));

            // The dry-bulb field is filled only when solar load is flagged. Otherwise it keeps
            // whatever text the layout gives it.
            if (ActivityEntradaManualIBUTG.isCargasolar()){

                textViewBulboSeco.setText(decimalFormat.format(IBUTG.getTempAr_()));
            }
            // These limits repeat the ones in the theme switch above. Both switches must change
            // together, or the theme and the result colours can disagree.
            switch(ActivityEntradaManualIBUTG.getTipoAtv()){
                case 1:
                    if (IBUTG.getResIBUTG() <= 31.4){
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                    }else{
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));
                    }
                    break;
                case 2:
                    if (IBUTG.getResIBUTG() <= 29.4){
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                    }else{
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));

                    }
                    break;
                case 3:
                    if (IBUTG.getResIBUTG() <= 27.9){
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themecomfort_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themecomfort_colorPrimaryDark));
                    }else{
                        textViewIbutgResult.setBackgroundColor(getResources().getColor(R.color.themeheatstress_color));
                        textViewIbutgResultText.setTextColor(getResources().getColor(R.color.themeheatstress_colorPrimaryDark));

                    }
                    break;
            }
            textViewIbutgResult.setText(decimalFormat.format(IBUTG.getResIBUTG()));
            switch (ActivityEntradaManualIBUTG.getTipoAtv()){
                case 1:
                    textViewIbutgResultText.setText(new IBUTGHumanos(this).getLimIBUTGHumanos1());
                    break;
                case 2:
                    textViewIbutgResultText.setText(new IBUTGHumanos(this).getLimIBUTGHumanos2());
                    break;
                case 3:
                    textViewIbutgResultText.setText(new IBUTGHumanos(this).getLimIBUTGHumanos3());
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
}
