package com.midelio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InterpolationService extends Service {
    public static String STRING_TOAST_SERVICE_DONE = "Service Done";
    public static boolean FLAG_SERVICE_CONDITION = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
