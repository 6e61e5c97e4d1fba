/*
 * Drives the home screen and the data-entry screen under Robolectric and checks what each does.
 * The first test toggles the main button's menu and reads the preferences the home screen writes
 * on start. The second test clicks each path button on the data-entry screen and checks which
 * activity it starts.
 */
package com.midelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenOpensAndClosesTheFabMenuAndWritesTheDefaults() {
        // setup() takes the activity through create, start and resume, so whatever it writes on
        // start is already in the preferences.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        FloatingActionButton fab1 = activity.findViewById(R.id.fab1);
        FloatingActionButton fab2 = activity.findViewById(R.id.fab2);
        // The first click opens the menu and makes both smaller buttons clickable; the second
        // click closes it again.
        fab.performClick();
        assertTrue(fab1.isClickable());
        assertTrue(fab2.isClickable());

        fab.performClick();
        assertFalse(fab1.isClickable());
        assertFalse(fab2.isClickable());

        // The fallbacks "" and 0 differ from the expected values, so a key that was never written
        // fails here.
        assertEquals("98:D3:31:90:15:6A", MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", ""));
        assertEquals(2, MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0));
    }

    @Test
    public void dataEntryScreenOpensTheManualAndTheDevicePaths() {
        // Built first so that the static MainActivity.sharedPreferences and its defaults exist
        // before EntradaDados starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        EntradaDados activity = Robolectric.buildActivity(EntradaDados.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.button_manual).performClick();
        // Each getNextStartedActivity call takes one started intent off the queue, so the check at
        // the device button sees only that button's intent.
        assertEquals(DefineIndividuo.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(BluetoothActivity.dataFromPortableDevice);

        activity.findViewById(R.id.button_disp_remoto).performClick();
        assertEquals(BluetoothActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
