/*
 * Runs the screen that links the phone to a portable Bluetooth device and starts data collection
 * from it, keeping connection state, dialogs and views in static fields so Connection can reach
 * them without an instance. onCreate fills those statics and wires the buttons, and each new
 * instance overwrites what the previous one left. Connecting goes through
 * progressDialogConnection, which shows a waiting dialog and starts a Connection worker; that
 * worker later sets connectionAvailability and calls back into the static notify, status and
 * dismiss methods. Collection needs a live connection: setnDados picks the sample count,
 * progressDialogData builds a progress dialog sized to it, and the static progress methods advance
 * and close that dialog.
 */
package com.midelio;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class BluetoothActivity extends AppCompatActivity {

    /**
     * Set once when the class loads and shared by every instance. getDefaultAdapter returns null
     * on hardware without Bluetooth, and the methods that use it do not check for null.
     */
    private static BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();    //Obter adapter bluetooth padrão do device
    private String servername = "HC-06";
    private BluetoothDevice server = null;
    /**
     * Sample count used as the progress dialog's maximum. It stays 0 until a spinner item is
     * selected in setnDados.
     */
    private short nDados;
    private static AlertDialog.Builder ALR_VIS_DADOS;
    private static AlertDialog.Builder ALR_ERRO;
    private static AlertDialog.Builder ALR_ERRO_SOCKET;
    private static NotificationManager notificationManager;
    public static String alertConnectionOnTitle;
    public static String alertErrorConnectionTitle;
    public static String alertErrorConnectionMessage;
    public static String alertConnectionOnMessage;
    public static String textStatusConnectionOn;
    /**
     * These views are static, so the static status and visibility methods act on the views of
     * whichever instance ran onCreate last.
     */
    private static TextView textViewStatusCo;
    private static TextView textViewTime;
    private static Spinner spinnerTime;
    private static Button buttonTime;
    public static ToneGenerator toneGenerator;
    public static MediaPlayer ring;
    private static ProgressDialog progressDialog;
    private static ProgressDialog progressDialogConn;
    /**
     * Becomes true only after Connection's connect() returns. Connecting, receiving data and
     * disconnecting all check it first.
     */
    private static boolean connectionAvailability = false;
    public static String alertErrorSocketMessage;
    private static DataArrayLists dataArrayLists = new DataArrayLists();
    public static ArrayList<String> arrayList;
    private static ArrayList<String> arrayListaDados;
    public static boolean dataFromPortableDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Button buttonConnection = (Button) findViewById(R.id.buttonCONN);
        final Button buttonListaDados = (Button) findViewById(R.id.buttonListaDadosNew);
        final Button buttonDesconexao = (Button) findViewById(R.id.buttonDESC);
        final Button buttonData = (Button) findViewById(R.id.buttonREC);
        textViewStatusCo = (TextView) findViewById(R.id.textViewStatusConexao);
        textViewTime = (TextView) findViewById(R.id.textTime);
        spinnerTime = (Spinner) findViewById(R.id.spinnerTime);
        buttonTime = (Button) findViewById(R.id.buttonTime);
        
        // Connecting and disconnecting each play their own tone. The tone generator and player
        // of an earlier instance of this screen are released before these replace them.
        if (toneGenerator != null) toneGenerator.release();
        if (ring != null) ring.release();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);     //Tons no canal de notificacao com volume máximo
        ring = MediaPlayer.create(BluetoothActivity.this, R.raw.oringzw442);

        alertConnectionOnTitle = getResources().getString(R.string.titulo_con_disp_portatil); //Inicializando Strings
        alertConnectionOnMessage = getResources().getString(R.string.text_con_disp_portatil);
        textStatusConnectionOn = getResources().getString(R.string.titulo_status_con);
        alertErrorConnectionTitle = getResources().getString(R.string.titulo_erro_con);
        alertErrorConnectionMessage = getResources().getString(R.string.text_erro_con);
        alertErrorSocketMessage = getResources().getString(R.string.mensagem_erro_recebimento_dados);

        ALR_VIS_DADOS = new AlertDialog.Builder(this);
        ALR_VIS_DADOS.setCancelable(false);
        ALR_VIS_DADOS.setTitle(getResources().getString(R.string.titulo_transf_dado_bt));
        ALR_VIS_DADOS.setMessage(getResources().getString(R.string.message_transf_dado_bt));
        ALR_VIS_DADOS.setPositiveButton(getResources().getString(R.string.titulo_bt_ver_dados_bt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                listaDadosBluetooth();
            }
        });
        ALR_VIS_DADOS.setNegativeButton(getResources().getString(R.string.titulo_bt_definir_individuo_bt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(BluetoothActivity.this, DefineIndividuo.class);
                startActivity(intent);
            }
        });
        
        // ALR_ERRO is shared, so each alertaErro sets its own title: the exception ones set the
        // generic title, also set once below.
        ALR_ERRO = new AlertDialog.Builder(this);    //Colocando AlertDialog
        ALR_ERRO.setCancelable(false);
        ALR_ERRO_SOCKET = new AlertDialog.Builder(this);
        ALR_ERRO_SOCKET.setCancelable(false);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        ALR_ERRO.setPositiveButton("OK", null);
        ALR_ERRO.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));
        ALR_ERRO_SOCKET.setPositiveButton(getResources().getString(R.string.titulo_bt_redefinir_coleta_bt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Desconectar();
            }
        });
        ALR_ERRO_SOCKET.setTitle(getResources().getString(R.string.titulo_alerta_perda_sinal));

        // Fresh lists replace the static ones on every onCreate, so a recreated screen drops what
        // the old lists held.
        arrayList = new ArrayList<>();
        arrayListaDados = new ArrayList<>();
        // The screen starts in the disconnected state, shown in red, before any connect attempt.
        setTextViewStatusConnectionOff(getResources().getString
                (R.string.titulo_status_descon),"#C62828");

        // If btStatusON throws, for example on a null adapter, none of the four click listeners
        // below are attached, and the catch only shows the error dialog.
        try {
            //Botao Conectar
            btStatusON();
            buttonConnection.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialogConnection();
                }
            });

            //Botão desconectar
            buttonDesconexao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Desconectar();
                }
            });

            //Botao Receber dados
            buttonData.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    setnDados();

                }
            });

            //Botao Listar dados
            buttonListaDados.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {

                    listaDadosBluetooth();

                }
            });
        } catch (Exception e) {
            alertaErro(e);
        }
    }

    /**
     * Shared by the list button and the positive button of ALR_VIS_DADOS. ListaDados opens only
     * when DataArrayLists.getArrayListTempAr() has entries; otherwise the empty-list title and
     * text are shown through ALR_ERRO.
     */
    public void listaDadosBluetooth() {
        try {
            if(!DataArrayLists.getArrayListTempAr().isEmpty() ) {
                Intent intent = new Intent(BluetoothActivity.this, ListaDados.class);
                startActivity(intent);
            }
            else {
                alertaErro(getResources().getString(R.string.titulo_lista_dados_vazia),
                        getResources().getString(R.string.text_lista_dados_vazia));
            }
        } catch (Exception e) {
            alertaErro(e);
        }
    }

    public static BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * progressDialog is assigned only in progressDialogData. This method, the increment, finish
     * and validation methods below all throw NullPointerException if called before it.
     * progressDialogData builds the dialog but does not show it, which is why this show call is
     * needed.
     */
    public static void alertData() {
        // mostra o progress bar dialog na tela
        progressDialog.show();
    }

    public static void incrementProgressDialogData() {
                    /* Incrementa o progresso em 1 */
        progressDialog.incrementProgressBy(1);
    }

    /**
     * Acts only once progress equals the maximum. For example, with nDados 50, the fiftieth
     * increment makes 50 == 50, so the dialog is dismissed and false is passed to
     * DataReceivement.setContReceberDados. Earlier calls do nothing.
     */
    public static void fimProgressDialogData() {
        try {
            if ( progressDialog.getProgress() == progressDialog.getMax())
            {
                progressDialog.dismiss();
                DataReceivement.setContReceberDados(false);
            }
        }catch(Exception e){
            alertaErro(e);
        }
    }

    public static void viewTimeVisibility () {
        textViewTime.setVisibility(View.INVISIBLE);
        spinnerTime.setVisibility(View.INVISIBLE);
        buttonTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Lets callers stop incrementing at the limit. With max 50 it is true for progress 0 through
     * 49. With max 0 it is never true.
     */
    public static boolean validaProgressDialogDataIncrement (){
        return  progressDialog.getProgress() < progressDialog.getMax();
    }

    /**
     * Connection calls this from its worker once the connect attempt is over.
     */
    public static void progressDialogDismiss () {
        progressDialogConn.dismiss();
    }
    public static void alertaErro(Exception e) {
        ALR_ERRO.setTitle(R.string.titulo_alertdialog_erro).setMessage(e.toString()).show();
    }

    /**
     * This overload and the InterruptedException one below do the same as the Exception version.
     * Java picks the most specific overload for the argument's type.
     */
    public static void alertaErro(IOException e) {
        ALR_ERRO.setTitle(R.string.titulo_alertdialog_erro).setMessage(e.toString()).show();
    }

    public static void alertaErro(InterruptedException e) {
        ALR_ERRO.setTitle(R.string.titulo_alertdialog_erro).setMessage(e.toString()).show();
    }

    public static void alertaErro(String titulo, String mensagem) {
        ALR_ERRO.setTitle(titulo).setMessage(mensagem).show();
    }

    /**
     * Shows the connection-failure title and text loaded in onCreate. Connection posts this call
     * to its handler when connect() throws.
     */
    public static void alertaErro() {
        ALR_ERRO.setTitle(alertErrorConnectionTitle).setMessage(alertErrorConnectionMessage).show();
    }

    /**
     * ALR_ERRO_SOCKET keeps the title set in onCreate, and its only button calls Desconectar on
     * the instance that built it.
     */
    public static void alertaErroSocket() {
        ALR_ERRO_SOCKET.setMessage(alertErrorSocketMessage).show();
    }

    /**
     * show() does not block, so dataFromPortableDevice becomes true as soon as the dialog appears,
     * before the user picks either button.
     */
    public static void alertaVisDados() {
        ALR_VIS_DADOS.show();
        dataFromPortableDevice = true;
    }

    public static boolean isConnectionAvailability() {
        return connectionAvailability;
    }

    public static void setConnectionAvailability(boolean conn) {
        connectionAvailability = conn;
    }

    public static DataArrayLists getDataArrayLists() {
        return dataArrayLists;
    }

    /**
     * Static so Connection can call it. A failure falls back to a dialog with an empty title.
     */
    public static void notifyConnectionOn(){
        try {
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_INTERCEPT);
            alertaErro(alertConnectionOnTitle, alertConnectionOnMessage);
        } catch (Exception e) {
            alertaErro("",e.toString());
        }
    }

        /**
         * Not static, because it reads resources from this instance. It reuses the portable-device
         * connection title with the disconnect text.
         */
        public void notifyConnectionOff () {
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_CONFIRM);
            alertaErro(getResources().getString(R.string.titulo_con_disp_portatil),
                    getResources().getString(R.string.text_desc_disp_portatil));
    }

    /**
     * With b false only the colour changes and the current text stays. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, such as a missing '#'.
     */
    public static void setTextViewStatusConnectionOn (boolean b,String color)
    {
        if (b)
        {
            textViewStatusCo.setText(textStatusConnectionOn);
        }

        textViewStatusCo.setTextColor(Color.parseColor(color));
    }

    public static void setTextViewStatusConnectionOff (String StringText, String color)
    {
        textViewStatusCo.setText(StringText);
        textViewStatusCo.setTextColor(Color.parseColor(color));
    }

    //Solicita visibilidade do BT se o adaptador nao estiver em descoberta
    public void btStatusON() {
        // isDiscovering reports whether the adapter is scanning for devices. Only when it is not
        // does the discoverable request below go out.
        if (!getmBluetoothAdapter().isDiscovering()) {
            btDiscovering();
        }
    }

    // Torna o aparelho visivel via BT por 300 segundos
    public void btDiscovering() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
        // Opens the system prompt that asks the user to allow discoverability. The user's answer
        // is not read anywhere in this class.
        startActivity(discoverableIntent);
    }

    public void Desconectar() {

        // Only a connection that is both flagged available and holds a socket is torn down. Any
        // other state, such as a failed connect, just shows the toast.
        if (Connection.getBluetoothSocket() != null && isConnectionAvailability() == true) {
            try {
                // Closes the socket before clearing the shared state. If close throws IOException,
                // the steps after it are skipped, so the socket reference stays set and the flag
                // stays true.
                Connection.getBluetoothSocket().close();
                Connection.setNullBluetoothSocket();
                setConnectionAvailability(false);
                notifyConnectionOff();
                setTextViewStatusConnectionOff(getResources().getString(R.string.titulo_status_descon),"#C62828");

            } catch (IOException e) {
                alertaErro(e);
            }
        } else {
            Toast.makeText(BluetoothActivity.this, getResources().getString(R.string.titulo_encerrar_conn), Toast.LENGTH_LONG).show();
        }
    }

    public void progressDialogDataValidation (){
        // Only a live connection may start collection. DataArrayLists.clearAll runs first so the
        // new run does not mix with earlier data.
        if (isConnectionAvailability()) {
            DataArrayLists.clearAll();
            progressDialogData();
        }
        else {
            alertaErro(getResources().getString(R.string.titulo_erro_rec_dados),
                    getResources().getString(R.string.text_erro_rec_dados));
        }
    }

    public void progressDialogData() {
        // A new dialog is built on every run and replaces the static one, so the static progress
        // methods always act on the latest run.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.titulo_transf_dado_bt));
        progressDialog.setMessage(getResources().getString(R.string.text_transf_dado));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        // The maximum is the count chosen in setnDados. If none was chosen, it is 0, which
        // fimProgressDialogData treats as already complete.
        progressDialog.setMax(nDados);
        progressDialog.setCanceledOnTouchOutside(false);
        // DataReceivement is constructed only after progressDialog is fully set up. The instance
        // itself is not kept.
        new DataReceivement();
    }

    public void progressDialogConnection() {

        // Needs Bluetooth enabled and no current connection. The same Bluetooth-disabled message
        // is shown when either condition fails.
        if (getmBluetoothAdapter().isEnabled() && isConnectionAvailability() == false ) {
            // progressDialogConn is assigned before Connection starts its worker, so the worker's
            // later call to progressDialogDismiss finds this dialog.
            progressDialogConn = new ProgressDialog(BluetoothActivity.this);
            new Connection(this);
            progressDialogConn.setMessage(getResources().getString(R.string.titulo_conectando_disp));
            progressDialogConn.show();
        } else {
            alertaErro(getResources().getString(R.string.titulo_erro_con),
                    getResources().getString(R.string.text_bluetooth_desat));
        }
    }

    /**
     * Only reveals the time controls and fills the spinner. Collection itself starts from
     * buttongetData.
     */
    public void setnDados() {
        textViewTime.setVisibility(View.VISIBLE);
        spinnerTime.setVisibility(View.VISIBLE);
        buttonTime.setVisibility(View.VISIBLE);

        final ArrayList <String> stringArrayList = new ArrayList<>();
        stringArrayList.add("1");
        stringArrayList.add("2");
        stringArrayList.add("5");
        stringArrayList.add("10");
        stringArrayList.add("15");
        stringArrayList.add("20");
        stringArrayList.add("30");
        stringArrayList.add("40");
        stringArrayList.add("50");
        stringArrayList.add("60");

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                stringArrayList);

        spinnerTime.setAdapter(stringArrayAdapter);
        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long id) {
                // Each label is multiplied by ten to give the count, so "15" gives 150 and "60"
                // gives 600. All values fit in a short. The default case sets 10 for any label not
                // listed.
                switch (stringArrayList.get(index)) {
                    case "1":
                        nDados = 10;
                        break;
                    case "2":
                        nDados = 20;
                        break;
                    case "5":
                        nDados = 50;
                        break;
                    case "10":
                        nDados = 100;
                        break;
                    case "15":
                        nDados = 150;
                        break;
                    case "20":
                        nDados = 200;
                        break;
                    case "30":
                        nDados = 300;
                        break;
                    case "40":
                        nDados = 400;
                        break;
                    case "50":
                        nDados = 500;
                        break;
                    case "60":
                        nDados = 600;
                        break;
                    default:
                        nDados = 10;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    /**
     * Starts collection, or shows an error when there is no connection, and then hides the time
     * controls again through viewTimeVisibility.
     */
    public void buttongetData (View view) {
        progressDialogDataValidation();
        viewTimeVisibility();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item opens SettingsActivityOneScreen. Every item, including settings, is
        // still passed on to the superclass.
        if (id == R.id.settings) {
            startActivity(new Intent(this, SettingsActivityOneScreen.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
