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
import com.github.mikephil.charting.data.ScatterData;

import java.util.ArrayList;

/**
 * Started service that queues each start request on its own background looper; the results reach
 * the screen through static views of InterpolationResult, which are updated in onDestroy.
 */
public class InterpolationMapService extends Service {

    //Looper and ServiceHandler that run the service's work in a background thread
    private ServiceHandler mServiceHandler;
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

    /**
     * Each colour family has one list per step of 10, from 10 to 320. Adding a band means adding
     * its own field.
     */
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
    private ArrayList<Sensores> sensoresArrayListEstresseFrio = new ArrayList<>();

    private ArrayList<Sensores> sensoresArrayListEstresseCalorBrando = new ArrayList<>();

    //Lists for discomfort through "heat stress"
    private ArrayList<Sensores> sensoresArrayListDesconfortoCalor = new ArrayList<>();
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

    @Override
    public void onCreate() {
        //Start the HandlerThread so the service's work runs in a background thread
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        //Get the HandlerThread's Looper and use it to create the Handler of service
        mServiceLooper = thread.getLooper();
        // Messages posted here are processed one at a time, in arrival order, on the single
        // HandlerThread.
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request adds one message carrying its startId. The intent is not read, so a
        // sticky restart that passes a null intent is harmless here.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);

        //If service is killed the system recreates it when it has resources
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // onDestroy runs on the main thread, so touching these shared views is allowed here and
        // should stay here, not on the handler thread.
        InterpolationResult.progressDialog.dismiss(); // close the progressDialog

        // Resets the button to start a new interpolation. The GIF block below runs later, so its
        // label and colour win when the last image is reached; keep that order.
        InterpolationResult.button_view_points.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3F51B5")));
        InterpolationResult.button_view_points.setText(getResources().getString(R.string.label_button_map_new_interpolation));
        InterpolationResult.NEW_INTERPOLATION = true; //enable a new interpolation
        InterpolationResult.textViewEixoX.setVisibility(View.VISIBLE); //set visible the axis of interpolation map
        InterpolationResult.textViewEixoY.setVisibility(View.VISIBLE); //set visible the axis of interpolation map

        //For individuo 100, show the top layout of the map, vibrate and play a sound
        if(DefineIndividuo.getIndividuo() == 100) {
            InterpolationResult.relativeLayoutMapTop.setVisibility(View.VISIBLE);
            try {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // First entry is the delay, then on and off times alternate: 0 ms wait, then three
                // 100 ms pulses with 100 ms gaps, about 600 ms in all. -1 means play once without
                // repeating.
                long[] pattern = {0, 100, 100, 100, 100, 100, 100};
                vib.vibrate(pattern, -1);
                // MediaPlayer.create returns null when it fails, and getSystemService may return
                // null. Either case throws inside this try, so only the feedback is skipped and
                // the rest of onDestroy still runs.
                MediaPlayer mp = MediaPlayer.create(InterpolationMapService.this, R.raw.tothepoint);
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //If GIF_MODE is enabled, capture the chart image
        if(MainActivity.sharedPreferences.getBoolean("GIF_MODE", false) == true) {
            // Each destroy adds one capture of the current chart while GIF_MODE is on.
            InterpolationResult.getChartImage();
            // Read after getChartImage, so the logged value matches the state right after the
            // capture.
            int currentImage = InterpolationResult.NUM_IMAGES;
            Log.i("IMAGE CREATION", "Geração de imagem: "+ currentImage);

            // Only an exact match switches to GIF viewing. With the default of 0 for QUANT_IMAGES,
            // or a count that passes the target, the button keeps its new-interpolation label.
            if(currentImage == MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0)) {
                InterpolationResult.button_view_points.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFC107")));
                InterpolationResult.button_view_points.setText(getResources().getString(R.string.label_button_view_gif)); // change the button label to view the GIF
                InterpolationResult.VIEW_GIF = true; //enable viewing the GIF
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    // Handler for background processing
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
    }
}
