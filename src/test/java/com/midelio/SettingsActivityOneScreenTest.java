/*
 * Opens the settings screen the way a user does, from the home screen. It checks that the screen
 * shows the stored defaults, saves edited values into MainActivity.sharedPreferences, and refuses
 * to save when a number field is empty. openSettings and type are static so that
 * PortableDeviceTest can reuse them to store a MAC. The last part checks that two other screens'
 * settings menu items start the settings screen.
 */
package com.midelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityOneScreenTest {

    /** Home screen -> its settings view -> the settings screen. */
    static SettingsActivityOneScreen openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> views = new ArrayList<>();
        // The settings view is found by the text it shows, and the first match is clicked.
        main.getWindow().getDecorView().findViewsWithText(views, "Configurações", View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the started intent, so the screen gets whatever extras the home screen
        // supplied.
        return Robolectric.buildActivity(SettingsActivityOneScreen.class, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void showsAndSavesTheFiveKeysAndOpensFromTheMenus() {
        SettingsActivityOneScreen settings = openSettings();
        Switch gif = settings.findViewById(R.id.switch_gif_mode);
        assertFalse(gif.isChecked());
        // Robolectric starts each test with empty preferences, so the fields show the defaults the
        // home screen wrote.
        assertEquals("2", ((EditText) settings.findViewById(R.id.edt_quant_images)).getText().toString());
        assertEquals("500", ((EditText) settings.findViewById(R.id.edt_vel_gif)).getText().toString());
        assertEquals("98:D3:31:90:15:6A", ((EditText) settings.findViewById(R.id.edt_portable_device_code)).getText().toString());
        assertEquals("98:D3:31:20:2B:84", ((EditText) settings.findViewById(R.id.edt_portable_module_code)).getText().toString());

        // The click flips the switch from off to on.
        gif.performClick();
        type(settings, R.id.edt_quant_images, "4");
        type(settings, R.id.edt_vel_gif, "250");
        type(settings, R.id.edt_portable_device_code, "00:11:22:AA:BB:CC");
        type(settings, R.id.edt_portable_module_code, "00:11:22:AA:BB:DD");
        settings.findViewById(R.id.bt_salvar_settings).performClick();
        // A successful save finishes the screen.
        assertTrue(settings.isFinishing());
        assertTrue(MainActivity.sharedPreferences.getBoolean("GIF_MODE", false));
        // Number fields are stored as ints and the switch as a boolean, so "4" reads back as 4.
        assertEquals(4, MainActivity.sharedPreferences.getInt("QUANT_IMAGES", 0));
        assertEquals(250, MainActivity.sharedPreferences.getInt("VEL_GIF", 0));
        assertEquals("00:11:22:AA:BB:CC", MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", ""));
        assertEquals("00:11:22:AA:BB:DD", MainActivity.sharedPreferences.getString("PORTABLE_MODULE_CODE", ""));

        Activity[] menus = {Robolectric.buildActivity(DefineIndividuo.class).setup().get(),
                Robolectric.buildActivity(BluetoothActivity.class).setup().get()};
        for (Activity activity : menus) {
            // clickMenuItem runs the options-item handler without opening the menu.
            shadowOf(activity).clickMenuItem(R.id.settings);
            Intent intent;
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent.getComponent() == null);
            assertEquals(SettingsActivityOneScreen.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void anEmptyNumberFieldAlertsAndSavesNothing() {
        // Each number field is emptied in turn, each time on a freshly opened screen.
        for (int id : new int[] {R.id.edt_quant_images, R.id.edt_vel_gif}) {
            SettingsActivityOneScreen settings = openSettings();
            type(settings, R.id.edt_portable_device_code, "00:11:22:AA:BB:CC");
            type(settings, id, "");
            settings.findViewById(R.id.bt_salvar_settings).performClick();
            // Idling shows the posted alert before it is read.
            ShadowLooper.idleMainLooper();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Erro", shadowOf(alert).getTitle().toString());
            assertEquals("Preencha todos os campos.", shadowOf(alert).getMessage().toString());
            assertFalse(settings.isFinishing());
            // The device code typed in the same attempt was not stored, so nothing was saved; the
            // second pass also shows the first one left nothing behind.
            assertEquals("98:D3:31:90:15:6A", MainActivity.sharedPreferences.getString("PORTABLE_DEVICE_CODE", ""));
        }
    }
}
