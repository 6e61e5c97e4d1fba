/*
 * Entry screen where the user picks the data source: the remote-device button opens
 * BluetoothActivity, and the manual button first clears BluetoothActivity.dataFromPortableDevice
 * and then opens DefineIndividuo. The header image is swapped for an English one when the device
 * language is English. Full-screen immersive flags are reapplied each time the window gains focus.
 */
package com.midelio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Locale;

public class EntradaDados extends AppCompatActivity {

    /**
     * Kept from onCreate so the focus handler can set the system UI flags on the decor view.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada_dados);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView imageView = (ImageView)findViewById(R.id.imageViewDados);

        // Only the language code "en" gets the English image; every other language keeps the image
        // from the layout.
        if (Locale.getDefault().getLanguage().equals("en")) {
            imageView.setImageResource(R.drawable.text_dados_en);
        }

        view = getWindow().getDecorView();

        Button disp_remoto, manual;

        disp_remoto = (Button)findViewById(R.id.button_disp_remoto);
        manual = (Button)findViewById(R.id.button_manual);

        disp_remoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EntradaDados.this, BluetoothActivity.class);
                startActivity(intent);
            }
        });

        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the data as typed in by hand before the subject screen opens; the remote
                // button does not change this flag here.
                BluetoothActivity.dataFromPortableDevice = false;

                Intent intent = new Intent(EntradaDados.this, DefineIndividuo.class);
                startActivity(intent);

            }
        });

    }
    //Modo imersivo em tela cheia
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain, so the status bar hides again after the user returns from
        // another screen or dialog.
        if(hasFocus) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
