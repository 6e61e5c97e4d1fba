package com.midelio;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reads readings from the Bluetooth socket every 6 s and keeps only those that pass the globe
 * check.
 */
public class DataReceivement {

    private Handler handler = new Handler();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    private Thread threadReceberDados;
    private int cod = 0;
    private static boolean contReceberDados = true;
    public static XMLObjList xmlObjList;
    public static boolean set_and_save;
    private double somaTempArValida = 0;

    DataReceivement() {

        contReceberDados = true;
        xmlObjList = new XMLObjList();

        if (!getXmlObjList().getXmlClassList().isEmpty()) {
            getXmlObjList().getXmlClassList().clear();
        }
        BluetoothActivity.alertData();

        // The sleep and the socket reads run off the UI thread, so a slow device cannot freeze it.
        // The dialogs are posted to the handler, which is bound to the thread that built this
        // object, so that thread needs a looper.
        threadReceberDados = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (BluetoothActivity.validaProgressDialogDataIncrement()) {

                        Thread.sleep(6000);
                        BluetoothActivity.incrementProgressDialogData();
                        receberDados();

                        BluetoothActivity.fimProgressDialogData();

                    }
                    // The last reading ended the reception: this call shows its end.
                    receberDados();
                } catch (InterruptedException e) {
                    BluetoothActivity.alertaErro(e);
                }
            }
        });
        threadReceberDados.start();
    }

    public static void setContReceberDados(boolean contReceberDados) {
        DataReceivement.contReceberDados = contReceberDados;
    }

    public static XMLObjList getXmlObjList() {
        return xmlObjList;
    }

    private void receberDados() {

        if (getcontReceberDados()) {
            if (Connection.getBluetoothSocket() != null) {
                try {

                    InputStream receber = Connection.getBluetoothSocket().getInputStream();
                    // Bytes already waiting are read and discarded, so the three fields below
                    // start from fresh data.
                    int bufferSize = receber.available();
                    if (bufferSize > 0) {
                        byte[] buffer = new byte[bufferSize];
                        receber.read(buffer);
                    }

                    // Three fixed 5-character fields arrive in this order: air, globe, humidity.
                    // Each read blocks until a byte arrives, and its count is not checked. The
                    // text must parse as a double, e.g. "25.30"; a reading that does not is dropped.
                    byte[] Buffer = new byte[1];
                    String tempArRecebido = "";
                    for (int i = 0; i < 5; i++) {
                        receber.read(Buffer);
                        tempArRecebido += new String(Buffer);
                    }

                    String tempGlRecebido = "";
                    for (int i = 0; i < 5; i++) {
                        receber.read(Buffer);
                        tempGlRecebido += new String(Buffer);
                    }

                    String umidRelRecebido = "";
                    for (int i = 0; i < 5; i++) {
                        receber.read(Buffer);
                        umidRelRecebido += new String(Buffer);
                    }

                    double tempGlobo = Double.parseDouble(tempGlRecebido);
                    double tempAr = Double.parseDouble(tempArRecebido);
                    // Humidity is parsed here too, before any list takes the reading, so a garbled
                    // field cannot leave the lists of different lengths.
                    Double.parseDouble(umidRelRecebido);

                    // With an air temperature of 25.00, globe values from 22.00 to 40.00 are kept.
                    // Anything else is dropped without being stored.
                    if (!(tempGlobo > (tempAr + 15) || tempGlobo < (tempAr - 3))) {   //tempGlobo tem que estar entre tempAr-3 e tempAr+15

                        Calendar calendar = Calendar.getInstance();

                        BluetoothActivity.getDataArrayLists().setArrayListTempAr(tempArRecebido);
                        BluetoothActivity.getDataArrayLists().setArrayListTempGlobo(tempGlRecebido);
                        BluetoothActivity.getDataArrayLists().setArrayListUmidRel(umidRelRecebido);
                        BluetoothActivity.getDataArrayLists().setArrayListCalendar(simpleDateFormat.format(calendar.getTime()));

                        // Only "en" gets English text; every other language gets the Portuguese
                        // text.
                        switch (Locale.getDefault().getLanguage()) {
                            case "en":
                                BluetoothActivity.getDataArrayLists().setArrayPresentation("\nAir Temperature: " + tempArRecebido + " ºC \n\n"
                                        + "Globe Temperature: " + tempGlRecebido + " ºC \n\n" + "Relative Humidity: "
                                        + umidRelRecebido + " % \n");
                                break;
                            default:
                                BluetoothActivity.getDataArrayLists().setArrayPresentation("\nTemperatura do Ar: " + tempArRecebido + " ºC \n\n"
                                        + "Temperatura de Globo Negro: " + tempGlRecebido + " ºC \n\n" + "Umidade Relativa: "
                                        + umidRelRecebido + " % \n");
                                break;
                        }

                        // cod grows only for accepted readings, so the codes stay consecutive. The
                        // time matches the calendar list because both use the same instance.
                        getXmlObjList().setXmlClassList(new XMLClass(++cod, simpleDateFormat.format(calendar.getTime()),
                                tempArRecebido, tempGlRecebido, umidRelRecebido));

                        somaTempArValida += Double.parseDouble(tempArRecebido);

                    }

                } catch (IOException e) {
                    // Filling the progress bar to its maximum marks the session as finished after
                    // a socket error.
                    BluetoothActivity.getProgressDialog().setProgress(BluetoothActivity.getProgressDialog().getMax());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BluetoothActivity.alertaErroSocket();
                        }
                    });
                } catch (NumberFormatException e) {
                    // A garbled field drops the reading, as a failed globe check does.
                }
            }
        } else {
            // The worker runs this after its loop, so the interrupt finds no pending sleep; it
            // only marks the reception as over.
            threadReceberDados.interrupt();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BluetoothActivity.alertaVisDados();
                    BluetoothActivity.ring.start();
                }
            });
        }
    }

    public boolean getcontReceberDados() {
        return contReceberDados;
    }
}
