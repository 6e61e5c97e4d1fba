/*
 * Runs the interpolation of Interpolation's grid as a started service. Each start request is
 * posted as a message to a background HandlerThread, whose handler builds one distance matrix per
 * sensor, fills the grid cells by inverse-distance weighting and then opens InterpolationResult.
 * The static FLAG_SERVICE_CONDITION lets other code stop the work between rows and keep the result
 * screen from opening.
 */
package com.midelio;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Interpolates the grid of Interpolation from its sensors by inverse distance weighting (power 2)
 * on a background thread, then opens InterpolationResult unless the run was cancelled.
 */
public class InterpolationService extends Service {
    public static String STRING_TOAST_SERVICE_DONE = "Service Done";
    /**
     * Set to true to cancel; the handler checks it before each row and again before opening the
     * result.
     */
    public static boolean FLAG_SERVICE_CONDITION = false;

    private ServiceHandler mServiceHandler;

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mServiceHandler = new ServiceHandler(thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The handler thread made in onCreate ends with the service.
        mServiceHandler.getLooper().quit();
        Toast.makeText(this, STRING_TOAST_SERVICE_DONE, Toast.LENGTH_SHORT).show();
    }

    final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            ArrayList<Sensores> sensores = Interpolation.getSensoresArrayList();
            int linhas = Interpolation.getLinhas(), colunas = Interpolation.getColunas();
            // Cell [i][j] lies at x = j, y = i; one distance matrix per sensor, in sensor order.
            Interpolation.getArrayDistSensoresValorConhecido().clear();
            for (Sensores s : sensores) {
                double[][] dist = new double[linhas][colunas];
                for (int i = 0; i < linhas; i++)
                    for (int j = 0; j < colunas; j++)
                        dist[i][j] = Math.hypot(j - s.getPos_x(), i - s.getPos_y());
                Interpolation.setArrayDistSensoresValorConhecido(dist);
            }
            Interpolation.setArray_valores_interpolados(Interpolation.getArray());
            // A cancel takes effect at the next row; the row in progress is finished.
            for (int i = 0; i < linhas && !FLAG_SERVICE_CONDITION; i++) {
                for (int j = 0; j < colunas; j++) {
                    double soma = 0, pesos = 0;
                    for (int k = 0; k < sensores.size(); k++) {
                        double d = Interpolation.getArrayDistSensoresValorConhecido().get(k)[i][j];
                        // A cell on a sensor takes that sensor's value.
                        if (d == 0) {
                            soma = sensores.get(k).getValor();
                            pesos = 1;
                            break;
                        }
                        // Each weight is 1/d². Example: sensors reading 20 and 30 at distances 1
                        // and 2 give soma = 20 + 7.5 = 27.5 and pesos = 1 + 0.25 = 1.25, so the
                        // cell gets 22.
                        soma += sensores.get(k).getValor() / (d * d);
                        pesos += 1 / (d * d);
                    }
                    Interpolation.inserirValorInterpoladoEmArray(i, j, soma / pesos);
                }
            }
            if (!FLAG_SERVICE_CONDITION) {
                Intent intent = new Intent(InterpolationService.this, InterpolationResult.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Runs even after a cancel; with the start id, the service stops only if no later
            // start request has arrived.
            stopSelf(msg.arg1);
        }
    }
}
