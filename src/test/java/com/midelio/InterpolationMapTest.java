/*
 * Tests the interpolation flow from the grid and sensor-data input screens, through the
 * interpolation and map services, to the coloured map on the result screen; it also holds step
 * helpers that GifInterpolationTest reuses. runService plays the system's part for a started
 * service, running its background loopers and then the main looper. next() opens whichever
 * activity was started last, so tests move screen by screen through real intents. Map tests read
 * the scatter chart's data sets, whose labels name a comfort class or a blue/green gradient step
 * and whose entries address grid cells by column and row. Other tests set the grid and sensors
 * directly to check the inverse-distance weighting, cancelling, the refusal of bad input and the
 * exact edges of the colour bands.
 */
package com.midelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterpolationMapTest {
    /**
     * Containers of the per-sensor fields for each reading, plus the id of the subject list the
     * map tests start from.
     */
    private static final int T = R.id.linear_input_sensors_data_temperature, U = R.id.linear_input_sensors_data_relativehumidity,
            G = R.id.linear_input_sensors_data_globetemperature, W = R.id.linear_input_sensors_data_windspeed,
            B = R.id.linear_input_sensors_data_wetbulb, HUMANOS = R.id.listView_define_individuo;

    @Before
    public void reset() {
        Robolectric.buildActivity(MainActivity.class).setup(); // InterpolationResult sizes its GIF list from the preferences it opens
        // These statics steer later screens and survive between tests, so they are cleared each
        // time.
        ListaIndices.isInterpolation = false;
        BluetoothActivity.dataFromPortableDevice = false;
        InterpolationResult.NEW_INTERPOLATION = false;
        InterpolationResult.VIEW_GIF = false;
    }

    static <T extends Activity> T next(Class<T> c) {
        // Reads from the application's shadow rather than an activity's, so starts made by
        // services are seen too; building with the intent delivers its extras, and visible() lays
        // the views out so they get real sizes.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    /**
     * Collects EditTexts depth-first in child order; type() relies on that order matching the
     * sensor order.
     */
    private static List<EditText> fields(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static void type(Activity a, int container, String... values) {
        List<EditText> f = fields(a.findViewById(container), new ArrayList<>());
        assertEquals(values.length, f.size());
        for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
    }

    /** Runs the next started service as the system does: start, its background work, then destroy once it stopped itself. */
    static void runService(Class<? extends Service> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Uses startId 1 and no flags. The service's work runs on other loopers, so each non-main
        // looper is idled first; the main looper then runs what they posted back, such as toasts
        // and activity starts.
        ServiceController<? extends Service> s = Robolectric.buildService(c, i).create().startCommand(0, 1);
        for (Looper l : ShadowLooper.getAllLoopers()) if (l != Looper.getMainLooper()) shadowOf(l).idle();
        ShadowLooper.idleMainLooper();
        // The service must have called stopSelf; otherwise its work counts as unfinished.
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
        s.destroy();
    }

    /** Home -> fab3 -> subject (list, position) -> index (or none) -> 2 x 3 grid of six sensors -> layout -> sensor data input. */
    static InterpolationSensorsDataInput toSensorData(int list, int subject, int index) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fab opens the menu in which fab3 becomes clickable.
        home.findViewById(R.id.fab).performClick();
        assertTrue(home.findViewById(R.id.fab3).isClickable());
        home.findViewById(R.id.fab3).performClick();
        ((ListView) next(DefineIndividuo.class).findViewById(list)).performItemClick(null, subject, 0);
        // A negative index skips the index list, for lists that go straight to the grid input.
        if (index >= 0) ((ListView) next(ListaIndices.class).findViewById(R.id.listView)).performItemClick(null, index, 0);
        InterpolationInput input = next(InterpolationInput.class);
        // Six sensors in two rows of three, which satisfies the rows × columns rule checked in the
        // grid input test; 800, 600 and 100 go into largura, comprimento and valor_equidistancia.
        String[] grid = {"6", "2", "3", "800", "600", "100"};
        int[] ids = {R.id.num_sensores, R.id.num_linhas, R.id.num_colunas, R.id.largura, R.id.comprimento, R.id.valor_equidistancia};
        for (int k = 0; k < ids.length; k++) ((EditText) input.findViewById(ids[k])).setText(grid[k]);
        input.findViewById(R.id.bt_sensor_data).performClick();
        InterpolationLayout layout = next(InterpolationLayout.class);
        // There is one bubble data set per sensor.
        assertEquals(6, ((BubbleChart) layout.findViewById(R.id.bubble_chart)).getData().getDataSetCount());
        layout.findViewById(R.id.bt_next).performClick();
        return next(InterpolationSensorsDataInput.class);
    }

    /** Calculate -> InterpolationService -> result -> map button -> InterpolationMapService; returns the result screen. */
    static InterpolationResult map(InterpolationSensorsDataInput data) {
        data.findViewById(R.id.bt_interpolar_data).performClick();
        runService(InterpolationService.class);
        // This is the service's toast on success.
        assertEquals("Service Done", ShadowToast.getTextOfLatestToast());
        InterpolationResult result = next(InterpolationResult.class);
        result.findViewById(R.id.bt_view_points).performClick();
        runService(InterpolationMapService.class);
        assertEquals("Nova interpolação", ((Button) result.findViewById(R.id.bt_view_points)).getText().toString());
        assertEquals(View.VISIBLE, InterpolationResult.textViewEixoX.getVisibility());
        return result;
    }

    private static List<String> labels() {
        List<String> l = new ArrayList<>();
        // Collects the labels in the chart's data set order.
        for (IScatterDataSet s : InterpolationResult.mChart.getData().getDataSets()) l.add(s.getLabel());
        return l;
    }

    @Test
    public void idMapFromTheHomeScreenAndASecondOneFromNewInterpolation() {
        InterpolationSensorsDataInput data = toSensorData(HUMANOS, 0, 1);
        type(data, T, "10", "18", "25", "30", "35", "20");
        type(data, U, "50", "50", "60", "70", "80", "50");
        // The second run reuses the same data screen and values, which shows that a new
        // interpolation works after the first result screen has closed.
        for (int run = 0; run < 2; run++) {
            InterpolationResult result = map(data);
            assertEquals(List.of("Estresse por frio", "Desconforto por frio", "Conforto térmico", "Desconforto por calor", "Estresse por calor"), labels());
            assertTrue(InterpolationResult.mChart.getLegend().isEnabled());
            // After a map the button closes the result screen.
            result.findViewById(R.id.bt_view_points).performClick();
            assertTrue(result.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "pt-rBR") // the values are read back with a '.' on a Portuguese device too
    public void temperatureMapIsBlueAtOrBelowTheMeanAndRedAboveWithMinMeanMax() {
        // Plain temperature from the absolute-data list, with no index list in between.
        InterpolationSensorsDataInput data = toSensorData(R.id.listView_dados_absolutos, 0, -1);
        type(data, T, "20", "22", "25", "28", "30", "24");
        map(data);
        assertFalse(InterpolationResult.mChart.getLegend().isEnabled());
        assertEquals(View.VISIBLE, InterpolationResult.relativeLayoutMapTop.getVisibility());
        // The middle value is the mean of the typed values: (20 + 22 + 25 + 28 + 30 + 24) / 6 =
        // 149 / 6 ≈ 24.83.
        assertEquals("20.0ºC 24.83ºC 30.0ºC", InterpolationResult.textViewMin.getText() + " " + InterpolationResult.textViewMedia.getText() + " " + InterpolationResult.textViewMax.getText());
        // The colour check below uses the mean of the interpolated grid instead.
        double[][] v = Interpolation.getArray_valores_interpolados();
        double media = 0;
        for (double[] linha : v) for (double x : linha) media += x;
        media /= v.length * v[0].length;
        for (IScatterDataSet s : InterpolationResult.mChart.getData().getDataSets())
            for (int i = 0; i < s.getEntryCount(); i++) {
                // An entry's Y is the row and its X the column of the cell it draws.
                double x = v[(int) s.getEntryForIndex(i).getY()][(int) s.getEntryForIndex(i).getX()];
                assertEquals(s.getLabel(), s.getLabel().startsWith("Azul"), x <= media);
            }
        // Both colours appear, each with its lowest and highest step.
        assertTrue(labels().containsAll(List.of("Azul10", "Azul320", "Ver10", "Ver320")));
    }

    @Test
    @Config(qualifiers = "pt-rBR") // ICT's getter writes "35,80" here
    public void ictAndThviGiveAMapWithTheIndexAtTheSensors() {
        BluetoothActivity.dataFromPortableDevice = true; // readings received earlier do not turn the ICT entry into a direct ID
        InterpolationSensorsDataInput data = toSensorData(HUMANOS, 0, 2);
        type(data, G, "20", "24", "26", "30", "35", "22");
        type(data, U, "50", "60", "70", "80", "90", "40");
        type(data, W, "1", "1", "2", "1", "0.5", "1");
        // Clicking the button closes this result screen before the second subject.
        map(data).findViewById(R.id.bt_view_points).performClick();
        // Cell [100][100] holds the first sensor's ICT, 35.8 for globe 20, humidity 50 and wind 1;
        // it is still read as a plain number.
        assertEquals(35.8, Interpolation.getArray_valores_interpolados()[100][100], 1e-9);
        assertTrue(labels().contains("Ver320"));

        // The second subject with index 2 builds a map from dry bulb, wet bulb and wind.
        data = toSensorData(HUMANOS, 1, 2);
        type(data, T, "20", "24", "26", "30", "35", "22");
        type(data, B, "15", "18", "20", "25", "30", "18");
        type(data, W, "1", "1", "2", "1", "0.5", "1");
        map(data);
        // With the first sensor's wind at 1 the wind factor is 1, leaving 0.85 × 20 + 0.15 × 15 =
        // 19.25.
        assertEquals(0.85 * 20 + 0.15 * 15, Interpolation.getArray_valores_interpolados()[100][100], 1e-9);
        assertTrue(labels().contains("Azul320"));
    }

    @Test
    public void itefTemperatureAndWetBulbFieldsTakeWholeDegrees() {
        InterpolationSensorsDataInput data = toSensorData(HUMANOS, 0, 0);
        for (int container : new int[]{T, B}) {
            EditText field = fields(data.findViewById(container), new ArrayList<>()).get(0);
            // Sends the key events of "25.5" one by one, as a keyboard would; the '.' is dropped,
            // so only the digits reach the field.
            for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("25.5".toCharArray())) field.dispatchKeyEvent(key);
            assertEquals("255", field.getText().toString());
        }
    }

    private static String alertAfterClick(Activity a, int button) {
        a.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void gridInputRejectsPrimeCountsWrongRowsTimesColumnsAndNonNumbers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InterpolationInput input = Robolectric.buildActivity(InterpolationInput.class).setup().get();
        // Each row holds sensors, rows, columns and spacing: 7 is prime, 2 × 2 ≠ 6, "seis" is not
        // a number, and spacings 50 and 250 are refused even on a valid 2 × 3 grid.
        String[][] cases = {{"7", "1", "7", ""}, {"6", "2", "2", ""}, {"seis", "2", "3", ""}, {"6", "2", "3", "50"}, {"6", "2", "3", "250"}};
        String[] messages = {"O número de sensores não pode ser primo.", "Linhas vezes colunas deve ser igual ao número de sensores.",
                "java.lang.NumberFormatException: For input string: \"seis\"", "Valores de equidistância ou de intervalo inválidos.",
                "Valores de equidistância ou de intervalo inválidos."}; // the layout places sensors every spacing / 100 units
        for (int k = 0; k < cases.length; k++) {
            ((EditText) input.findViewById(R.id.num_sensores)).setText(cases[k][0]);
            ((EditText) input.findViewById(R.id.num_linhas)).setText(cases[k][1]);
            ((EditText) input.findViewById(R.id.num_colunas)).setText(cases[k][2]);
            ((EditText) input.findViewById(R.id.valor_equidistancia)).setText(cases[k][3]);
            assertEquals(messages[k], alertAfterClick(input, R.id.bt_sensor_data));
        }
        // None of the five cases started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        InterpolationSensorsDataInput.indiceIndividuo = "THVI_A";
        // A single sensor means one field per container.
        Interpolation.setNum_sensores(1);
        InterpolationSensorsDataInput data = Robolectric.buildActivity(InterpolationSensorsDataInput.class).setup().get();
        type(data, T, "30");
        type(data, B, "25");
        type(data, W, "um");
        // "um" in the wind field leads to the empty-field alert rather than a parse error, and no
        // service is started.
        assertEquals("Preencha todos os campos.", alertAfterClick(data, R.id.bt_interpolar_data));
        assertNull(shadowOf(data).getNextStartedService());
    }

    /** A 5 x 7 grid with sensors of 10 at x = 2 and 20 at x = 4, both at y = 2. */
    private static void twoSensors() {
        new Interpolation().configArray(2, 1, 2, 2, 1);
        // The list is cleared first, so sensors from an earlier test do not join these two.
        Interpolation.clearSensoresArrayList();
        Interpolation.setSensoresArrayList(new Sensores(1, 2, 2, 10));
        Interpolation.setSensoresArrayList(new Sensores(2, 4, 2, 20));
    }

    @Test
    public void idwTakesTheSensorValueOnASensorAndWeighsByInverseSquareDistanceBetween() {
        twoSensors();
        // Running twice shows that a rerun does not add the sensors again: only two distances are
        // kept.
        for (int run = 0; run < 2; run++) {
            RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), InterpolationService.class));
            runService(InterpolationService.class);
        }
        double[][] v = Interpolation.getArray_valores_interpolados();
        assertEquals(10, v[2][2], 0);
        assertEquals(20, v[2][4], 0);
        // Cell (3, 2) is one step from each sensor, so equal weights average 10 and 20.
        assertEquals(15, v[2][3], 1e-9);
        // Cell (0, 0) lies at squared distances 2² + 2² = 8 and 4² + 2² = 20, so its weights are
        // 1/8 and 1/20: (1.25 + 1) / 0.175 ≈ 12.857.
        assertEquals((10 / 8.0 + 20 / 20.0) / (1 / 8.0 + 1 / 20.0), v[0][0], 1e-9);
        assertEquals(2, Interpolation.getArrayDistSensoresValorConhecido().size());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterpolationResult.class.getName(), result.getComponent().getClassName());
        // Because it is started from a service, the result carries FLAG_ACTIVITY_NEW_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, result.getFlags());
    }

    @Test
    public void cancelStopsTheInterpolationWithoutOpeningTheResult() {
        twoSensors();
        InterpolationSensorsDataInput.indiceIndividuo = "TEMPERATURA";
        InterpolationSensorsDataInput data = Robolectric.buildActivity(InterpolationSensorsDataInput.class).setup().get();
        type(data, T, "20", "25");
        data.findViewById(R.id.bt_interpolar_data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's negative button returns to the grid input before the service has run.
        ShadowLooper.idleMainLooper();
        assertEquals(InterpolationInput.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        // The service then runs to its end but opens no result.
        runService(InterpolationService.class);
        assertNull(shadowOf(data).getNextStartedActivity());
        assertEquals("Interpolação interrompida", ShadowToast.getTextOfLatestToast());
    }

    /** The map service on a one-row grid of the given values: the label of each cell's data set, cell by cell. */
    private static String[] bands(String indice, double... values) {
        InterpolationSensorsDataInput.indiceIndividuo = indice;
        // A one-row grid, so each value's column index is its entry's X.
        Interpolation.setArray_valores_interpolados(new double[][]{values});
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), InterpolationMapService.class));
        runService(InterpolationMapService.class);
        ScatterData d = InterpolationResult.mChart.getData();
        String[] out = new String[values.length];
        HashSet<Integer> colours = new HashSet<>();
        for (IScatterDataSet s : d.getDataSets()) {
            colours.add(s.getColor());
            for (int i = 0; i < s.getEntryCount(); i++) out[(int) s.getEntryForIndex(i).getX()] = s.getLabel();
        }
        // Every data set must have its own colour.
        assertEquals(d.getDataSetCount(), colours.size());
        return out;
    }

    private static void resultScreen() {
        // Building both screens sets up the chart and the other statics that the map service draws
        // into.
        new Interpolation().configArray(2, 1, 2, 2, 1);
        Robolectric.buildActivity(InterpolationSensorsDataInput.class).setup();
        Robolectric.buildActivity(InterpolationResult.class).setup();
    }

    @Test
    public void bandEdgesAreThoseOfTheLimitClasses() {
        resultScreen();
        String ef = "Estresse por frio", df = "Desconforto por frio", c = "Conforto térmico", dc = "Desconforto por calor";
        // Each edge belongs to the lower class: 55 is still cold stress and 55.01 cold discomfort,
        // while 80 is still heat discomfort and 80.01 heat stress.
        assertArrayEquals(new String[]{ef, df, df, c, c, dc, dc, "Estresse por calor"}, bands("ID_H", 55, 55.01, 60, 60.01, 75, 75.01, 80, 80.01));
        // For cattle ITU, 72 is already mild heat stress, 98 is still severe, and 98.01 is danger.
        assertArrayEquals(new String[]{c, "Estresse por calor brando", "Estresse por calor moderado", "Estresse por calor severo", "Estresse por calor severo", "Perigo"},
                bands("ITU_B", 71.99, 72, 79, 89, 98, 98.01));
        // For human ITEF the edge starts the upper class: 21.5 and 27.5 each begin the next class.
        assertArrayEquals(new String[]{df, c, c, dc}, bands("ITEF_H", 21.49, 21.5, 27.49, 27.5));
    }

    @Test
    public void gradientSplitsByTheMeanInStepsOfTheRangeOnEachSide() {
        resultScreen();
        // Values 0 to 20 have a mean of 10, and cells at or below it are blue. 0 and 20 take the
        // end steps, 10 takes the first blue step and 15 the middle green step.
        assertArrayEquals(new String[]{"Azul320", "Azul170", "Azul10", "Ver170", "Ver320"}, bands("TEMPERATURA", 0, 5, 10, 15, 20));
        // With all values equal the range is zero, and both cells take the first blue step.
        assertArrayEquals(new String[]{"Azul10", "Azul10"}, bands("THVI_A", 7, 7));
    }
}
