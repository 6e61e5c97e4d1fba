package com.midelio;

/**
 * Classe para cálculo da temperatura de ponto de orvalho (Magnus), usada pelo ID e pelo ITGU.
 */
public class TempPontoMidelio {

    private static final double A = 17.27;
    private static final double B = 237.7;

    private final double tempMidelio;

    /** Example: 25 °C and 60 % give a dew point of about 16.7 °C. */
    public TempPontoMidelio(double tempAr, double umdRel) {
        double alpha = A * tempAr / (B + tempAr) + Math.log(umdRel / 100.0);
        tempMidelio = B * alpha / (A - alpha);
    }

    /**
     * Retorna a temperatura de ponto de orvalho (°C).
     */
    public double getTempMidelio() {
        return tempMidelio;
    }
}
