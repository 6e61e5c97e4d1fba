/*
 * Evaluates a second-order polynomial in air temperature, relative humidity and wind speed, with
 * square terms plus temperature×humidity and temperature×wind products. Inputs and result are
 * stored in static fields, so tempEq must run before getIndTempEq, and each call overwrites the
 * shared values.
 */
package com.midelio;

import java.text.DecimalFormat;

public class IndTempEq {
    private static double indTempEq;
    private static double tempAr;
    private static double umidRel;
    private static double velVento;
    private static final double C1 = 27.88;
    private static final double C2 = 0.456;
    private static final double C3 = 0.010754;
    private static final double C4 = 0.4905;
    private static final double C5 = 0.00088;
    private static final double C6 = 1.1507;
    private static final double C7 = 0.126447;
    private static final double C8 = 0.019876;
    private static final double C9 = 0.046313;

    //  proveniente das Grandezas: Temperatura do Ar, Umidade Relativa e Velocidade do Vento
    public static void tempEq(double TempAr , double UmidRel, double VelVento){
        tempAr = TempAr;
        umidRel = UmidRel;
        velVento = VelVento;
        // Humidity is used as given, not divided by 100 as in IndCargaTermica. Example: 30, 50, 1
        // gives 27.88 − 13.68 + 9.6786 − 24.525 + 2.2 + 1.1507 − 0.1264 + 29.814 − 1.3894 ≈ 31.00.
        indTempEq = C1 - C2 * getTempAr() + C3 * Math.pow(getTempAr(),2) - C4 * getUmidRel()
                            + C5 * Math.pow(getUmidRel(),2) + C6 * getVelVento()
                            - C7 * Math.pow(getVelVento(),2) + C8 * getTempAr() * getUmidRel()
                            - C9 * getTempAr() * getVelVento();
    }

    //Grandezas: Temperatura do Ar, Umidade Relativa e Velocidade do Vento
    public static double getTempAr(){
        return tempAr;
    }
    public static double getUmidRel(){
        return umidRel;
    }
    public static double getVelVento(){
        return velVento;
    }
    public static String getTempArS(){ return String.valueOf(getTempAr());}
    public static String getUmidRelS(){
        return String.valueOf(getUmidRel());
    }
    public static String getVelVentoS(){
        return String.valueOf(getVelVento());
    }
    //resultado do cálculo do Índice de Temperatura Equivalente (ITE)
    public static String getIndTempEq(){
        // Same "#0.00" pattern: two decimals with the default-locale separator, and "0.00" before
        // any tempEq call.
        DecimalFormat decimal = new DecimalFormat("#0.00");
        return decimal.format(indTempEq);
    }
}
