/*
 * Builds the home screen: one main button toggles three option buttons, their labels and a set of
 * view flippers between an open and a closed state. The isFabOpen flag holds that state and
 * animateFAB flips it. Each option button sets the shared ListaIndices.isInterpolation flag before
 * starting the next screen. The first launch also seeds default preferences in a private store
 * that other classes can reach through a static field.
 */
package com.midelio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

/**
 * Home screen. The main FAB opens and closes three option buttons. The first run also writes default
 * preferences.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * fab toggles the menu, while fab1, fab2 and fab3 are the options whose clickability follows
     * the open state.
     */
    private FloatingActionButton fab, fab1, fab2, fab3;
    private CoordinatorLayout coordinatorLayout;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward, fab_open_button, fab_close_button;
    /**
     * Starts false, so the first tap on fab runs the opening branch of animateFAB.
     */
    private Boolean isFabOpen = false;
    /**
     * Static, so it stays reachable without a reference to this activity. It is assigned in
     * onCreate and is null before the first onCreate runs.
     */
    public static SharedPreferences sharedPreferences;
    private static final String MY_PREFERENCES = "MY_PREFERENCES";
    private Button buttonManual, buttonBluetooth, buttonInterpolation;
    private View decorView;

    private ViewFlipper viewFlipper, viewFlipperA, viewFlipperB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        decorView = getWindow().getDecorView();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        // MODE_PRIVATE keeps the store readable only by this app.
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        buttonManual = (Button) findViewById(R.id.text_manual);
        buttonBluetooth = (Button) findViewById(R.id.text_bluetooth);
        buttonInterpolation = (Button) findViewById(R.id.text_interpolation);


        // animate viewflipper of the top
        viewFlipper = (ViewFlipper) findViewById(R.id.viewf);


        viewFlipperA = (ViewFlipper) findViewById(R.id.viewA);

        viewFlipperB = (ViewFlipper) findViewById(R.id.viewflipper_text);
        viewFlipperB.setAutoStart(true);
        // Each flipper advances every 4000 ms while it is flipping. animateFAB stops both flippers
        // when the menu opens and restarts them when it closes.
        viewFlipperB.setFlipInterval(4000);
        // add animation to viewflipper
        viewFlipperB.setInAnimation(this, R.anim.slide_in_from_left);
        viewFlipperB.setOutAnimation(this, R.anim.slide_out_to_right);


        // animate viewflipper of the bottom
        viewFlipperA.setAutoStart(true);
        viewFlipperA.setFlipInterval(4000);
        // add animation to viewflipper
        viewFlipperA.setInAnimation(this, R.anim.fab_open_text);
        viewFlipperA.setOutAnimation(this, R.anim.fab_close_text);



        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        fab3 = (FloatingActionButton) findViewById(R.id.fab3);

        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);

        fab_open_button = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open_button);
        fab_close_button = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close_button);

        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);


        fab.setOnClickListener(this);
        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);
        fab3.setOnClickListener(this);

        // Presence of this one key marks the defaults as written, so they are stored only once and
        // values the user later changes are not overwritten. apply() writes to disk
        // asynchronously.
        if (!sharedPreferences.contains("PORTABLE_DEVICE_CODE")){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("GIF_MODE", false);
            editor.putInt("QUANT_IMAGES", 2);
            editor.putInt("VEL_GIF", 500);
            editor.putString("PORTABLE_DEVICE_CODE", "98:D3:31:90:15:6A");
            editor.putString("PORTABLE_MODULE_CODE", "98:D3:31:20:2B:84");
            editor.apply();
        }

    }

    @Override
    public void onClick(View view) {
        // fab1 and fab3 open the same screen and differ only in the interpolation flag. The flag
        // is static and set before startActivity, so the new screen sees it when it is created.
        switch (view.getId()){
            case R.id.fab:
                animateFAB();
                break;
            case R.id.fab1:
                Log.d("Raj", "Fab 1");
                ListaIndices.isInterpolation = false;
                startActivity(new Intent(MainActivity.this, DefineIndividuo.class));
                break;
            case R.id.fab2:
                Log.d("Raj", "Fab 2");
                ListaIndices.isInterpolation = false;
                startActivity(new Intent(MainActivity.this, BluetoothActivity.class));
                break;
            case R.id.fab3:
                ListaIndices.isInterpolation = true;
                startActivity(new Intent(MainActivity.this, DefineIndividuo.class));
                break;
        }
    }

    /**
     * Runs both branches as mirror images. Opening rotates fab forward, tints it, animates the
     * option buttons and labels in, makes fab1 to fab3 clickable, moves viewFlipper back one child
     * and pauses the other flippers. Closing reverses each step. isFabOpen is flipped inside each
     * branch, so a second call undoes the first.
     */
    public void animateFAB(){
        if (isFabOpen){
            fab.startAnimation(rotate_backward);
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fab)));
            fab1.startAnimation(fab_close_button);
            fab2.startAnimation(fab_close_button);
            fab3.startAnimation(fab_close_button);
            buttonManual.startAnimation(fab_close);
            buttonBluetooth.startAnimation(fab_close);
            buttonInterpolation.startAnimation(fab_close);
            fab1.setClickable(false);
            fab2.setClickable(false);
            fab3.setClickable(false);
            isFabOpen = false;
            viewFlipper.setInAnimation(this, R.anim.slide_in_from_up);
            viewFlipper.setOutAnimation(this, R.anim.slide_out_to_down);
            // The open branch uses showPrevious and this branch uses showNext, so opening and then
            // closing returns viewFlipper to the child it started on.
            viewFlipper.showNext();
            Log.d("Raj", "close");
            viewFlipperA.startFlipping();
            viewFlipperB.startFlipping();
        } else {
            fab.startAnimation(rotate_forward);
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.indigo_1)));
            fab1.startAnimation(fab_open_button);
            fab2.startAnimation(fab_open_button);
            fab3.startAnimation(fab_open_button);
            buttonManual.startAnimation(fab_open);
            buttonBluetooth.startAnimation(fab_open);
            buttonInterpolation.startAnimation(fab_open);
            fab1.setClickable(true);
            fab2.setClickable(true);
            fab3.setClickable(true);
            isFabOpen = true;
            viewFlipper.setInAnimation(this, R.anim.slide_in_from_down);
            viewFlipper.setOutAnimation(this, R.anim.slide_out_to_up);
            viewFlipper.showPrevious();
            Log.d("Raj","open");
            viewFlipperA.stopFlipping();
            viewFlipperB.stopFlipping();

        }

    }


    /**
     * Takes a View so its signature matches a click handler. The parameter is not used.
     */
    public void callSettingsActivity (View view){
        startActivity(new Intent(MainActivity.this, SettingsActivityOneScreen.class));
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            // Applied on every focus gain, so sticky full-screen mode is restored after another
            // window such as a dialog has held focus. LAYOUT_FULLSCREEN with LAYOUT_STABLE lets
            // content extend under the hidden status bar without the layout jumping.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);


        }
    }

}
