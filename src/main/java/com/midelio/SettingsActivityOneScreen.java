/*
 * Loads the GIF mode, image count, GIF speed and the two portable-device codes from
 * MainActivity.sharedPreferences into the form, and on save writes all five back and closes.
 * Changing the image count also resets InterpolationResult's static array of GIF image names.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

/**
 * Shows the five preferences MainActivity writes on first run, and saves them back.
 */
public class SettingsActivityOneScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_one_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Switch switchGifMode = (Switch) findViewById(R.id.switch_gif_mode);
        final EditText editTextQuantImages = (EditText) findViewById(R.id.edt_quant_images);
        final EditText editTextVelGif = (EditText) findViewById(R.id.edt_vel_gif);
        final EditText editTextDeviceCode = (EditText) findViewById(R.id.edt_portable_device_code);
        final EditText editTextModuleCode = (EditText) findViewById(R.id.edt_portable_module_code);
        Button buttonSalvar = (Button) findViewById(R.id.bt_salvar_settings);

        // The defaults false, 0 and empty text apply only when a key has never been written.
        switchGifMode.setChecked(MainActivity.sharedPreferences.getBoolean("GIF_MODE", false));
        editTextQuantImages.setText(String.valueOf(MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0)));
        editTextVelGif.setText(String.valueOf(MainActivity.sharedPreferences.getInt("VEL_GIF", 0)));
        editTextDeviceCode.setText(MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", ""));
        editTextModuleCode.setText(MainActivity.sharedPreferences.getString("PORTABLE_MODULE_CODE", ""));

        buttonSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantImages = editTextQuantImages.getText().toString();
                String velGif = editTextVelGif.getText().toString();
                // Only the two numeric fields are required; the device and module codes may be
                // saved empty. On an error the screen stays open and keeps what was typed.
                if (quantImages.equals("") || velGif.equals("")) {
                    new AlertDialog.Builder(SettingsActivityOneScreen.this).setCancelable(false).setPositiveButton("OK", null)
                            .setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                            .setMessage(getResources().getString(R.string.texto_alertdialog_erro)).show();
                } else {
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    MainActivity.sharedPreferences.edit()
                            .putBoolean("GIF_MODE", switchGifMode.isChecked())
                            .putInt("QUANT_IMAGES", Integer.parseInt(quantImages))
                            .putInt("VEL_GIF", Integer.parseInt(velGif))
                            .putString("PORTABLE_DEVICE_CODE", editTextDeviceCode.getText().toString())
                            .putString("PORTABLE_MODULE_CODE", editTextModuleCode.getText().toString())
                            .apply();
                    // Example: with 5 names stored and 8 entered, the array becomes a new
                    // String[8] and the count of images made restarts at 0, while entering 5 again
                    // keeps the existing names.
                    if (InterpolationResult.gifsNames.length != Integer.parseInt(quantImages)) { // a new count starts the images again
                        InterpolationResult.gifsNames = new String[Integer.parseInt(quantImages)];
                        InterpolationResult.NUM_IMAGES = 0;
                    }
                    // Closes only after a successful save, returning to the previous screen.
                    finish();
                }
            }
        });
    }
}
