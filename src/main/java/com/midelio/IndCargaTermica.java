/*
 * Computes a thermal-load index from globe temperature, relative humidity and air speed. The
 * inputs and the result are kept in static fields, so cargaTermica must run before the getters,
 * and each call replaces the values for every caller.
 */
package com.midelio;

import java.text.DecimalFormat;

public class IndCargaTermica {

    private static double tempGlobo;
    private static double umidRel;
    private static double velAr;
    private static double ICT;
    private static final double C1 = 8.62;
    private static final double C2 = 0.38;
    private static final double C3 = 1.55;
    private static final double C4 = 0.50;
    private static final double C5 = 2.71828;
    private static final double C6 = 2.4;
    private static final double C7 = 10.66;
    private static final double C8 = 0.28;
    private static final double C9 = 1.3;


    //  proveniente da Grandeza: Temperatura Globo cálculo do Índice de Carga térmica
    public static void cargaTermica(double TempGlobo, double UmidRel, double VelAr) {
        tempGlobo = TempGlobo;
        umidRel = UmidRel;
        velAr = VelAr;
        // The exponential formula applies only above 25, so 25 itself takes the linear one.
        // Example: 30, 50, 1 gives 8.62 + 0.19 + 46.5 − 0.5 + 2.71828^1.4 ≈ 58.87. By contrast,
        // 20, 50, 1 gives 10.66 + 0.14 + 26 − 1 = 35.80.
        if (getTempGlobo() > 25) {
            ICT = C1 + C2 *(getUmidRel()/100)+ C3 *getTempGlobo()- C4 *getVelAr()+Math.pow(C5, (C6 - getVelAr()));
        } else {
            ICT = C7 + C8 *(getUmidRel()/100)+ C9 *getTempGlobo()- getVelAr();
        }
    }

    //Proveniente das Grandezas: Temperatura Globo, Umidade Relativa e Velocidade do Ar

    public static double getTempGlobo() {
        return tempGlobo;
    }

    public static double getUmidRel() {
        return umidRel;
    }

    public static double getVelAr() {
        return velAr;
    }

    public static String getTempGloboS() {
        return String.valueOf(getTempGlobo());
    }

    public static String getUmidRelS() {
        return String.valueOf(getUmidRel());
    }

    public static String getVelArS() {
        return String.valueOf(getVelAr());
    }

    //resultado do cálculo do Índice de Carga Térmica (ICT)
    public static String getIndCargaTermica() {
        // Two decimals with at least one integer digit, using the default locale's decimal
        // separator; before any cargaTermica call ICT is 0 and this returns "0.00".
        DecimalFormat decimal = new DecimalFormat("#0.00");
        return decimal.format(ICT);
    }


}
