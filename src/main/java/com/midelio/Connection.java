package com.midelio;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.UUID;

/**
 * Each instance starts one worker that waits 2 s and then runs setConnection, whose screen updates
 * it queues on the handler. The device and socket are static so BluetoothActivity can read and
 * close them.
 */
public class Connection extends AppCompatActivity {
    /**
     * connect() only succeeds if the remote device offers a service with this UUID.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");   //Serial port profile
    /**
     * Read once when the instance is created. A changed preference takes effect on the next
     * Connection.
     */
    private String MAC_DEVICE = MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", "");
    private static BluetoothDevice bluetoothDeviceRemote;
    private static BluetoothSocket bluetoothSocket;
    /**
     * Stays true until the first successful connect. After that setConnection only interrupts the
     * thread.
     */
    private boolean contConectar = true;
    /**
     * Bound to the Looper of the creating thread, which is the UI thread in
     * progressDialogConnection, so setConnection's screen updates run there.
     */
    private Handler handler = new Handler();
    private Thread threadConectar;
    private AlertDialog.Builder ALR;

    Connection(Context context) {
        attachBaseContext(context);
        try {
            threadConectar = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The dialog is dismissed once the connect attempt is over.
                        Thread.sleep(2000);
                        // Executa setConnection nesta thread: connect() bloqueia, a tela não.
                        setConnection();
                        BluetoothActivity.progressDialogDismiss();
                    } catch (InterruptedException e) {
                        ALR = new AlertDialog.Builder(Connection.this);
                        ALR.setPositiveButton("OK", null);
                        ALR.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));
                        ALR.setMessage(e.toString());
                        ALR.show();
                    }
                }
            });
            threadConectar.start();
        } catch (Exception e) {
            ALR = new AlertDialog.Builder(Connection.this);
            ALR.setPositiveButton("OK", null);
            ALR.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));
            ALR.setMessage(e.toString());
            ALR.show();
        }
    }

    public static BluetoothDevice getBluetoothDeviceRemote(){
        return bluetoothDeviceRemote;
    }

    public static void setBluetoothDeviceRemote(BluetoothDevice bluetoothDeviceRemote){
        Connection.bluetoothDeviceRemote = bluetoothDeviceRemote;
    }

    public static BluetoothSocket getBluetoothSocket(){
        return bluetoothSocket;
    }

    public static void setBluetoothSocket(BluetoothSocket bluetoothSocket){
        Connection.bluetoothSocket = bluetoothSocket;
    }

    public static void setNullBluetoothSocket(){ setBluetoothSocket(null);}

    public void setConnection() {
        if(contConectar) {
            // Requires the upper-case colon form, for example "00:11:22:AA:BB:CC". Lower-case hex
            // is rejected.
            if (BluetoothAdapter.checkBluetoothAddress(MAC_DEVICE) == true) {
                setBluetoothDeviceRemote(BluetoothActivity.getmBluetoothAdapter().getRemoteDevice(MAC_DEVICE));
                try {
                    // Insecure RFCOMM, so the link does not require an authenticated link key.
                    setBluetoothSocket(getBluetoothDeviceRemote().createInsecureRfcommSocketToServiceRecord(uuid));     //(conectando)

                    // Blocks the worker until the link is up or throws IOException.
                    getBluetoothSocket().connect();

                    // State and UI change only after connect() has returned; the UI on its thread.
                    contConectar = false;
                    BluetoothActivity.setConnectionAvailability(true);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BluetoothActivity.notifyConnectionOn();
                            BluetoothActivity.setTextViewStatusConnectionOn(true, "#2E7D32");
                        }
                    });
                } catch (Exception e) {
                    // Any failure drops the flag, shows the generic connection error and
                    // interrupts the worker.
                    BluetoothActivity.setConnectionAvailability(false);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BluetoothActivity.alertaErro();
                        }
                    });
                    threadConectar.interrupt();
                }
            }else
            {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Connection.this, "MAC Address Inválido", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        else {
            threadConectar.interrupt();
        }
    }
}
