/*
 * Builds MainActivity through create, resume and visible, idles the main looper, then draws the
 * decor view into an off-screen bitmap and walks its tree; the steps run in that order because the
 * bitmap takes the view's laid-out size, and the texts printed are the ones left after posted work
 * has run.
 */
package com.midelio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric plays the device. It launches the home screen, writes a picture of it
 * to target/home.png and prints the texts on screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Advances the main looper's clock by one second and runs the messages due in that time,
        // such as runnables posted during startup, before the screen is captured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // A hidden TextView, or one with empty text, prints nothing; isShown is also false when
        // any ancestor is not visible. Children are visited in index order, so texts print in tree
        // order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
