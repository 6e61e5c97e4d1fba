package com.midelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenOpensAndClosesTheFabMenuAndWritesTheDefaults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        FloatingActionButton fab1 = activity.findViewById(R.id.fab1);
        FloatingActionButton fab2 = activity.findViewById(R.id.fab2);
        fab.performClick();
        assertTrue(fab1.isClickable());
        assertTrue(fab2.isClickable());

        fab.performClick();
        assertFalse(fab1.isClickable());
        assertFalse(fab2.isClickable());

        assertEquals("98:D3:31:90:15:6A", MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", ""));
        assertEquals(2, MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0));
    }
}
