/*
 * Walks the manual-entry screens of the comfort indices as a user would. It checks that empty or
 * non-numeric fields are refused, and it checks the computed values and their classes on the
 * result screen. Each screen is built from the intent its predecessor started, so the screen's
 * extras arrive. Fields are filled through setText and buttons are clicked; the main looper is
 * then idled so that posted alerts and activity starts happen before the asserts. Two tests first
 * fill the device reading lists and check that the entry screens prefill fields from them.
 */
package com.midelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 4 to 13 as a user goes: list -> entry screen (empty field first) -> result screen. */
@RunWith(RobolectricTestRunner.class)
public class IndicesManuaisTest {

    @Before
    public void limpar() {
        // These statics carry device readings and the interpolation mode between screens and
        // between tests, so they are cleared before each test.
        ListaIndices.isInterpolation = false;
        BluetoothActivity.dataFromPortableDevice = false;
        // Empty strings clear any values read from the device by an earlier test.
        ListaIndices.tempArDispRemoto = ListaIndices.tempGloboDispRemoto = ListaIndices.umidRelDispRemoto = "";
        ListaIndicesDispRemoto.tempArDispRemoto = ListaIndicesDispRemoto.UmidRelDispRemoto = "";
        ITGUAves.setStatus(false);
    }

    private static Activity seguinte(Activity a) throws Exception {
        // Runs the posted click work so the start is recorded, then builds the started class by
        // its name; if nothing was started, i is null and the call fails.
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    private static Activity escolher(Activity a, int lista, String item) throws Exception {
        // Clicks the first item whose text contains item, so each label must be exact enough: "ITE
        // -" does not match "ITEQ -".
        shadowOf((ListView) a.findViewById(lista)).clickFirstItemContainingText(item);
        return seguinte(a);
    }

    private static Activity entrada(String individuo, String indice) throws Exception {
        Activity define = Robolectric.buildActivity(DefineIndividuo.class).setup().get();
        // Picks the subject first from DefineIndividuo's list, then the index from the list that
        // subject opens.
        return escolher(escolher(define, R.id.listView_define_individuo, individuo), R.id.listView, indice);
    }

    private static void campos(Activity a, Object... idTexto) {
        // Arguments come in id, text pairs; an odd count runs past the end and throws.
        for (int i = 0; i < idTexto.length; i += 2) {
            ((TextView) a.findViewById((Integer) idTexto[i])).setText((String) idTexto[i + 1]);
        }
    }

    private static void clicar(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without idling, the alert or activity start posted by the click would not exist yet.
        ShadowLooper.idleMainLooper();
    }

    /** With a field still empty the button shows the alert and opens nothing. */
    private static void campoVazio(Activity a, int botao) {
        clicar(a, botao);
        // The latest alert is read, so each empty-field check must directly follow the click that
        // shows it.
        assertEquals("Preencha todos os campos.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Null means the click started nothing; the call also consumes a start, so it must come
        // before any start that is expected.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static Activity calcular(Activity a, int botao) throws Exception {
        clicar(a, botao);
        return seguinte(a);
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void iteHumanos() throws Exception {
        // ITE for humans: air 25, wet bulb 20 and the third air speed option give 21.11, which is
        // classed as cold discomfort.
        Activity e = entrada("Humanos", "ITE -");
        campos(e, R.id.entrada_edt_tempAr, "25");
        campoVazio(e, R.id.bt_processar);
        campos(e, R.id.entrada_edt_bulboUmido, "20");
        ((Spinner) e.findViewById(R.id.spinner_velAr_ite)).setSelection(2);
        Activity r = calcular(e, R.id.bt_processar);
        assertEquals("21.11", texto(r, R.id.label_tempefetiva_result));
        assertEquals("Desconforto por frio", texto(r, R.id.label_tempefetiva_result2));
    }

    @Test
    public void ibutgHumanosComCargaSolar() throws Exception {
        Activity e = entrada("Humanos", "IBUTG");
        clicar(e, R.id.switch_on_off_carga_solar);
        clicar(e, R.id.switch_ativ_pesada);
        campos(e, R.id.entrada_edt_bulboUmido, "25", R.id.entrada_edt_tempGlobo, "30");
        campoVazio(e, R.id.bt_processar_ibutg);
        campos(e, R.id.entrada_edt_bulboSeco, "28");
        Activity r = calcular(e, R.id.bt_processar_ibutg);
        // The two results fit the standard WBGT weights: with solar load 0.7 × 25 + 0.1 × 28 + 0.2
        // × 30 = 26.30, and without it 0.7 × 25 + 0.3 × 30 = 26.50.
        assertEquals("26.30", texto(r, R.id.label_ibutg_result));
        assertEquals("30 minutos de trabalho, 30 minutos de descanso", texto(r, R.id.label_ibutg_result_text));

        // Solar load switched off again: computed without it, so the result shows no dry bulb.
        clicar(e, R.id.switch_on_off_carga_solar);
        // The same entry screen is reused; clicking again starts a fresh result screen.
        r = calcular(e, R.id.bt_processar_ibutg);
        assertEquals("26.50", texto(r, R.id.label_ibutg_result));
        assertEquals("", texto(r, R.id.label_temp_bulbo_seco));
    }

    /** Text that is no number, a lone "." or a decimal comma, gives the error alert and opens nothing. */
    private static void naoNumero(Activity a, int botao, Object... idTexto) {
        campos(a, idTexto);
        clicar(a, botao);
        assertEquals("Erro", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The message quotes only the last text typed, so each call passes the invalid value as
        // its last pair, after valid values for the other fields.
        assertEquals("java.lang.NumberFormatException: For input string: \"" + idTexto[idTexto.length - 1] + "\"",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void camposQueNaoSaoNumeros() throws Exception {
        Activity e = entrada("Humanos", "IBUTG");
        clicar(e, R.id.switch_ativ_leve);
        // A lone "." fails number parsing here, and so do "-" and the decimal commas in "25,5" and
        // "1,5" below.
        naoNumero(e, R.id.bt_processar_ibutg, R.id.entrada_edt_tempGlobo, "30", R.id.entrada_edt_bulboUmido, ".");
        naoNumero(entrada("Suínos", "ITGU"), R.id.bt_processar_itgu, R.id.entrada_edt_tempGlobo, "30", R.id.entrada_edt_umdRel, "60", R.id.entrada_edt_tempAr, "25,5");
        e = entrada("Aves", "ITGU");
        clicar(e, R.id.switch_1_sem);
        // switch_1_sem is clicked first here, as in the valid ITGU test for birds.
        naoNumero(e, R.id.bt_processar_itgu_aves, R.id.entrada_edt_tempar_itgu_aves, "25", R.id.entrada_edt_tempglobo_itgu_aves, "30", R.id.entrada_edt_umidrel_itgu_aves, "-");
        naoNumero(entrada("Bovinos", "ITU -"), R.id.bt_processar, R.id.entrada_edt_umdRel, "60", R.id.entrada_edt_tempAr, ".");
        naoNumero(entrada("Aves", "THVI"), R.id.bt_processar, R.id.entrada_edt_bulboSeco, "30", R.id.entrada_edt_bulboUmido, "25", R.id.entrada_edt_vel_vento, "1,5");
        // ActivityEntradaManualITE is built on its own, without the list navigation.
        naoNumero(Robolectric.buildActivity(ActivityEntradaManualITE.class).setup().get(), R.id.bt_processar,
                R.id.entrada_edt_temp, "30", R.id.entrada_edt_umid_rel, "60", R.id.entrada_edt_vel_vento, ".");
    }

    @Test
    public void idHumanos() throws Exception {
        Activity e = entrada("Humanos", "ID -");
        campos(e, R.id.entrada_edt_tempAr, "25");
        campoVazio(e, R.id.bt_processar);
        campos(e, R.id.entrada_edt_umdRel, "60");
        Activity r = calcular(e, R.id.bt_processar);
        // ID for humans: air 25 and humidity 60 give 72.26, which falls in the comfort class.
        assertEquals("72.26", texto(r, R.id.label_temp_globo_result));
        assertEquals("Conforto térmico", texto(r, R.id.label_tempefetiva_result2));
    }

    @Test
    public void ictHumanos() throws Exception {
        Activity e = entrada("Humanos", "ICT");
        campos(e, R.id.entrada_edt_tempGlobo_ICT, "20", R.id.entrada_edt_umidRel_ICT, "50");
        campoVazio(e, R.id.bt_processar_ICT);
        campos(e, R.id.entrada_edt_velAr_ICT, "1");
        // Globe 20, humidity 50 and wind 1 give 35.80; InterpolationMapTest's ICT map expects the
        // same value at its first sensor, which has these readings.
        assertEquals("35.80", texto(calcular(e, R.id.bt_processar_ICT), R.id.label_carga_termica_result));
    }

    @Test
    public void ituAvesPorSemanaBovinosESuinos() throws Exception {
        Activity e = entrada("Aves", "ITU -");
        campos(e, R.id.entrada_edt_tempAr, "22", R.id.entrada_edt_umdRel, "56");
        Spinner semanas = (Spinner) e.findViewById(R.id.spinner_semanas_aves);
        semanas.setSelection(3); // 3 semanas: 64.5 a 72
        Activity r = calcular(e, R.id.bt_processar);
        // 68.21 from air 22 and humidity 56 falls in the three-week range, so it is comfort; under
        // the first option's range the same value is cold stress.
        assertEquals("68.21", texto(r, R.id.label_temp_globo_result));
        assertEquals("Conforto térmico", texto(r, R.id.label_tempefetiva_result2));
        semanas.setSelection(0); // 1 semana: 72.4 a 80
        // Only the week is changed before recalculating, so only the class changes.
        assertEquals("Estresse por frio", texto(calcular(e, R.id.bt_processar), R.id.label_tempefetiva_result2));

        e = entrada("Bovinos", "ITU -");
        campos(e, R.id.entrada_edt_tempAr, "30", R.id.entrada_edt_umdRel, "60");
        r = calcular(e, R.id.bt_processar);
        assertEquals("79.84", texto(r, R.id.label_temp_globo_result));
        assertEquals("Estresse por calor moderado", texto(r, R.id.label_tempefetiva_result2));

        e = entrada("Suínos", "ITU -");
        // For pigs the field with id umdRel is labelled as wet bulb temperature, so the "25" typed
        // into it is a wet bulb reading.
        assertEquals("Temperatura de bulbo úmido (°C)", ((TextInputLayout) e.findViewById(R.id.input_layout_umidr)).getHint().toString());
        campos(e, R.id.entrada_edt_tempAr, "30", R.id.entrada_edt_umdRel, "25");
        r = calcular(e, R.id.bt_processar);
        assertEquals("82.85", texto(r, R.id.label_temp_globo_result));
        assertEquals("Perigo de estresse por calor", texto(r, R.id.label_tempefetiva_result2));
    }

    @Test
    public void itguAvesSuinosEBovinos() throws Exception {
        Activity e = entrada("Aves", "ITGU");
        clicar(e, R.id.switch_1_sem);
        campos(e, R.id.entrada_edt_tempar_itgu_aves, "25", R.id.entrada_edt_tempglobo_itgu_aves, "30");
        campoVazio(e, R.id.bt_processar_itgu_aves);
        campos(e, R.id.entrada_edt_umidrel_itgu_aves, "60");
        Activity r = calcular(e, R.id.bt_processar_itgu_aves);
        // Birds and pigs get the same 77.51 from the same three readings but different classes;
        // for cattle only the class from those values is asserted.
        assertEquals("77.51", texto(r, R.id.label_temp_globo_result_aves));
        assertEquals("Conforto térmico", texto(r, R.id.label_itgu_result));

        e = entrada("Suínos", "ITGU");
        campos(e, R.id.entrada_edt_tempAr, "25", R.id.entrada_edt_tempGlobo, "30");
        campoVazio(e, R.id.bt_processar_itgu);
        campos(e, R.id.entrada_edt_umdRel, "60");
        r = calcular(e, R.id.bt_processar_itgu);
        assertEquals("77.51", texto(r, R.id.label_temp_globo_result_aves));
        assertEquals("Desconforto por calor", texto(r, R.id.label_itgu_result));

        e = entrada("Bovinos", "ITGU");
        campos(e, R.id.entrada_edt_tempAr, "25", R.id.entrada_edt_tempGlobo, "30", R.id.entrada_edt_umdRel, "60");
        assertEquals("Estresse por calor leve", texto(calcular(e, R.id.bt_processar_itgu), R.id.label_itgu_result));
    }

    @Test
    public void thviAvesEGrafico() throws Exception {
        Activity e = entrada("Aves", "THVI");
        campos(e, R.id.entrada_edt_bulboSeco, "30", R.id.entrada_edt_bulboUmido, "25");
        campoVazio(e, R.id.bt_processar);
        campos(e, R.id.entrada_edt_vel_vento, "2");
        Activity r = calcular(e, R.id.bt_processar);
        // The result fits (0.85 × 30 + 0.15 × 25) × 2^−0.058 = 29.25 × 0.9606 ≈ 28.10.
        assertEquals("28.10", texto(r, R.id.label_thvi_result));

        // The graph screen is started from the result screen in the same way as the other screens.
        GraphView grafico = (GraphView) calcular(r, R.id.bt_view_graph).findViewById(R.id.graph_thvi);
        Series<?> linha = grafico.getSeries().get(0);
        Series<?> ponto = grafico.getSeries().get(1);
        // The first series spans wind 0.5 to 3 and falls as the wind rises: 29.25 × 0.5^−0.058 ≈
        // 30.450 at its top and 29.25 × 3^−0.058 ≈ 27.444 at its bottom. The second series is the
        // single point at wind 2, ≈ 28.097.
        assertEquals(0.5, linha.getLowestValueX(), 1e-9);
        assertEquals(3, linha.getHighestValueX(), 1e-9);
        assertEquals(30.450, linha.getHighestValueY(), 1e-3);
        assertEquals(27.444, linha.getLowestValueY(), 1e-3);
        assertEquals(2, ponto.getLowestValueX(), 1e-9);
        assertEquals(28.097, ponto.getLowestValueY(), 1e-3);
    }

    @Test
    public void iteqEIceDaListaDoDispositivo() throws Exception {
        // What BluetoothActivity and DataReceivement leave after one reading.
        DataArrayLists leituras = BluetoothActivity.getDataArrayLists();
        // The reading lists are shared statics, so they are emptied before adding; only these
        // readings are then used.
        DataArrayLists.clearAll();
        leituras.setArrayListTempAr("30");
        leituras.setArrayListUmidRel("60");
        leituras.setArrayListTempGlobo("32");
        // With this flag set, the remote index list prefills the entry fields from the readings.
        BluetoothActivity.dataFromPortableDevice = true;
        Activity lista = Robolectric.buildActivity(ListaIndicesDispRemoto.class).setup().get();

        Activity e = escolher(lista, R.id.listView, "ITEQ -");
        assertEquals("30", texto(e, R.id.entrada_edt_temp));
        assertEquals("60", texto(e, R.id.entrada_edt_umid_rel));
        // Wind speed is not prefilled, so the screen still reports an empty field.
        campoVazio(e, R.id.bt_processar);
        campos(e, R.id.entrada_edt_vel_vento, "1");
        assertEquals("33.03", texto(calcular(e, R.id.bt_processar), R.id.label_temp_eq_result));

        // A second reading: air 29.5 on average, which the ICE screen rounds to whole degrees.
        leituras.setArrayListTempAr("29");
        // Choosing from the same list again opens a new entry screen that uses both air readings.
        e = escolher(lista, R.id.listView, "ICE -");
        assertEquals("30", texto(e, R.id.entrada_edt_tempAr));
        // The prefilled value is replaced by hand before computing.
        campos(e, R.id.entrada_edt_tempAr, "29");
        campoVazio(e, R.id.bt_processar);
        campos(e, R.id.entrada_edt_bulboUmido, "29");
        ((Spinner) e.findViewById(R.id.spinner_velAr_ice)).setSelection(4);
        Activity r = calcular(e, R.id.bt_processar);
        // The ICE result is shown as a whole number, without decimals.
        assertEquals("27", texto(r, R.id.label_tempefetiva_result_ice));
        assertEquals("DESCONFORTÁVEL", texto(r, R.id.label_tempefetiva_result2_ice));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void iteDaListaDoDispositivoNumAparelhoEmPortugues() throws Exception {
        DataArrayLists leituras = BluetoothActivity.getDataArrayLists();
        DataArrayLists.clearAll();
        leituras.setArrayListTempAr("27");
        leituras.setArrayListTempAr("28"); // 27.5 on average
        BluetoothActivity.dataFromPortableDevice = true;
        Activity e = escolher(Robolectric.buildActivity(ListaIndicesDispRemoto.class).setup().get(), R.id.listView, "ITE -");
        // Under the pt-BR qualifier the prefill is still "28".
        assertEquals("28", texto(e, R.id.entrada_edt_tempAr));
        campos(e, R.id.entrada_edt_bulboUmido, "20");
        ((Spinner) e.findViewById(R.id.spinner_velAr_ite)).setSelection(2);
        // The result is written with a point, not a comma, even on a Portuguese device.
        assertEquals("23.05", texto(calcular(e, R.id.bt_processar), R.id.label_tempefetiva_result));
    }
}
