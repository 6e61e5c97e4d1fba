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

/**
 * Serviço para interpolação do GIF.
 * 
 */
public class GifService extends Service{
	/** Toast de serviço iniciado. */
	private String SERVICE_START = "";

	/** Variável de controle de HandlerThread e ServiceHandler. */
	private Looper mServiceLooper;
	private ServiceHandler mServiceHandler;

	/** Variáveis de acesso global ao serviço. */
	public static String STRING_TOAST_SERVICE_DONE = "Service Done";
	public static boolean FLAG_SERVICE_CONDITION = false;

	/**
	 * Método inicializador do serviço.
	 */
	@Override
	public void onCreate() {
		// Runs the handler on a background-priority thread, so handleMessage never blocks the main
		// thread and onStartCommand returns right away.
		HandlerThread thread = new HandlerThread("ServiceStartArguments",
				Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();

		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(mServiceLooper);
	}

	/**
	 * Método executor do serviço principal, chama handler.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SERVICE_START = getResources().getString(R.string.service_started);
		Toast.makeText(this, SERVICE_START, Toast.LENGTH_SHORT).show();

		Message msg = mServiceHandler.obtainMessage();
		// The startId is carried in arg1 so that stopSelf(int) in the handler stops the service
		// only if no newer start request has arrived since.
		msg.arg1 = startId;
		mServiceHandler.sendMessage(msg);

		// The intent is never read, so a sticky restart with a null intent still just opens the
		// activity.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// The handler thread made in onCreate ends with the service.
		mServiceLooper.quit();
	}

	/**
	 * Handler do serviço, onde as intenções são definidas.
	 * 
	 */
	final class ServiceHandler extends Handler {
		public ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			Intent mainActivityIntent = new Intent(GifService.this,
					GifInterpolation.class);
			// A Service is not an Activity context, so NEW_TASK is required to start an activity
			// from it.
			mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			GifService.this.startActivity(mainActivityIntent);

			// Stop the service using the startId,
			// so that we don't stop always last request.
			stopSelf(msg.arg1);
		}
	}
}
