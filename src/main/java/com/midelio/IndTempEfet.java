package com.midelio;

import android.content.Context;

import java.util.Locale;

/**
 * Classe para cálculo do ITE, temperatura efetiva, a partir das temperaturas de bulbo seco e
 * úmido e da velocidade do ar. Same single-result static pattern as IndTempEq: each calcTempEfet
 * call replaces the inputs and the stored index.
 */
public class IndTempEfet {

    private static int tempAr;
    private static int tempBulbUmido;
    private static double velAr;
    private static double tempEfet;
    private final Context context;

    public IndTempEfet(Context context) {
        this.context = context;
    }

    /**
     * The relative humidity comes from the two bulbs (psychrometer at 1013.25 hPa), then
     * TE = 37 - (37 - T) / (0.68 - 0.0014 UR + 1 / (1.76 + 1.4 v^0.75)) - 0.29 T (1 - UR / 100).
     */
    public static void calcTempEfet(int tempAr, int tempBulbUmido, double velAr) {
        IndTempEfet.tempAr = tempAr;
        IndTempEfet.tempBulbUmido = tempBulbUmido;
        IndTempEfet.velAr = velAr;
        double e = pressaoSaturacao(tempBulbUmido)
                - 0.00066 * (1 + 0.00115 * tempBulbUmido) * 1013.25 * (tempAr - tempBulbUmido);
        double umidRel = 100 * e / pressaoSaturacao(tempAr);
        tempEfet = 37 - (37 - tempAr) / (0.68 - 0.0014 * umidRel + 1 / (1.76 + 1.4 * Math.pow(velAr, 0.75)))
                - 0.29 * tempAr * (1 - umidRel / 100);
    }

    /** Pressão de saturação do vapor (hPa). */
    private static double pressaoSaturacao(double t) {
        return 6.1078 * Math.exp(17.27 * t / (t + 237.3));
    }

    public static String getTempAr() {
        return String.valueOf(tempAr);
    }

    public static String getTempBulbUmido() {
        return String.valueOf(tempBulbUmido);
    }

    public static String getVelAr() {
        return String.valueOf(velAr);
    }

    /** Two decimals with a '.' in every locale, so Double.parseDouble reads it back. */
    public static String getTempEfet() {
        return String.format(Locale.US, "%.2f", tempEfet);
    }

    public static void setTempEfet(double tempEfet) {
        IndTempEfet.tempEfet = tempEfet;
    }

    public static int getIntTempEfet() {
        return (int) Math.round(tempEfet);
    }

    /**
     * 22 to 27 inclusive is comfort; it also sets the result screen's colour.
     */
    public String getStringResultITEF() {
        if (getIntTempEfet() < 22) {
            ResultIndTempEfet.setCondition_color(1);
            return context.getString(R.string.titulo_desconforto_frio);
        } else if (getIntTempEfet() <= 27) {
            ResultIndTempEfet.setCondition_color(0);
            return context.getString(R.string.titulo_conforto_termico);
        }
        ResultIndTempEfet.setCondition_color(1);
        return context.getString(R.string.titulo_desconforto_calor);
    }
}
