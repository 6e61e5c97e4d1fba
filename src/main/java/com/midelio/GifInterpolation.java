/*
 * Shows the frames listed in InterpolationResult.gifsNames as a looping animation and, in the same
 * pass, encodes them into an in-memory animated GIF. The frame count and per-frame delay come from
 * the "QUANT_IMAGES" and "VEL_GIF" preferences. Saving writes the encoded bytes to a timestamped
 * file in the public Downloads folder, and sharing sends that file through a chooser. fileExported
 * links the two: a second save only shows a toast, and a share saves first when nothing has been
 * written yet.
 */
package com.midelio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GifInterpolation extends AppCompatActivity {

    private View view;

    /**
     * Static, so the name and path set by the last save stay visible to shareGif and to other
     * classes.
     */
    private static String nameFile;
    private static String pathFile;

    private final File directoryFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Hyphens and an underscore instead of slashes or colons keep the timestamp usable as a file
     * name.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.ENGLISH);

    /**
     * Filled once in onCreate by the encoder and written out unchanged by every save.
     */
    private ByteArrayOutputStream bos;

    /**
     * Reset in onCreate, so each new opening of this screen can save its GIF once.
     */
    private boolean fileExported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_interpolation);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        view = getWindow().getDecorView();

        fileExported = false;

        ImageView imageView = (ImageView) findViewById(R.id.gif_image_interpolation);
        AnimationDrawable animationDrawable = new AnimationDrawable();
        AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
        bos = new ByteArrayOutputStream();

        gifEncoder.start(bos);

        // With no "QUANT_IMAGES" value the count is 0, so no frames are added. Each path is
        // decoded twice: once as a Drawable for the on-screen animation and once as a bitmap for
        // the encoder.
        for(int i = 0; i < MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0); i++) {
            animationDrawable.addFrame(Drawable.createFromPath(InterpolationResult.gifsNames[i]),
                    MainActivity.sharedPreferences.getInt("VEL_GIF", 0));

            gifEncoder.addFrame(((BitmapDrawable)Drawable.createFromPath(InterpolationResult.gifsNames[i])).getBitmap());
            gifEncoder.setDelay(MainActivity.sharedPreferences.getInt("VEL_GIF", 0));
        }

        // Not one-shot, so the animation loops for as long as the screen is shown.
        animationDrawable.setOneShot(false);
        imageView.setImageDrawable(animationDrawable);
        animationDrawable.start();

        // Completes the encoding into bos; it must follow the last frame and precede any save,
        // since saveGif writes whatever bos holds.
        gifEncoder.finish();
        InterpolationResult.VIEW_GIF = false;
        InterpolationResult.NUM_IMAGES = 0;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gif_options, menu);

        return true;
    }

    /**
     * The MenuItem and View parameters let the same save and share actions be wired from the menu
     * and from layout buttons.
     */
    public void saveGif(MenuItem item) {
        saveGif();
    }

    /**
     * When nothing has been written yet, the save runs first so shareGif finds a file and a path.
     */
    public void shareGif(MenuItem item) {

        if (fileExported) {

            shareGif();

        }
        else {

            saveGif();
            shareGif();

        }
    }

    public void saveGifButton(View view) {
        saveGif();
    }

    public void shareGifButton(View view) {
        if (fileExported) {

            shareGif();

        }
        else {

            saveGif();
            shareGif();

        }
    }

    private void saveGif() {

        // A second save for the same GIF only shows a toast, so one screen never writes more than
        // one successful file.
        if (!fileExported) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.message_dialog_save_gif));
            progressDialog.setCancelable(false);

            progressDialog.show();

            // The dialog closes after a fixed 1000 ms, whatever happens with the write, which runs
            // on this thread; the saved toast shows only when the file was written.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if (fileExported) {
                        Toast.makeText(GifInterpolation.this, getResources().getString(R.string.gif_save_text),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1000);

            Calendar calendar = Calendar.getInstance();

            // The name comes from the current time, so each successful save on a new opening of
            // this screen makes a new file rather than overwriting an old one.
            setNameFile(simpleDateFormat.format(calendar.getTime()));
            File file = new File(getDirectoryFile(), getNameFile() + ".gif");

            setPathFile(file.toString());

            try {
                // The whole encoded GIF is written in one call, and the finally closes the stream
                // even if that write fails.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(bos.toByteArray());
                } finally {
                    fileOutputStream.close();
                }
                // Set only once the file is written, so a failed write can be tried again.
                fileExported = true;
            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.titulo_alertdialog_erro))
                        .setMessage(e.toString()).setPositiveButton("OK", null).show();
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.text_save_again), Toast.LENGTH_SHORT).show();
        }

    }
    public void shareGif() {

        // Only a GIF that was written is shared: after a failed save there is no file to send.
        if (!fileExported) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/gif");
        // The path is static and set only in saveGif, so it must be saved first. The callers above
        // save it first and the check above skips a failed save.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + getPathFile()));
        // The subject carries the timestamp name without the ".gif" extension.
        intent.putExtra(Intent.EXTRA_SUBJECT, getNameFile());

        startActivity(Intent.createChooser(intent, getResources().getString(R.string.text_compartilhar_gif)));

    }

    public static String getNameFile() {
        return nameFile;
    }

    public static void setNameFile(String nameFile) {
        GifInterpolation.nameFile = nameFile;
    }

    public static String getPathFile() {
        return pathFile;
    }

    public static void setPathFile(String pathFile) {
        GifInterpolation.pathFile = pathFile;
    }

    public File getDirectoryFile() {
        return directoryFile;
    }

    //Esconder os botões do rodapé
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            // Unlike the data-entry screen, this also hides the navigation bar; the sticky flag
            // lets a swipe bring the bars back for a while.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
