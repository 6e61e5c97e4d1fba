/*
 * Checks the index classes directly. Each check sets an input or result through a static call,
 * then reads the band or value back, often from a fresh instance built on the application context.
 * Because those results are static, each assertion reads what the call just before it stored.
 * faixas walks the band tables from value and resource pairs, and the last test covers IBUTG
 * without solar load and the ICE table lookup.
 */
package com.midelio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.DoubleConsumer;

/** The rules the index screens rest on, where the screen tests do not reach them. */
@RunWith(RobolectricTestRunner.class)
public class RegrasIndicesTest {

    /**
     * The application context, used to resolve the band titles into strings.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void pontoDeOrvalhoETemperaturaEfetivaPorFaixa() {
        // Dew point from 25 and 60, checked to within 0.01.
        assertEquals(16.68, new TempPontoMidelio(25, 60).getTempMidelio(), 0.01);

        // TE 21.46, 21.58, 27.46 and 27.56: the bands go by the rounded value.
        int[][] bulbos = {{25, 13}, {22, 17}, {27, 26}, {30, 24}};
        int[] faixas = {R.string.titulo_desconforto_frio, R.string.titulo_conforto_termico,
                R.string.titulo_conforto_termico, R.string.titulo_desconforto_calor};
        for (int i = 0; i < bulbos.length; i++) {
            IndTempEfet.calcTempEfet(bulbos[i][0], bulbos[i][1], 0);
            assertEquals(c.getString(faixas[i]), new IndTempEfet(c).getStringResultITEF());
            // Condition colour 0 marks the comfort band and 1 each other band in this table.
            assertEquals(faixas[i] == R.string.titulo_conforto_termico ? 0 : 1, ResultIndTempEfet.getCondition_color());
        }
        Locale antes = Locale.getDefault();
        // pt-BR writes decimals with a comma, so reading "27.56" with a point shows the formatting
        // ignores the default locale. The value read is from the last calc, 30 and 24.
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            assertEquals("27.56", IndTempEfet.getTempEfet());
        } finally {
            // Restoring the locale keeps the change out of later tests.
            Locale.setDefault(antes);
        }
    }

    /**
     * Even slots hold a value and odd slots the string resource expected for it; the value text
     * labels a failing assertion.
     */
    private void faixas(DoubleConsumer indice, Callable<String> limite, Object... valorTexto) throws Exception {
        for (int i = 0; i < valorTexto.length; i += 2) {
            indice.accept((Double) valorTexto[i]);
            // indice stores the value statically and limite reads the band back from a fresh
            // instance.
            assertEquals("" + valorTexto[i], c.getString((Integer) valorTexto[i + 1]), limite.call());
        }
    }

    @Test
    public void bordasDasFaixasDosLimites() throws Exception {
        int conforto = R.string.titulo_conforto_termico, calor = R.string.titulo_estresse_calor;
        // Pairs straddle each band edge: 80.0 still falls in the lower heat band while 80.01 moves
        // up, so the upper edges are inclusive.
        faixas(ID::setResID, () -> new IDHumanos(c).getLimIDHumanos(), 80.01, calor, 80.0, R.string.titulo_desconforto_calor,
                75.0, conforto, 60.0, R.string.titulo_desconforto_frio, 55.0, R.string.titulo_estresse_frio);
        faixas(ITU::setResITU, () -> new ITUAves(c).getLimiteITUAves(3), 64.49, R.string.titulo_estresse_frio,
                64.5, conforto, 72.0, conforto, 72.01, calor);
        // 98.0 and 98.01 approach one edge from both sides: the severe band holds up to and
        // including 98.0.
        faixas(ITU::setResITU, () -> new ITUBovinos(c).getLimiteITUBovinos(), 71.99, conforto, 72.0, R.string.titulo_estresse_calor_brando,
                79.0, R.string.titulo_estresse_calor_moderado, 89.0, R.string.titulo_estresse_calor_severo,
                98.0, R.string.titulo_estresse_calor_severo, 98.01, R.string.titulo_estresse_calor_perigo_null);
        faixas(ITU::setResITU, () -> new ITUSuinos(c).getLimiteITUSuinos(), 74.0, conforto, 74.01, R.string.titulo_estresse_calor_alerta,
                79.0, R.string.titulo_estresse_calor_perigo, 84.0, R.string.titulo_estresse_calor_emergencia);
        faixas(ITGU::setResITGU, () -> new ITGUAves(c).getLimiteITGUAves(2), 70.99, R.string.titulo_desconforto_frio,
                71.0, conforto, 76.2, conforto, 76.21, calor);
        faixas(ITGU::setResITGU, () -> new ITGUBovinos(c).getLimiteITGUBovinos(), 73.99, conforto, 74.0, R.string.titulo_estresse_calor_leve,
                79.0, R.string.titulo_estresse_calor_perigo, 84.0, R.string.titulo_estresse_calor_perigo_null);
        faixas(ITGU::setResITGU, () -> new ITGUSuinos(c).getLimiteITGUSuinos(), 71.99, conforto, 72.0, R.string.titulo_desconforto_calor,
                81.1, calor);
        // A throwaway IBUTG(0, 0) only carries the setResIBUTG call; the band is read through the
        // limit method.
        faixas(v -> new IBUTG(0, 0).setResIBUTG(v), () -> new IBUTGHumanos(c).getLimIBUTGHumanos1(), 30.0, R.string.titulo_ibutg_trabalho_continuo,
                30.1, R.string.titulo_ibutg_45trabalho_15descanso, 30.7, R.string.titulo_ibutg_30trabalho_30descanso,
                31.5, R.string.titulo_ibutg_15trabalho_45descanso, 32.3, R.string.titulo_ibutg_trabalho_nao_permitido,
                30.05, R.string.titulo_ibutg_45trabalho_15descanso); // between the tenths of two bands, as in the other tables
        // 26.75 and 25.05 probe the other two limit tables at values that sit between two tenths.
        faixas(v -> new IBUTG(0, 0).setResIBUTG(v), () -> new IBUTGHumanos(c).getLimIBUTGHumanos2(), 26.75, R.string.titulo_ibutg_45trabalho_15descanso);
        faixas(v -> new IBUTG(0, 0).setResIBUTG(v), () -> new IBUTGHumanos(c).getLimIBUTGHumanos3(), 25.05, R.string.titulo_ibutg_45trabalho_15descanso);
    }

    @Test
    public void ibutgSemCargaSolarETabelaDoIce() {
        new IBUTG(25, 30);
        // 26.5 equals 0.7 × 25 + 0.3 × 30.
        assertEquals(26.5, IBUTG.getResIBUTG(), 1e-9);

        // 30/30 picks the last cell of the table chosen by each air speed.
        double[] velocidades = {0.0, 0.025, 0.1, 0.25, 0.5};
        String[] celulas = {"30", "29.5", "29", "28.5", "28"};
        for (int i = 0; i < velocidades.length; i++) {
            // calcConfEquat stores its cell statically, and getConfEquat and the ICE result
            // getters read it back.
            IndConfEquat.calcConfEquat(30, 30, velocidades[i]);
            assertEquals(celulas[i], IndConfEquat.getConfEquat());
        }
        // Comfortable from 25 to 26: the cells "25", "26" and "24".
        IndConfEquat.calcConfEquat(25, 25, 0.0);
        assertEquals("CONFORTÁVEL", IndConfEquat.getStringResultICE());
        IndConfEquat.calcConfEquat(28, 25, 0.0);
        assertEquals("26", IndConfEquat.getConfEquat());
        assertEquals("CONFORTÁVEL", IndConfEquat.getStringResultICE());
        IndConfEquat.calcConfEquat(25, 25, 0.1);
        assertEquals("DESCONFORTÁVEL", IndConfEquat.getStringResultICE());
        // The discomfort result also carries the orange colour string.
        assertEquals("#FFA500", IndConfEquat.getColorResultICE());
        // A half-degree cell is classified by its whole part.
        IndConfEquat.calcConfEquat(26, 25, 0.0);
        assertEquals("25.5", IndConfEquat.getConfEquat());
        assertEquals("CONFORTÁVEL", IndConfEquat.getStringResultICE());
    }
}
