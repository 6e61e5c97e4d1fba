/*
 * Shows the THVI result and its three inputs, formatted to two decimals, and offers a button that
 * opens the THVI graph screen. Its data comes from the static thvi field, which must be assigned
 * before this activity starts. The theme and the result colour are always the normal style and do
 * not depend on the value.
 */
package com.midelio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ResultIndTHVI extends AppCompatActivity{

    /**
     * Package-visible and static, so another class hands over the computed object here instead of
     * through the Intent. It is read in onCreate without a null check or try block.
     */
    static THVI thvi;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.ThemeNormal);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_ind_thvi);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        TextView textViewTempBulboSeco = (TextView) findViewById(R.id.label_tempbseco);
        TextView textViewTempWetBulb = (TextView) findViewById(R.id.label_tempwbulb);
        TextView textViewAirVelocity = (TextView) findViewById(R.id.label_airv);
        TextView textViewThviResult = (TextView) findViewById(R.id.label_thvi_result);

        textViewTempBulboSeco.setText(decimalFormat.format(thvi.getDry_bulb_t()));
        textViewTempWetBulb.setText(decimalFormat.format(thvi.getWet_bulb_t()));
        textViewAirVelocity.setText(decimalFormat.format(thvi.getAir_velocity()));
        textViewThviResult.setText(decimalFormat.format(thvi.getResTHVI()));
        textViewThviResult.setBackgroundColor(getResources().getColor(R.color.themenormal_color));

        Button button = (Button) findViewById(R.id.bt_view_graph);
        // The graph screen is started with no extras, so it must find its data on its own.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ResultIndTHVI.this, ActivityTHVIGraph.class);
                startActivity(intent);
            }
        });


    }
}
