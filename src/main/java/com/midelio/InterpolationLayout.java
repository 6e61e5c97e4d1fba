/*
 * Shows a grid of sensor positions as a bubble chart and lets the user move on to entering sensor
 * data. The grid comes from the column count, row count and spacing read from InterpolationInput.
 * onCreate first builds two dialog builders. configLayout then turns the spacing into chart units
 * and works out the chart extents, and configGraph uses those extents for its axis ranges, so that
 * order matters. A nested loop gives each sensor an x, y position, and each sensor becomes its own
 * one-bubble data set with a random colour and a numbered legend entry.
 */
package com.midelio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import java.util.ArrayList;
import java.util.Random;

public class InterpolationLayout extends AppCompatActivity {

    private GraphView graph;
    private BubbleChart bubbleChart;
    private BubbleData bubbleData;
    public static ArrayList<Series> pointsGraphSeriesList = new ArrayList<>();
    private Random rnd = new Random();
    /**
     * pos_c and pos_l hold the chart position of the next sensor; configLayout sets both to one
     * spacing, so the grid starts one step away from the origin.
     */
    private int pos_c, pos_l = 0, num_equidist, num_max_c, num_max_l;
    private static ProgressDialog progressDialog;
    /**
     * Static so the static alertaErro can reach the error builder. Both builders are rebuilt in
     * each onCreate and tied to the newest instance. Calling alertaErro before any onCreate has
     * run finds a null builder.
     */
    private static AlertDialog.Builder VIEW_INTERPOLATION, ALR_ERRO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpolation_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));

        VIEW_INTERPOLATION = new AlertDialog.Builder(this);
        VIEW_INTERPOLATION.setTitle(getResources().getString(R.string.titulo_alertdialog_interpolation));
        VIEW_INTERPOLATION.setMessage(getResources().getString(R.string.mensagem_alertdialog_interpolation));
        VIEW_INTERPOLATION.setCancelable(false);
        // This positive button opens the same sensor data screen as the next button further down.
        VIEW_INTERPOLATION.setPositiveButton(getResources().getString(R.string.text_button_result_interpolation), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent (InterpolationLayout.this, InterpolationSensorsDataInput.class);
                startActivity(intent);
            }
        });

        TextView titulo_eixo_x, titulo_eixo_y;
        titulo_eixo_x = (TextView)findViewById(R.id.textv_eixoX_layout);
        titulo_eixo_y = (TextView)findViewById(R.id.textv_eixoY_layout);
        titulo_eixo_x.setText(getResources().getString(R.string.eixo_x_text));
        titulo_eixo_y.setText(getResources().getString(R.string.eixo_y_text));

        Button button_next = (Button)findViewById(R.id.bt_next);

        // configLayout must run before configGraph, because configGraph reads num_max_c and
        // num_max_l to set the axis ranges.
        configLayout();
        configGraph();

        ArrayList<SensoresLayout> sensoresLayouts = new ArrayList<>();
        ArrayList<BubbleDataSet> listBuble = new ArrayList<>();
        ArrayList<IBubbleDataSet> dataSets = new ArrayList<IBubbleDataSet>();

        try {
            // The outer loop walks columns and the inner loop walks rows. With 2 columns, 3 rows
            // and a step of 2, the sensors land at x=2 (y=2, 4, 6) and then x=4 (y=2, 4, 6).
            for (int k = 0; k < InterpolationInput.input_colunas; k++) {
                for (int l = 0; l < InterpolationInput.input_linhas; l++) {
                    SensoresLayout layout = new SensoresLayout();
                    layout.setP_x(pos_c);
                    layout.setP_y(pos_l);
                    layout.setP_num(pos_l);
                    sensoresLayouts.add(layout);
                    pos_l = pos_l + num_equidist;
                }
                pos_c = pos_c + num_equidist;
                // For each new column, rows restart at one spacing rather than zero, matching the
                // starting value configLayout sets.
                pos_l = num_equidist;
            }
        }catch (Exception e){
            // The error is only logged. The chart is still built from whatever sensors were added
            // before the exception.
            Log.e("Erro", e.toString());
        }

        // Each sensor gets its own data set, so the legend shows one numbered entry per sensor,
        // counting from 1.
        for (int i = 0; i < sensoresLayouts.size();i++){

            // Each data set holds exactly one bubble, placed at the sensor's position with a fixed
            // size of 0.1.
            sensoresLayouts.get(i).getBubbleEntries().add(new BubbleEntry(sensoresLayouts.get(i).getP_x(), sensoresLayouts.get(i).getP_y(), 0.1f));

            BubbleDataSet bubbleDataSet = new BubbleDataSet(sensoresLayouts.get(i).getBubbleEntries(),"Sensor "+(i+1));
            // With normalisation off, the 0.1 size is not scaled relative to the largest bubble in
            // the set.
            bubbleDataSet.setNormalizeSizeEnabled(false);
            bubbleDataSet.setDrawValues(false);
            // Alpha 255 keeps the colour opaque, and each channel is drawn from 0 to 255. Two
            // sensors can end up with the same or near-identical colours.
            bubbleDataSet.setColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
            listBuble.add(bubbleDataSet);
            // listBuble and dataSets hold the same objects. BubbleData takes the list typed as
            // IBubbleDataSet.
            dataSets.add(listBuble.get(i));
        }

        bubbleData = new BubbleData(dataSets);
        bubbleChart.setData(bubbleData);
        // invalidate forces a redraw so the new data appears at once.
        bubbleChart.invalidate();

        try{
            button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(InterpolationLayout.this, InterpolationSensorsDataInput.class);
                    startActivity(i);
                }
            });
        }catch (Exception e){
            alertaErro(e);
        }
    }

    /**
     * Relies on ALR_ERRO having been built by an earlier onCreate.
     */
    public static void alertaErro(Exception e){
        ALR_ERRO.setMessage(e.toString()).show();
    }


    private void configGraph() {

        bubbleChart = (BubbleChart) findViewById(R.id.bubble_chart);
        bubbleChart.getDescription().setEnabled(false);

        bubbleChart.setDrawGridBackground(true);
        bubbleChart.setTouchEnabled(true);
        bubbleChart.setDragEnabled(true);
        bubbleChart.setScaleEnabled(true);

        Legend bubbleChartLegend = bubbleChart.getLegend();
        bubbleChartLegend.setEnabled(true);
        bubbleChartLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);

        bubbleChart.setPinchZoom(true);

        YAxis axisLeft = bubbleChart.getAxisLeft();
        axisLeft.setDrawZeroLine(true);
        // The left axis runs from 0 to num_max_l, and the label count asks for roughly one label
        // per unit. For example, 3 rows at step 2 gives a maximum of 8.
        axisLeft.setAxisMaximum(num_max_l);
        axisLeft.setLabelCount(num_max_l);
        axisLeft.setAxisMinimum(0);

        // The right axis mirrors the left axis's range and label count, so row positions can be
        // read on both sides.
        YAxis axisRight = bubbleChart.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setAxisMinimum(0);
        axisRight.setDrawAxisLine(true);
        axisRight.setAxisMaximum(num_max_l);
        axisRight.setLabelCount(num_max_l);

        XAxis bubbleChartXAxis = bubbleChart.getXAxis();
        // BOTH_SIDED draws the x labels on both the top and the bottom of the chart.
        bubbleChartXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        bubbleChartXAxis.setAxisMinimum(0);
        bubbleChartXAxis.setAxisMaximum(num_max_c);
        bubbleChartXAxis.setAvoidFirstLastClipping(true);
        bubbleChartXAxis.setDrawLabels(true);
        bubbleChartXAxis.setAvoidFirstLastClipping(true);
        bubbleChartXAxis.setLabelCount(num_max_c);
        bubbleChartXAxis.setCenterAxisLabels(false);

        // getLegend returns the same legend configured above, so these settings add to the earlier
        // ones.
        Legend bubbleChartLegend2 = bubbleChart.getLegend();
        bubbleChartLegend2.setFormSize(10f); // set the size of the legend forms/shapes
        bubbleChartLegend2.setForm(Legend.LegendForm.CIRCLE); // set what type of form/shape should be used
        bubbleChartLegend2.setTextSize(10f);
        bubbleChartLegend2.setTextColor(Color.BLACK);
        bubbleChartLegend2.setXEntrySpace(5f); // set the space between the legend entries on the x-axis
        bubbleChartLegend2.setYEntrySpace(5f); // set the space between the legend entries on the y-axis
        bubbleChartLegend2.setWordWrapEnabled(true);
    }

    /**
     * The input screen accepts only positive multiples of 100, so this is a whole number of units:
     * 200 gives 2.
     */
    private void configLayout(){

        num_equidist = InterpolationInput.input_equidist/100;

        // The extent is one spacing past the last sensor. With 2 columns at step 2, the sensors
        // sit at 2 and 4 and the axis ends at 2*2+2=6.
        num_max_c = InterpolationInput.input_colunas*num_equidist+num_equidist;
        num_max_l = InterpolationInput.input_linhas*num_equidist+num_equidist;

        // Starting at one spacing keeps the first sensor off the axis lines at zero.
        pos_c = num_equidist;
        pos_l = num_equidist;
    }
}
