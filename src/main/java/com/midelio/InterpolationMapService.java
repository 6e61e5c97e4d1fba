/*
 * Turns the grid of interpolated values into scatter chart data on a background thread and hands
 * it to the result screen's chart. Each start request is queued as a message to a handler on the
 * service's own HandlerThread. The handler reads the index tag and the grid, sorts every cell into
 * colour lists, and builds one data set per non-empty list. The cells are sorted either as a
 * 64-step blue/red gradient around the grid mean, for four tags, or into the named comfort and
 * stress bands that faixa returns. The chart update and stopSelf are posted to the main thread.
 * onDestroy then resets the result screen's controls, may vibrate and play a sound, and in GIF
 * mode captures the chart image.
 */
package com.midelio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All work for a start request runs on one worker Looper, so messages are handled one after
 * another and two grids are never classified at the same time. Results reach the UI only through
 * static fields of InterpolationResult.
 */
public class InterpolationMapService extends Service {

    //Looper and ServiceHandler that run the service's work in a background thread
    private ServiceHandler mServiceHandler;
    /**
     * Kept so onDestroy can quit the worker thread's message loop; quitting drops any messages
     * still queued.
     */
    private Looper mServiceLooper;

    //Lists for the comfort zone of interpolation map
    private ArrayList<Sensores> sensoresArrayListConforto = new ArrayList<>(); //List for the comfort zone
    private ArrayList<Sensores> sensoresArrayListZonaConforto = new ArrayList<>(); //List for comfort zone sensors

    //Lists for the "Azul" colour bands
    private ArrayList<Sensores> sensoresArrayListAzul10 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul20 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul30 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul40 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul50 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul60 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul70 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul80 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul90 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListAzul100 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul110 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul120 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul130 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul140 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul150 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul160 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul170 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul180 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul190 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListAzul200 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul210 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul220 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul230 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul240 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul250 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul260 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul270 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul280 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul290 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListAzul300 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul310 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListAzul320 = new ArrayList<>();

    //Lists for the "Ver" colour bands
    private ArrayList<Sensores> sensoresArrayListVer10 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer20 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer30 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer40 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer50 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer60 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer70 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer80 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer90 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListVer100 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer110 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer120 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer130 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer140 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer150 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer160 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer170 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer180 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer190 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListVer200 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer210 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer220 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer230 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer240 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer250 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer260 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer270 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer280 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer290 = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListVer300 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer310 = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListVer320 = new ArrayList<>();

    //Variable to ScatterData from MPAndroidChart library
    private ScatterData scatterData;

    //Variable to BubbleData from MPAndroidChart library
    private BubbleData bubbleData;

    //Lists for discomfort through "cold stress"
    private ArrayList<Sensores> sensoresArrayListDesconfortoFrio = new ArrayList<>();
    /**
     * Together with DesconfortoFrio, the first two of the thirteen lists used for band
     * classification in handleMessage.
     */
    private ArrayList<Sensores> sensoresArrayListEstresseFrio = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListEstresseCalorBrando = new ArrayList<>();

    //Lists for discomfort through "heat stress"
    private ArrayList<Sensores> sensoresArrayListDesconfortoCalor = new ArrayList<>();
    /**
     * Heat lists; only those named in handleMessage's listas array receive cells there.
     */
    private ArrayList<Sensores> sensoresArrayListEstresseCalor = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorLeve = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorModerado = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorSevero = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorMuitoSevero = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorSituacaoPerigo = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorPerigo = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorAlerta = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorPerigoSuinos = new ArrayList<>();
    private ArrayList<Sensores> sensoresArrayListEstresseCalorEmergencia = new ArrayList<>();

    //List for the discomfort zone
    private ArrayList<Sensores> sensoresArrayListZonaDesconforto = new ArrayList<>();

    public static boolean UMID_REL = false;

    /**
     * The Looper exists only after start(), so the thread is started before getLooper is called.
     * Background priority keeps classifying a large grid from competing with the UI thread.
     */
    @Override
    public void onCreate() {
        //Start the HandlerThread so the service's work runs in a background thread
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        //Get the HandlerThread's Looper and use it to create the Handler of service
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request becomes one message, and arg1 carries its startId so handleMessage
        // can stop the service with the id of the request it served.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);

        //If service is killed the system recreates it when it has resources
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The handler thread made in onCreate ends with the service.
        mServiceLooper.quit();
        InterpolationResult.progressDialog.dismiss(); // close the progressDialog

        // Restores the button to its new-interpolation look and label.
        InterpolationResult.button_view_points.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3F51B5")));
        InterpolationResult.button_view_points.setText(getResources().getString(R.string.label_button_map_new_interpolation));
        InterpolationResult.NEW_INTERPOLATION = true; //enable a new interpolation
        InterpolationResult.textViewEixoX.setVisibility(View.VISIBLE); //set visible the axis of interpolation map
        InterpolationResult.textViewEixoY.setVisibility(View.VISIBLE); //set visible the axis of interpolation map

        //For individuo 100, show the top layout of the map, vibrate and play a sound
        if(DefineIndividuo.getIndividuo() == 100) {
            InterpolationResult.relativeLayoutMapTop.setVisibility(View.VISIBLE);
            // Any failure in vibration or sound is caught and printed, so the screen reset above
            // has already happened and the GIF step below still runs.
            try {
                // The pattern begins after 0 ms and then alternates 100 ms on and 100 ms off,
                // giving three pulses; the repeat index -1 plays it once.
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {0, 100, 100, 100, 100, 100, 100};
                vib.vibrate(pattern, -1);
                MediaPlayer mp = MediaPlayer.create(InterpolationMapService.this, R.raw.tothepoint);
                // The player is released once the sound has played.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //If GIF_MODE is enabled, capture the chart image
        if(MainActivity.sharedPreferences.getBoolean("GIF_MODE", false) == true) {
            // NUM_IMAGES is read after getChartImage returns. The button changes to viewing the
            // GIF only when that count equals the QUANT_IMAGES setting (0 if unset), not when it
            // passes it.
            InterpolationResult.getChartImage();
            int currentImage = InterpolationResult.NUM_IMAGES;
            Log.i("IMAGE CREATION", "Geração de imagem: "+ currentImage);

            if(currentImage == MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0)) {
                InterpolationResult.button_view_points.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFC107")));
                InterpolationResult.button_view_points.setText(getResources().getString(R.string.label_button_view_gif)); // change the button label to view the GIF
                InterpolationResult.VIEW_GIF = true; //enable viewing the GIF
            }
        }
    }

    /**
     * The service only runs through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    /**
     * Band of value v for the index tag, as the project's limit classes name it. ITEF_H is the
     * default.
     */
    private String faixa(String indice, double v) {
        // v reaches the limit classes only through these static setters, so each setter is called
        // before the matching object is built and asked for its band. The two Aves cases also pass
        // the weeks value from InterpolationSensorsDataInput.
        switch (indice) {
            case "ID_H":
                ID.setResID(v);
                return new IDHumanos(this).getLimIDHumanos();
            case "ITU_A":
                ITU.setResITU(v);
                return new ITUAves(this).getLimiteITUAves(InterpolationSensorsDataInput.getSemanas_aves());
            case "ITU_B":
                ITU.setResITU(v);
                return new ITUBovinos(this).getLimiteITUBovinos();
            case "ITU_S":
                ITU.setResITU(v);
                return new ITUSuinos(this).getLimiteITUSuinos();
            case "ITGU_A":
                ITGU.setResITGU(v);
                return new ITGUAves(this).getLimiteITGUAves(InterpolationSensorsDataInput.getSemanas_aves());
            case "ITGU_B":
                ITGU.setResITGU(v);
                return new ITGUBovinos(this).getLimiteITGUBovinos();
            case "ITGU_S":
                ITGU.setResITGU(v);
                return new ITGUSuinos(this).getLimiteITGUSuinos();
            // Any other tag, an unknown one included, is graded by the effective temperature
            // index.
            default:
                IndTempEfet.setTempEfet(v);
                return new IndTempEfet(this).getStringResultITEF();
        }
    }

    //Adds a scatter data set of the list's cells, in its colour and with its label, if it has any
    private void addDataSet(ArrayList<IScatterDataSet> dataSets, ArrayList<Sensores> lista, String label, int cor) {
        // Empty lists are skipped, so the chart and its legend show only bands that occur in the
        // grid.
        if (lista.isEmpty()) return;
        ArrayList<Entry> entries = new ArrayList<>();
        for (Sensores s : lista) entries.add(new Entry(s.getPos_x(), s.getPos_y()));
        ScatterDataSet dataSet = new ScatterDataSet(entries, label);
        dataSet.setColor(cor);
        // Data sets are appended in call order, and that order becomes the order of the legend
        // entries.
        dataSets.add(dataSet);
    }

    // Handler for background processing
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the worker thread. Cells are visited by row i and column j, and each becomes a
         * Sensores built from 0, j, i and the cell's value before going into one colour list.
         */
        @Override
        public void handleMessage(Message msg) {
            // The message is recycled when this method returns, so its startId is kept here.
            final int startId = msg.arg1;
            // The tag chooses the colouring: the four tags below get the gradient, and every other
            // tag gets the named bands from faixa.
            String indice = InterpolationSensorsDataInput.indiceIndividuo;
            double[][] valores = Interpolation.getArray_valores_interpolados();
            ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
            // Indices without limit classes get a gradient split by the mean of the cells.
            final boolean gradiente = Arrays.asList("TEMPERATURA", "UMIDADE_RELATIVA", "ICT_H", "THVI_A").contains(indice);
            if (gradiente) {
                List<ArrayList<Sensores>> azul = Arrays.asList(sensoresArrayListAzul10, sensoresArrayListAzul20, sensoresArrayListAzul30, sensoresArrayListAzul40, sensoresArrayListAzul50, sensoresArrayListAzul60, sensoresArrayListAzul70, sensoresArrayListAzul80,
                        sensoresArrayListAzul90, sensoresArrayListAzul100, sensoresArrayListAzul110, sensoresArrayListAzul120, sensoresArrayListAzul130, sensoresArrayListAzul140, sensoresArrayListAzul150, sensoresArrayListAzul160,
                        sensoresArrayListAzul170, sensoresArrayListAzul180, sensoresArrayListAzul190, sensoresArrayListAzul200, sensoresArrayListAzul210, sensoresArrayListAzul220, sensoresArrayListAzul230, sensoresArrayListAzul240,
                        sensoresArrayListAzul250, sensoresArrayListAzul260, sensoresArrayListAzul270, sensoresArrayListAzul280, sensoresArrayListAzul290, sensoresArrayListAzul300, sensoresArrayListAzul310, sensoresArrayListAzul320);
                List<ArrayList<Sensores>> ver = Arrays.asList(sensoresArrayListVer10, sensoresArrayListVer20, sensoresArrayListVer30, sensoresArrayListVer40, sensoresArrayListVer50, sensoresArrayListVer60, sensoresArrayListVer70, sensoresArrayListVer80,
                        sensoresArrayListVer90, sensoresArrayListVer100, sensoresArrayListVer110, sensoresArrayListVer120, sensoresArrayListVer130, sensoresArrayListVer140, sensoresArrayListVer150, sensoresArrayListVer160,
                        sensoresArrayListVer170, sensoresArrayListVer180, sensoresArrayListVer190, sensoresArrayListVer200, sensoresArrayListVer210, sensoresArrayListVer220, sensoresArrayListVer230, sensoresArrayListVer240,
                        sensoresArrayListVer250, sensoresArrayListVer260, sensoresArrayListVer270, sensoresArrayListVer280, sensoresArrayListVer290, sensoresArrayListVer300, sensoresArrayListVer310, sensoresArrayListVer320);
                // min starts at the largest double and max at its negative, so the first cell
                // replaces both.
                double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, media = 0;
                for (double[] linha : valores)
                    for (double v : linha) {
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                        media += v;
                    }
                // The sum is divided by the row count times the first row's length, so the grid is
                // taken to be rectangular; for example, a 3 by 4 grid divides the sum by 12.
                media /= valores.length * valores[0].length;
                for (int i = 0; i < valores.length; i++)
                    for (int j = 0; j < valores[i].length; j++) {
                        // Example with min 10, mean 20 and max 30: v 15 gives 32*(5/10) = 16, so
                        // Azul list 16 (Azul170). v 10 gives 32, capped to 31 (Azul320). v 20
                        // equals the mean and goes to Azul10. v 30 gives 32*1, capped to Ver320.
                        // Without the cap, the extreme cells would index past the 32 lists.
                        double v = valores[i][j];
                        // Distance from the mean as a share of its side's range, in 32 steps; a
                        // range of 0 gives NaN, which the cast turns into step 0.
                        int k = Math.min(31, (int) (32 * (v <= media ? (media - v) / (media - min) : (v - media) / (max - media))));
                        (v <= media ? azul : ver).get(k).add(new Sensores(0, j, i, v));
                    }
                // Each step lowers two channels by 7, from 230 at k=0 to 13 at k=31: red and green
                // for Azul, green and blue for Ver. So step 0 is a pale tint and step 31 is near
                // pure blue or red, and every value stays within 0 to 255.
                for (int k = 0; k < 32; k++) {
                    addDataSet(dataSets, azul.get(k), "Azul" + (k + 1) * 10, Color.rgb(230 - 7 * k, 230 - 7 * k, 255));
                    addDataSet(dataSets, ver.get(k), "Ver" + (k + 1) * 10, Color.rgb(255, 230 - 7 * k, 230 - 7 * k));
                }
            } else {
                // listas, textos and cores are parallel: index k of each describes the same band,
                // so all three must keep their 13 entries in the same order.
                List<ArrayList<Sensores>> listas = Arrays.asList(sensoresArrayListEstresseFrio, sensoresArrayListDesconfortoFrio, sensoresArrayListConforto,
                        sensoresArrayListDesconfortoCalor, sensoresArrayListEstresseCalorBrando, sensoresArrayListEstresseCalorLeve, sensoresArrayListEstresseCalorAlerta,
                        sensoresArrayListEstresseCalorModerado, sensoresArrayListEstresseCalor, sensoresArrayListEstresseCalorSevero, sensoresArrayListEstresseCalorPerigo,
                        sensoresArrayListEstresseCalorSituacaoPerigo, sensoresArrayListEstresseCalorEmergencia);
                int[] textos = {R.string.titulo_estresse_frio, R.string.titulo_desconforto_frio, R.string.titulo_conforto_termico,
                        R.string.titulo_desconforto_calor, R.string.titulo_estresse_calor_brando, R.string.titulo_estresse_calor_leve, R.string.titulo_estresse_calor_alerta,
                        R.string.titulo_estresse_calor_moderado, R.string.titulo_estresse_calor, R.string.titulo_estresse_calor_severo, R.string.titulo_estresse_calor_perigo,
                        R.string.titulo_estresse_calor_perigo_null, R.string.titulo_estresse_calor_emergencia};
                // The result screens' colours; the darker shade where two bands of one index
                // share a colour there.
                int[] cores = {R.color.themecoldstress_color, R.color.themecolddiscomfort_color, R.color.themecomfort_color,
                        R.color.themeheatdiscomfort_color, R.color.themeheatdiscomfort_color, R.color.themeheatdiscomfort_color, R.color.themeheatdiscomfort_color,
                        R.color.themeheatdiscomfort_colorPrimaryDark, R.color.themeheatstress_color, R.color.themeheatstress_color, R.color.themeheatstress_color,
                        R.color.themeheatstress_colorPrimaryDark, R.color.themeheatstress_colorPrimaryDark};
                // The titles are read from the app's string resources, and faixa's result is
                // looked up among them by exact equality, so faixa must return one of these
                // thirteen titles for every cell.
                List<String> labels = new ArrayList<>();
                for (int texto : textos) labels.add(getString(texto));
                // indexOf scans the 13 labels for every cell and maps the band text to the list at
                // the same index.
                for (int i = 0; i < valores.length; i++)
                    for (int j = 0; j < valores[i].length; j++)
                        listas.get(labels.indexOf(faixa(indice, valores[i][j]))).add(new Sensores(0, j, i, valores[i][j]));
                // Sets are added in the fixed band order, from cold stress to emergency, not in
                // order of how many cells each holds.
                for (int k = 0; k < listas.size(); k++)
                    addDataSet(dataSets, listas.get(k), labels.get(k), getResources().getColor(cores[k]));
            }
            scatterData = new ScatterData(dataSets);
            // Chart views may only be touched on the main thread, so setting the data and stopping
            // the service run in a runnable posted to the main Looper. stopSelf comes after
            // setData, so onDestroy finds the chart filled.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The gradient's up to 64 sets carry generated labels, so the legend is hidden
                    // for them and shown only for the titled bands.
                    InterpolationResult.mChart.getLegend().setEnabled(!gradiente);
                    InterpolationResult.mChart.setData(scatterData);
                    InterpolationResult.mChart.invalidate();
                    // stopSelf(startId) stops the service only if no newer start request has
                    // arrived since, so a queued request is still processed before onDestroy.
                    stopSelf(startId);
                }
            });
        }
    }
}
