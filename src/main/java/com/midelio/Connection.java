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
 * Each instance starts one worker that waits 2 s and then queues setConnection on the handler. The
 * device and socket are static so BluetoothActivity can read and close them.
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
     * progressDialogConnection, so setConnection runs there.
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
                        // The dialog is dismissed right after posting, while the connect attempt
                        // may still be pending.
                        Thread.sleep(2000);
                        // Executa setConnection na thread do handler
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setConnection();
                            }
                        });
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

                    // Blocks until the link is up or throws IOException.
                    getBluetoothSocket().connect();

                    // State and UI change only after connect() has returned.
                    contConectar = false;
                    BluetoothActivity.setConnectionAvailability(true);
                    BluetoothActivity.getNotificationConnectionOn();
                    BluetoothActivity.setTextViewStatusConnectionOn(true, "#2E7D32");
                } catch (Exception e) {
                    // Any failure drops the flag, shows the generic connection error and
                    // interrupts the worker.
                    BluetoothActivity.setConnectionAvailability(false);
                    BluetoothActivity.alertaErro();
                    threadConectar.interrupt();
                }
            }else
            {
                Toast.makeText(Connection.this, "MAC Address Inválido", Toast.LENGTH_LONG).show();
            }
        }
        else {
            threadConectar.interrupt();
        }
    }
}
