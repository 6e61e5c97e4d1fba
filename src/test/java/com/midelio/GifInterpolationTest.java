/*
 * Drives the interpolation screens in GIF mode end to end under Robolectric, then reads back with
 * ImageIO the animated GIF they write to the public Downloads directory. reset() turns GIF mode on
 * through the settings screen with a count of two and a 500 ms speed. It then clears static flags
 * that would otherwise carry over from an earlier test. The step helpers next, runService and type
 * come from InterpolationMapTest, so each activity is opened from the intent the previous step
 * started, and each service runs to its end before the next step. One test checks the frames,
 * delays and pixels of saved GIFs across two map counts; the other covers a failed write,
 * save-then-share and repeated saves.
 */
package com.midelio;

import static com.midelio.InterpolationMapTest.next;
import static com.midelio.InterpolationMapTest.runService;
import static com.midelio.InterpolationMapTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the map images and the GIF frames are real pixels
public class GifInterpolationTest {
    /**
     * Containers of the per-sensor temperature and relative humidity fields; type() fills their
     * EditTexts in layout order.
     */
    private static final int T = R.id.linear_input_sensors_data_temperature, U = R.id.linear_input_sensors_data_relativehumidity;
    /**
     * Saved GIFs are looked for here; the second test empties, deletes and recreates this
     * directory.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Before
    public void reset() {
        // The settings screen, from the home screen: GIF mode on, 2 images, 500 ms.
        SettingsActivityOneScreen settings = SettingsActivityOneScreenTest.openSettings();
        ((Switch) settings.findViewById(R.id.switch_gif_mode)).setChecked(true);
        SettingsActivityOneScreenTest.type(settings, R.id.edt_quant_images, "2");
        SettingsActivityOneScreenTest.type(settings, R.id.edt_vel_gif, "500");
        settings.findViewById(R.id.bt_salvar_settings).performClick();
        // These statics outlive any single activity, so they are zeroed after the settings are
        // saved, leaving no value from an earlier test to steer this one.
        InterpolationResult.NUM_IMAGES = 0;
        InterpolationResult.VIEW_GIF = false;
        InterpolationResult.NEW_INTERPOLATION = false;
        ListaIndices.isInterpolation = false;
        BluetoothActivity.dataFromPortableDevice = false;
    }

    private static Menu menu(GifInterpolation gif) {
        // The save and share items sit in the Toolbar with id action_bar; performIdentifierAction
        // runs one as a tap would and returns true when an item with that id handled it.
        return ((Toolbar) gif.findViewById(R.id.action_bar)).getMenu();
    }

    private static String toast() {
        // Lets posted work run for up to a second before the toast is read; with no toast shown
        // the result is null, which the failed-write check relies on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    private File[] gifs() {
        // Only names ending in ".gif" count, so other files in Downloads do not change the
        // before/after count.
        return downloads.listFiles((d, n) -> n.endsWith(".gif"));
    }

    private static String attribute(IIOMetadataNode tree, String node, String name) {
        // Takes the first element with that tag anywhere in the frame's metadata tree; if the node
        // is absent the call throws, which fails the test.
        return ((IIOMetadataNode) tree.getElementsByTagName(node).item(0)).getAttribute(name);
    }

    /** Types the temperatures, calculates and makes the map; returns the result screen. */
    private static InterpolationResult map(InterpolationSensorsDataInput data, String... temperatures) {
        // There must be exactly as many values as sensor fields, six for the grid built by
        // InterpolationMapTest.toSensorData, because type() asserts the count.
        type(data, T, temperatures);
        data.findViewById(R.id.bt_interpolar_data).performClick();
        runService(InterpolationService.class);
        InterpolationResult result = next(InterpolationResult.class);
        // The same button first starts InterpolationMapService; after a map it reads "Nova
        // interpolação" until the set number of maps is reached, and then "Ver GIF".
        result.findViewById(R.id.bt_view_points).performClick();
        runService(InterpolationMapService.class);
        return result;
    }

    /** "Ver GIF" -> GifService -> GifInterpolation -> save: the saved GIF holds one frame of each map, 500 ms each. */
    private void viewAndSaveGif(InterpolationResult result, int frames) throws Exception {
        Button button = result.findViewById(R.id.bt_view_points);
        assertEquals("Ver GIF", button.getText().toString());
        button.performClick();
        assertEquals("Gerando o GIF…", ShadowToast.getTextOfLatestToast());
        runService(GifService.class);
        GifInterpolation gif = next(GifInterpolation.class);
        assertFalse(InterpolationResult.VIEW_GIF);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) gif.findViewById(R.id.gif_image_interpolation)).getDrawable();
        assertEquals(frames, animation.getNumberOfFrames());
        // Index 1 is the second frame, so this needs at least two frames; 500 is the speed typed
        // in reset().
        assertEquals(500, animation.getDuration(1));
        assertTrue(animation.isRunning());

        // The listing taken before saving lets the new GIF be found as the one file not in it;
        // File.equals compares paths.
        File[] before = gifs();
        assertTrue(menu(gif).performIdentifierAction(R.id.save_gif, 0));
        assertEquals("GIF salvo em Downloads", toast());
        File[] saved = gifs();
        assertEquals(before.length + 1, saved.length);
        File file = Arrays.stream(saved).filter(f -> !Arrays.asList(before).contains(f)).findFirst().get();
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The header must be the GIF89a variant, the one that allows the graphic control and
        // application extensions checked below.
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(file));
        // Passing true makes the reader scan the whole file to count the frames, instead of
        // returning -1 when the count is not yet known.
        assertEquals(frames, reader.getNumImages(true));
        // Each frame must have the pixel size of the map view on the result screen; that view has
        // a size only because next() makes the activity visible.
        int width = result.findViewById(R.id.map_result_inteprolation).getWidth(), height = result.findViewById(R.id.map_result_inteprolation).getHeight();
        assertTrue(width > 0 && height > 0);
        for (int k = 0; k < frames; k++) {
            IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(k).getAsTree("javax_imageio_gif_image_1.0");
            // GIF delays are stored in hundredths of a second, so the 500 ms speed appears as 50.
            assertEquals("50", attribute(tree, "GraphicControlExtension", "delayTime"));
            // The NETSCAPE application extension, written once before the first frame, is the
            // block that tells viewers to loop the animation.
            if (k == 0) assertEquals("NETSCAPE", attribute(tree, "ApplicationExtension", "applicationID"));
            // gifsNames[k] is the image file of the k-th map, so frame k is compared with the map
            // it came from.
            BufferedImage frame = reader.read(k), map = ImageIO.read(new File(InterpolationResult.gifsNames[k]));
            assertEquals(Arrays.asList(width, height), Arrays.asList(frame.getWidth(), frame.getHeight()));
            assertEquals(Arrays.asList(width, height), Arrays.asList(map.getWidth(), map.getHeight()));
            // Adds up the absolute differences of the blue, green and red bytes (shifts 0, 8 and
            // 16; alpha is skipped) over every pixel. The bound allows an average of 20 per
            // channel, e.g. 20 × 3 × 400 × 300 = 7,200,000 for a 400 × 300 view.
            long difference = 0;
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++)
                    for (int shift = 0; shift < 24; shift += 8)
                        difference += Math.abs((frame.getRGB(x, y) >> shift & 0xFF) - (map.getRGB(x, y) >> shift & 0xFF));
            assertTrue(difference < 20L * 3 * width * height); // dithered to 252 colours, the map is near: about 10 a channel, 54 against the other map
        }
    }

    @Test
    public void mapsInGifModeGiveAnAnimatedGifInDownloadsAndASecondOneAfterTheCountChanges() throws Exception {
        // Uses the first subject in the list, its second index, on the six-sensor grid.
        InterpolationSensorsDataInput data = InterpolationMapTest.toSensorData(R.id.listView_define_individuo, 0, 1);
        // Humidity is typed once and kept, since every map in this test reuses this same sensor
        // data screen.
        type(data, U, "50", "50", "60", "70", "80", "50");
        Button button = map(data, "10", "18", "25", "30", "35", "20").findViewById(R.id.bt_view_points);
        // With a count of two, the first map does not yet offer the GIF.
        assertEquals("Nova interpolação", button.getText().toString());
        button.performClick(); // back to the sensor data
        InterpolationResult result = map(data, "35", "36", "38", "40", "42", "37"); // a hotter second map
        viewAndSaveGif(result, 2);
        // Leaving the result screen returns to the sensor data screen, still held in data, for the
        // next round.
        result.onBackPressed(); // back to the sensor data

        // The count set to 3 on the settings screen: three more maps give a second GIF of those.
        SettingsActivityOneScreen settings = SettingsActivityOneScreenTest.openSettings();
        SettingsActivityOneScreenTest.type(settings, R.id.edt_quant_images, "3");
        settings.findViewById(R.id.bt_salvar_settings).performClick();
        // Makes two maps below the new count; their last sensor reads 20 and then 25.
        for (int k = 0; k < 2; k++) {
            button = map(data, "20", "22", "25", "28", "30", String.valueOf(20 + 5 * k)).findViewById(R.id.bt_view_points);
            // The latest dialog is still the progress dialog shown while calculating, so no error
            // alert was raised after it.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); // no error alert after it
            assertEquals("Nova interpolação", button.getText().toString());
            button.performClick();
        }
        // The third map reaches the count of three, and each of the three frames is compared with
        // gifsNames[0] to [2].
        viewAndSaveGif(map(data, "10", "12", "14", "16", "18", "11"), 3);
    }

    private static Intent shared(GifInterpolation gif) {
        // Sharing starts a chooser whose EXTRA_INTENT carries the actual send intent;
        // getNextStartedActivity also consumes the start, so a later call sees only newer ones.
        Intent chooser = shadowOf(gif).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theGifIsSavedOnceAndShareSendsTheSavedFile() {
        // Uses the same grid setup as twoSensors in InterpolationMapTest; the screens are then
        // built directly, without the services, to reach the GIF screen.
        new Interpolation().configArray(2, 1, 2, 2, 1);
        Robolectric.buildActivity(InterpolationSensorsDataInput.class).setup();
        Robolectric.buildActivity(InterpolationResult.class).setup().visible();
        for (int k = 0; k < 4; k++) InterpolationResult.getChartImage(); // two past the count of 2: not recorded, no error
        // The extra calls raise no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        GifInterpolation gif = Robolectric.buildActivity(GifInterpolation.class).setup().visible().get();

        // Downloads missing: the write fails, an error alert shows and there is nothing to share.
        for (File f : downloads.listFiles()) f.delete();
        assertTrue(downloads.delete());
        gif.findViewById(R.id.bt_share_gif).performClick();
        // A failed write shows no toast; the error is reported instead as an alert carrying the
        // exception text.
        assertNull(toast());
        assertEquals("Erro", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("java.io.FileNotFoundException"));
        // Nothing is shared after the failure.
        assertNull(shadowOf(gif).getNextStartedActivity());
        // The directory is recreated so the next share can save.
        assertTrue(downloads.mkdirs());

        gif.findViewById(R.id.bt_share_gif).performClick(); // not saved yet: saves, then shares
        Intent send = shared(gif);
        assertEquals("GIF salvo em Downloads", toast());
        File[] saved = gifs();
        // Downloads was emptied above, so exactly one GIF exists.
        assertEquals(1, saved.length);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        // The stream extra is a file Uri of the GIF that was just saved.
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        gif.findViewById(R.id.bt_save_gif).performClick();
        assertEquals("O GIF já foi salvo.", toast());
        // Clears the recorded toasts so the menu check below cannot pass on the button's toast.
        ShadowToast.reset();
        assertTrue(menu(gif).performIdentifierAction(R.id.save_gif, 0));
        assertEquals("O GIF já foi salvo.", toast());
        assertTrue(menu(gif).performIdentifierAction(R.id.share_gif, 0));
        assertEquals(Uri.fromFile(saved[0]), shared(gif).getParcelableExtra(Intent.EXTRA_STREAM));
        // The repeated save and share wrote no further file.
        assertEquals(Arrays.asList(saved), Arrays.asList(gifs()));
    }
}
