/*
 * Shows the result of an interpolation run as a scatter chart, sized to the ratio of
 * Interpolation's largura to comprimento. Alongside it, the minimum, mean and maximum values
 * appear in a legend strip, and one button acts according to static flags. onCreate reads its
 * figures from static fields of InterpolationSensorsDataInput and Interpolation and dismisses that
 * screen's progress dialog, so those must be set first. The button starts GifService, or starts
 * InterpolationMapService behind a spinner, or closes the screen. layoutMap and ALR_ERRO are
 * static and set in onCreate, so the static getChartImage and alertErro work only after an
 * instance exists.
 */
package com.midelio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class InterpolationResult extends AppCompatActivity implements OnChartValueSelectedListener {

    public static Button button_view_points;
    public static ScatterChart mChart;
    public static ImageView imageViewLegenda;
    public static TextView textViewMin, textViewMax, textViewMedia, textViewEixoX, textViewEixoY;
    public static ProgressDialog progressDialog, dialog_gif;
    private boolean vali_estress_frio, vali_desconforto_frio, vali_conforto, vali_desconforto_calor, vali_estress_calor;
    private Handler handler = new Handler();
    /**
     * These flags are read in onCreate and in the button handler. NEW_INTERPOLATION is cleared by
     * both ways of leaving through the button or Back.
     */
    public static boolean NEW_INTERPOLATION, TEMP_INTERPOLATION, VIEW_GIF;
    /**
     * Counts every successful save in getChartImage and serves as the next index into gifsNames.
     */
    public static int NUM_IMAGES = 0;
    /**
     * Sized when the class loads from the stored image count, and again when the settings screen
     * saves a new count. MainActivity.sharedPreferences must already exist.
     */
    public static String [] gifsNames = new String[MainActivity.sharedPreferences.getInt("QUANT_IMAGES",0)];
    /**
     * The two values below are held across screens through the static setters and getters.
     */
    private static int equidist_valor;
    private static int interp_valor;
    private static AlertDialog.Builder ALR_ERRO;
    private View view;
    private static LinearLayout layoutMap;
    public static RelativeLayout relativeLayoutMapTop;
    private static RelativeLayout relativeLayoutMap;
    public static String tipo_Indice;
    private int cont = 0;

    private ArrayList<Sensores> sensoresArrayListEstressFrio = new ArrayList<Sensores>();
    private ArrayList<Sensores> sensoresArrayListDesconfortoFrio = new ArrayList<Sensores>();
    private ArrayList<Sensores> sensoresArrayListConforto = new ArrayList<Sensores>();
    private ArrayList<Sensores> sensoresArrayListDesconfortoCalor = new ArrayList<Sensores>();
    private ArrayList<Sensores> sensoresArrayListEstressCalor = new ArrayList<Sensores>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_interpolation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        view = this.getWindow().getDecorView();

        // Assumes InterpolationSensorsDataInput has already created its progress dialog. Without
        // it, this line finds a null dialog.
        InterpolationSensorsDataInput.progressDialog.dismiss();

        layoutMap = (LinearLayout) findViewById(R.id.map_result_inteprolation);
        imageViewLegenda = (ImageView)findViewById(R.id.legenda_temp);
        textViewMax = (TextView)findViewById(R.id.text_legenda_max);
        textViewMedia = (TextView)findViewById(R.id.text_legenda_media);
        textViewMin = (TextView)findViewById(R.id.text_legenda_min);

        String string_max = String.valueOf(InterpolationSensorsDataInput.max_value)+"ºC";
        String string_med = String.valueOf(InterpolationSensorsDataInput.med_value)+"ºC";
        String string_min = String.valueOf(InterpolationSensorsDataInput.min_value)+"ºC";

        textViewMax.setText(string_max);
        textViewMedia.setText(string_med);
        textViewMin.setText(string_min);

        // The figures are cleared once they are shown, so they read 0.0 until the next run sets
        // them again.
        InterpolationSensorsDataInput.max_value = 0.0;
        InterpolationSensorsDataInput.med_value = 0.0;
        InterpolationSensorsDataInput.min_value = 0.0;

        relativeLayoutMapTop = (RelativeLayout) findViewById(R.id.relativa_top_legenda);
        relativeLayoutMap = (RelativeLayout) findViewById(R.id.linear_map);

        ALR_ERRO = new AlertDialog.Builder(this);
        ALR_ERRO.setCancelable(false);
        ALR_ERRO.setPositiveButton("OK", null);
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.titulo_alertdialog_interpolation));
        progressDialog.setMessage(getResources().getString(R.string.map_service));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // Cancel only dismisses the spinner. Nothing here stops a service that has already been
        // started.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
            }
        });

        button_view_points = (Button) findViewById(R.id.bt_view_points);
        mChart = (ScatterChart) findViewById(R.id.chart_new);

        // Dividing by 100 and truncating gives whole chart units, so 950 becomes 9.
        int largura = (int) (Interpolation.getLargura() / 100.0);
        int comprimento = (int) (Interpolation.getComprimento() / 100.0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mChart.getLayoutParams();

        textViewEixoX = (TextView)findViewById(R.id.textv_eixoX);
        textViewEixoY = (TextView)findViewById(R.id.textv_eixoY);

        textViewEixoX.setText(getResources().getString(R.string.eixo_x_text));
        textViewEixoY.setText(getResources().getString(R.string.eixo_y_text));

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        // 170 dp are reserved for the legend strip and the other views when the chart fills the
        // height.
        int height =  size.y-dpToPx(170);

        // The chart takes the full screen width when largura is larger. With width 1080, largura
        // 10 and comprimento 6, the unit is round(108)=108 px, giving a height of 648.
        if (largura > comprimento) {
            layoutParams.width = width;
            layoutParams.height = (Math.round((float) width / largura)) * comprimento;
        } else if (largura < comprimento) {
            layoutParams.height = height;
            layoutParams.width = (Math.round((float) height / comprimento)) * largura;
        } else if (largura == comprimento) {
            layoutParams.width = width;
            layoutParams.height = width;
        }
        mChart.setLayoutParams(layoutParams);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        // Touch, drag, scale and pinch are all off, so the chart is a fixed picture of the map.
        mChart.setTouchEnabled(false);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText(getResources().getString(R.string.interpolation_service_done));
        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getXAxis().setDrawAxisLine(false);

        // A temperature run hides the legend. Otherwise the legend wraps horizontally across the
        // top.
        if (TEMP_INTERPOLATION) {
            mChart.getLegend().setEnabled(false);
        } else {
            mChart.getLegend().setEnabled(true);
            mChart.getLegend().setWordWrapEnabled(true);
            mChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
            mChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        }

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setTypeface(Typeface.MONOSPACE);
        axisLeft.setDrawZeroLine(true);
        // The y axis spans 0 to Interpolation.getLinhas(), and the x axis below spans 0 to
        // getColunas().
        axisLeft.setLabelCount(Interpolation.getLinhas());
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(Interpolation.getLinhas());
        axisLeft.setTextSize(1);
        // A granularity of 100 keeps label steps at 100 units or more. A text size of 1 makes the
        // labels nearly invisible.
        axisLeft.setGranularity(100f);

        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setLabelCount(Interpolation.getLinhas());
        axisRight.setTextSize(1);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTypeface(Typeface.MONOSPACE);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(Interpolation.getColunas());
        xAxis.setTextSize(1);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(100f);
        // A space of zero stops the x axis from adding room past its maximum.
        xAxis.setSpaceMax(0f);
        xAxis.setLabelCount(Interpolation.getColunas());


        button_view_points.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // VIEW_GIF takes priority. Only when it is false does NEW_INTERPOLATION choose
                // between starting the map service and closing the screen.
                if (VIEW_GIF) {
                    startService(new Intent(InterpolationResult.this, GifService.class));
                    Toast.makeText(InterpolationResult.this, getResources().getString(R.string.text_toast_gif), Toast.LENGTH_LONG).show();
                }else {
                    if (!NEW_INTERPOLATION) {
                        try {
                            startService(new Intent(InterpolationResult.this, InterpolationMapService.class));
                            progressDialog.show();
                            mChart.setNoDataText(getResources().getString(R.string.mensagem_interpolation_map_service));
                        } catch (IndexOutOfBoundsException e) {
                            alertErro(e.toString());
                        }
                    } else {
                        // finish only schedules the close, so the flag is still cleared within
                        // this handler.
                        finish();
                        NEW_INTERPOLATION = false;
                    }
                }
            }
        });
    }

    /**
     * Leaving with Back also clears NEW_INTERPOLATION, matching the button's close path.
     */
    public void onBackPressed() {
        NEW_INTERPOLATION = false;
        super.onBackPressed();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding. For example, 170 dp
     * at density 2.0 gives 340 px.
     */
    private int dpToPx(double dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    public static void getChartImage() {

        Date now = new Date();

        // The name has one-second resolution, so two saves within the same second write the same
        // file.
        String date_time = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now).toString();

        try {

            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + date_time + ".png";

            layoutMap.setDrawingCacheEnabled(true);

            // The bitmap is copied because turning the drawing cache off on the next line discards
            // the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(layoutMap.getDrawingCache());

            layoutMap.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                // PNG is lossless, so the quality value has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when compression or flushing throws.
                outputStream.close();
            }

            // The path is recorded only while the counter is below the stored count, but the
            // counter still increments on every save.
            if (NUM_IMAGES < MainActivity.sharedPreferences.getInt("QUANT_IMAGES",0)) {
                gifsNames[NUM_IMAGES] = mPath;
            }

            NUM_IMAGES++;

        } catch (Throwable e) {
            alertErro(e.toString());
            e.printStackTrace();
        }
    }

    public static int getEquidist_valor() {
        return equidist_valor;
    }

    public static void setEquidist_valor(int equidist_valor_) { equidist_valor = equidist_valor_; }

    public static int getInterp_valor() {
        return interp_valor;
    }

    public static void setInterp_valor(int interp_valor_) { interp_valor = interp_valor_; }

    /**
     * Needs ALR_ERRO from an earlier onCreate, just as getChartImage does when it reports a
     * failure.
     */
    private static void alertErro(String mensagem){
        ALR_ERRO.setMessage(mensagem).show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied each time focus returns, so fullscreen with hidden
        // navigation comes back after a dialog or another window has taken focus.
        if (hasFocus) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Logs the selected entry's y value, x value and data set index.
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    /**
     * Required by the listener interface. Clearing a selection needs no action here.
     */
    @Override
    public void onNothingSelected() {

    }
}
