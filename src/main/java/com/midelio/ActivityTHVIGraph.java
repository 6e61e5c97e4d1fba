package com.midelio;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

/**
 * Draws the THVI of the temperatures in ResultIndTHVI.thvi for air speeds from 0.5 to 3 m/s as a
 * line, and the current reading as a point.
 */
public class ActivityTHVIGraph extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thvi_graph);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        THVI thvi = ResultIndTHVI.thvi;
        GraphView graph = (GraphView) findViewById(R.id.graph_thvi);

        // De 0,5 a 3 m/s em passos de 0,1 m/s.
        DataPoint[] curva = new DataPoint[26];
        for (int i = 0; i < curva.length; i++) {
            double velAr = 0.5 + i / 10.0;
            curva[i] = new DataPoint(velAr, new THVI(thvi.getDry_bulb_t(), thvi.getWet_bulb_t(), velAr).getResTHVI());
        }
        graph.addSeries(new LineGraphSeries<>(curva));
        graph.addSeries(new PointsGraphSeries<>(new DataPoint[]{new DataPoint(thvi.getAir_velocity(), thvi.getResTHVI())}));
    }
}
