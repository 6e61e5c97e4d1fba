/*
 * Drives the portable-device screen end to end on Robolectric's Bluetooth shadows. The settings
 * screen stores a MAC, the home screen's buttons open BluetoothActivity, and the tests press its
 * connect, disconnect, receive and list buttons. Connecting and receiving run off the main thread,
 * so the tests sleep and then idle the main looper to run the UI work those threads posted.
 * Dialogs and toasts are read back through the shadows. Static state in BluetoothActivity,
 * Connection and DataArrayLists outlives a test, so reset clears it first and stopDevice ends the
 * feeding thread.
 */
package com.midelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The portable device: Robolectric's Bluetooth shadows, the socket's input fed by a thread that
 * plays the device. Readings come every 6 s, so the reception test takes about 70 s.
 */
@RunWith(RobolectricTestRunner.class)
public class PortableDeviceTest {

    /**
     * The thread that plays the device in the reception test; it stays null in the tests that
     * start none.
     */
    private Thread device;

    @Before
    public void reset() {
        // Gives every data source an empty MediaInfo, so the shadowed MediaPlayer accepts any
        // sound the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        BluetoothActivity.setConnectionAvailability(false);
        BluetoothActivity.dataFromPortableDevice = false;
        Connection.setNullBluetoothSocket();
        DataArrayLists.clearAll();
    }

    @After
    public void stopDevice() {
        // The interrupt wakes the thread from its sleep, the InterruptedException lands in its
        // catch, and the loop ends.
        if (device != null) device.interrupt();
    }

    /** Saves the MAC on the settings screen, then home -> device button -> BluetoothActivity. */
    private BluetoothActivity openBluetooth(String mac, boolean enabled) {
        SettingsActivityOneScreen settings = SettingsActivityOneScreenTest.openSettings();
        SettingsActivityOneScreenTest.type(settings, R.id.edt_portable_device_code, mac);
        settings.findViewById(R.id.bt_salvar_settings).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fab opens the home menu, and its fab2 button then starts BluetoothActivity, which next
        // confirms.
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.fab2).performClick();
        BluetoothActivity bluetooth = (BluetoothActivity) next(main, BluetoothActivity.class);
        enable(enabled);
        return bluetooth;
    }

    /** BluetoothActivity keeps the adapter of the first test in this JVM; the socket asks the default one. */
    private static void enable(boolean enabled) {
        shadowOf(BluetoothActivity.getmBluetoothAdapter()).setEnabled(enabled);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // Runs the main thread's posted work so that a startActivity queued by a click has
        // happened.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built with that intent, so it gets the intent's extras just as a real
        // start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void connect(BluetoothActivity bluetooth) throws InterruptedException {
        bluetooth.findViewById(R.id.buttonCONN).performClick();
        // 2.3 s gives the background connection time to finish; idling the looper then applies the
        // status text and the dialog it posted.
        Thread.sleep(2300);
        ShadowLooper.idleMainLooper();
    }

    private static String status(BluetoothActivity bluetooth) {
        return ((TextView) bluetooth.findViewById(R.id.textViewStatusConexao)).getText().toString();
    }

    private static String alert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Joined as "title: message", the form every alert assertion compares against.
        return shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity click(Activity list, int position, Class<? extends Activity> type) {
        ShadowLooper.idleMainLooper();
        // Idling first lets the list's adapter fill before the row is clicked.
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(position);
        return next(list, type);
    }

    @Test
    public void connectsToTheSavedMacAndDisconnects() throws Exception {
        BluetoothActivity bluetooth = openBluetooth("00:11:22:AA:BB:CC", true);
        assertEquals("Desconectado", status(bluetooth));
        bluetooth.findViewById(R.id.buttonCONN).performClick();
        Thread.sleep(2300);
        assertTrue(BluetoothActivity.isConnectionAvailability()); // connected off the main thread, which has not run since
        ShadowLooper.idleMainLooper();
        assertEquals("Conectado", status(bluetooth));
        assertEquals("00:11:22:AA:BB:CC", Connection.getBluetoothDeviceRemote().getAddress());
        assertEquals("Dispositivo portátil: Dispositivo portátil conectado.", alert());
        assertEquals(37, ShadowToneGenerator.getPlayedTones().get(0).type());

        bluetooth.findViewById(R.id.buttonDESC).performClick();
        assertEquals("Desconectado", status(bluetooth));
        assertEquals("Dispositivo portátil: Dispositivo portátil desconectado.", alert());
        // Disconnecting drops the socket and clears the static availability flag.
        assertNull(Connection.getBluetoothSocket());
        assertFalse(BluetoothActivity.isConnectionAvailability());
    }

    @Test
    public void emptyListNoConnectionBluetoothOffAndInvalidMacAreRefused() throws Exception {
        // The hex is lower-case, so the connect attempt below ends in the invalid-MAC toast;
        // Bluetooth also starts out disabled.
        BluetoothActivity bluetooth = openBluetooth("00:11:22:aa:bb:cc", false);
        bluetooth.findViewById(R.id.buttonListaDadosNew).performClick();
        assertEquals("Lista vazia: Nenhum dado foi recebido.", alert());

        // With no connection, starting reception ends in the receive-error alert.
        bluetooth.findViewById(R.id.buttonREC).performClick();
        bluetooth.findViewById(R.id.buttonTime).performClick();
        assertEquals("Erro no recebimento: Não foi possível receber os dados.", alert());

        bluetooth.findViewById(R.id.buttonCONN).performClick();
        assertEquals("Erro de conexão: O Bluetooth está desativado.", alert());

        // The attempt reaches the MAC check only once Bluetooth is enabled.
        enable(true);
        connect(bluetooth);
        assertEquals("MAC Address Inválido", ShadowToast.getTextOfLatestToast());
        assertEquals("Desconectado", status(bluetooth));
        assertFalse(BluetoothActivity.isConnectionAvailability());
    }

    @Test
    public void receivesTenReadingsListsTheEightGoodOnesAndComputesFromTheirAverages() throws Exception {
        BluetoothActivity bluetooth = openBluetooth("00:11:22:AA:BB:CC", true);
        connect(bluetooth);
        // air, globe, humidity; the third globe is below air - 3, the first two are on the limits,
        // the sixth humidity is garbled
        final String[] readings = {"25.0022.0050.00", "26.0041.0070.00", "30.0026.9099.00", "27.0030.0055.00",
                "28.0031.0065.00", "29.0032.006o.00", "30.0033.0060.00", "31.0033.0060.00", "32.0035.0060.00",
                "33.0039.0060.00"};
        // The app reads from in, and bytes written to out are fed into in, so a write to out is
        // the device sending.
        final InputStream in = Connection.getBluetoothSocket().getInputStream();
        final OutputStream out = shadowOf(Connection.getBluetoothSocket()).getInputStreamFeeder();
        // The app drops the bytes waiting before each reading, so the device sends each one twice.
        device = new Thread(() -> {
            try {
                for (int i = 0; ; i++) {
                    // i / 2 sends each reading twice: i = 0 and 1 send reading 0, i = 2 and 3 send
                    // reading 1, and % wraps back to the start after twenty writes. After each
                    // write the thread waits until the app has read everything.
                    out.write(readings[i / 2 % readings.length].getBytes());
                    while (in.available() > 0) Thread.sleep(5);
                }
            } catch (Exception e) {
                // stopped
            }
        });
        device.start();

        // REC arms reception and Time starts it under the progress dialog; its max of 10 matches
        // the ten readings.
        bluetooth.findViewById(R.id.buttonREC).performClick();
        ShadowLooper.idleMainLooper();
        bluetooth.findViewById(R.id.buttonTime).performClick();
        ProgressDialog progress = BluetoothActivity.getProgressDialog();
        assertTrue(progress.isShowing());
        assertEquals(10, progress.getMax());
        Thread.sleep(8000); // the first reading: 6 s, then up to 1 s in the pipe's wait
        assertEquals(1, DataArrayLists.getArrayListTempAr().size()); // read off the main thread, which has not run since
        Dialog end = progress;
        // end stays the progress dialog until a different dialog, the closing alert, becomes the
        // latest one. The loop gives up after 90 s.
        for (long t = System.currentTimeMillis(); end instanceof ProgressDialog && System.currentTimeMillis() - t < 90000; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            end = ShadowAlertDialog.getLatestDialog();
        }
        assertFalse(progress.isShowing());
        assertEquals("Transferência de dados: Os dados foram recebidos. O que deseja fazer?", alert());
        // Eight of the ten are kept: the third reading (globe 26.90 below 30.00 - 3) and the sixth
        // (garbled humidity) are dropped from both lists. Averages: air 232 / 8 = 29.00, humidity
        // 480 / 8 = 60.00.
        assertEquals(8, DataArrayLists.getArrayListTempAr().size());
        assertEquals(8, DataArrayLists.getArrayListUmidRel().size());

        // Define subject -> cattle: ITU (at once) from the averages 29.00 °C and 60.00 %
        ((AlertDialog) end).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The closing alert's negative button leads to DefineIndividuo.
        Activity define = next(bluetooth, DefineIndividuo.class);
        ShadowLooper.idleMainLooper();
        shadowOf((ListView) define.findViewById(R.id.listView_define_individuo)).performItemClick(2);
        Activity indices = next(define, ListaIndices.class);
        Activity itu = click(indices, 0, ResultIndTempUmid.class);
        assertEquals("29.00", text(itu, R.id.label_temp_ar));
        assertEquals("60.00", text(itu, R.id.label_umid_rel));
        // 78.44 is the index reached from 29.00 and 60.00, and it falls in the mild heat-stress
        // band.
        assertEquals("78.44", text(itu, R.id.label_temp_globo_result));
        assertEquals("Estresse por calor brando", text(itu, R.id.label_tempefetiva_result2));
        Activity itgu = click(indices, 1, ResultIndTempGlobo.class);
        // The globe average: 22, 41, 30, 31, 33, 33, 35 and 39 sum to 264, and 264 / 8 = 33.00.
        assertEquals("33.00", text(itgu, R.id.label_temp_globo));

        // poultry ITGU and the human IBUTG entry screens are filled in
        shadowOf((ListView) define.findViewById(R.id.listView_define_individuo)).performItemClick(1);
        Activity aves = click(next(define, ListaIndices.class), 1, ActivityEntradaManualITGUAves.class);
        // The manual entry screens receive whole numbers, 29 rather than 29.00.
        assertEquals("29", text(aves, R.id.entrada_edt_tempar_itgu_aves));
        assertEquals("33", text(aves, R.id.entrada_edt_tempglobo_itgu_aves));
        assertEquals("60", text(aves, R.id.entrada_edt_umidrel_itgu_aves));
        shadowOf((ListView) define.findViewById(R.id.listView_define_individuo)).performItemClick(0);
        Activity ibutg = click(next(define, ListaIndices.class), 1, ActivityEntradaManualIBUTG.class);
        assertEquals("33", text(ibutg, R.id.entrada_edt_tempGlobo));

        // Back on the device screen: the data list, nine rows with their times, and its indices
        bluetooth.findViewById(R.id.buttonListaDadosNew).performClick();
        Activity dados = next(bluetooth, ListaDados.class);
        ListAdapter rows = ((ListView) dados.findViewById(R.id.listView)).getAdapter();
        // One row for each kept reading.
        assertEquals(8, rows.getCount());
        for (int i = 0; i < 8; i++) {
            assertTrue(rows.getItem(i).toString().matches("(?s)\\d\\d:\\d\\d:\\d\\d\\n.*"));
            // Each row starts with the time stored for the same reading in the calendar list, in
            // hh:mm:ss form, then a line break and its values.
            assertTrue(rows.getItem(i).toString().startsWith(DataArrayLists.getArrayListCalendar().get(i)));
        }
        // Row 1 is the second reading, whose globe value of 41.00 was kept.
        assertTrue(rows.getItem(1).toString().contains("41.00"));
        dados.findViewById(R.id.bt_indices_disp_remoto).performClick();
        Activity remoto = next(dados, ListaIndicesDispRemoto.class);
        Activity remotoItgu = click(remoto, 0, ResultIndTempGlobo.class);
        // The device-data index screen gets the same three averages as the subject path.
        assertEquals("29.00", text(remotoItgu, R.id.label_temp_ar));
        assertEquals("33.00", text(remotoItgu, R.id.label_temp_globo));
        assertEquals("60.00", text(remotoItgu, R.id.label_umid_rel));
    }
}
