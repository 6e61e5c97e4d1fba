/*
 * Looks up a comfort value in one of five 6×6 string tables, chosen by air speed and indexed by
 * wet-bulb and air temperatures each offset by 25, then classifies the value's whole part as
 * comfortable or not. calcConfEquat stores its inputs and the looked-up string in static fields.
 * getStringResultICE reads that string and, as a side effect, sets the colour that
 * getColorResultICE returns. The calls therefore go calculate, classify, then read the colour, and
 * every caller shares one state.
 */
package com.midelio;

public class IndConfEquat {
    private static double velAr;
    private static String ConfEquat;
    private static String colorResultICE;
    private static int tempAr;
    private static int tempBulboUmido;
    private static int TbS;
    private static int TbU;

    /**
     * Table for air speed 0.0. Rows are TbU (wet-bulb − 25) and columns TbS (air − 25), both 0 to
     * 5. Only entries with TbU ≤ TbS hold a value; the rest are null. Example: air 28, wet-bulb 26
     * reads row 1, column 3, "26.5".
     */
    private static final String[][] matvAr_A = new String[][]{
            //TbS 0                 1                           2                           3                           4                           5
            /*TbU0*/{"25",          "25.5",                   "25.5",                     "26",                       "26",                       "26",                   },
            /*TbU1*/{null,          "26",                       "26",                       "26.5",                     "26.5",                     "26.5",                 },
            /*TbU2*/{null,          null,                       "27",                       "27",                       "27",                       "27.5",                 },
            /*TbU3*/{null,          null,                       null,                       "28",                       "28",                       "28",                   },
            /*TbU4*/{null,          null,                       null,                       null,                       "29",                       "29",                   },
            /*TbU5*/{null,          null,                       null,                       null,                       null,                       "30",                   }
    };
    /**
     * Table for air speed 0.025, same layout; for example, row 1, column 1 is "25.5" here against
     * "26" in the 0.0 table.
     */
    private static final String[][] matvAr_B = new String[][]{
            //TbS 0                 1                           2                           3                           4                           5
            /*TbU0*/{"25",          "25.5",                   "25.5",                     "25.5",                    "26",                       "26",                   },
            /*TbU1*/{null,          "25.5",                   "26",                       "26",                      "26.5",                     "26.5",                 },
            /*TbU2*/{null,          null,                       "26.5",                     "27",                      "27",                       "27",                   },
            /*TbU3*/{null,          null,                       null,                       "27.5",                    "28",                       "28",                   },
            /*TbU4*/{null,          null,                       null,                       null,                       "28.5",                     "28.5",                 },
            /*TbU5*/{null,          null,                       null,                       null,                       null,                       "29.5",                 }
    };
    /**
     * Table for air speed 0.1; row 0, column 0 is "24", so air and wet-bulb both at 25 classify as
     * uncomfortable at this speed.
     */
    private static final String[][] matvAr_C = new String[][]{
            //TbS 0                 1                           2                           3                           4                           5
            /*TbU0*/{"24",          "25",                       "25",                       "25.5",                     "25.5",                     "26",                   },
            /*TbU1*/{null,          "25.5",                     "25.5",                     "26",                       "26",                       "26",                 },
            /*TbU2*/{null,          null,                       "26",                       "26.5",                     "26.5",                      "27",                  },
            /*TbU3*/{null,          null,                       null,                       "27",                       "27",                       "27.5",                 },
            /*TbU4*/{null,          null,                       null,                       null,                       "28",                       "28",                 },
            /*TbU5*/{null,          null,                       null,                       null,                       null,                       "29",                 }
    };
    /**
     * Table for air speed 0.25, same indexing; row 5, column 5, air and wet-bulb both 30, is
     * "28.5".
     */
    private static final String[][] matvAr_D = new String[][]{
            //TbS 0                 1                       2                   3                       4                       5
            /*TbU0*/{"24",          "25",                   "25",               "25",                   "25.5",             "25.5",                 },
            /*TbU1*/{null,          "25",                   "25.5",             "25.5",                 "26",               "26",                 },
            /*TbU2*/{null,          null,                   "26",               "26",                   "26",               "26.5",                 },
            /*TbU3*/{null,          null,                   null,               "27",                   "27",               "27",                 },
            /*TbU4*/{null,          null,                   null,               null,                   "28",               "28",                 },
            /*TbU5*/{null,          null,                   null,               null,                   null,               "28.5",                 }
    };
    /**
     * Table for air speed 0.5; row 0, column 1 is "24.5", which truncates to 24 and classifies as
     * uncomfortable.
     */
    private static final String[][] matvAr_E = new String[][]{
            //TbS 0                 1                       2                       3                   4                       5
            /*TbU0*/{"24",          "24.5",                   "25",                   "25",                   "25.5",             "25.5",                 },
            /*TbU1*/{null,          "25",                       "25",                   "25.5",             "25.5",                 "26",                 },
            /*TbU2*/{null,          null,                       "25.5",                 "26",               "26",               "26",                 },
            /*TbU3*/{null,          null,                       null,                   "26.5",             "26.5",             "26.5",                 },
            /*TbU4*/{null,          null,                       null,                   null,               "27",               "27.5",                 },
            /*TbU5*/{null,          null,                       null,                   null,               null,               "28",                 }
    };

    /**
     * Preconditions: TempAr from 25 to 30, and TempBulbUmido from 25 up to TempAr. A temperature
     * outside 25–30 gives an index outside 0–5 and an ArrayIndexOutOfBoundsException. A wet-bulb
     * above air temperature lands on a null entry.
     */
    public static void calcConfEquat(int TempAr, int TempBulbUmido, double VelAr) {
        tempAr = TempAr;
        tempBulboUmido = TempBulbUmido;
        // Example: air 28 gives column 3; the same offset of 25 is applied to the wet-bulb row.
        TbS = tempAr - 25;
        TbU = tempBulboUmido - 25;
        velAr = VelAr;
        // Speeds are matched with exact double equality, so only these five values select a table:
        // 0.1 parsed from text matches, but 0.3 − 0.2 does not. When nothing matches, ConfEquat
        // keeps the previous call's string, or stays null on the first call.
        if (velAr == 0.0) {
            ConfEquat = matvAr_A[TbU][TbS];
        } else if (velAr == 0.025) {
            ConfEquat = matvAr_B[TbU][TbS];
        } else if (velAr == 0.1) {
            ConfEquat = matvAr_C[TbU][TbS];
        } else if (velAr == 0.25) {
            ConfEquat = matvAr_D[TbU][TbS];
        } else if (velAr == 0.5) {
            ConfEquat = matvAr_E[TbU][TbS];
        }
    }

    public static String getStringResultICE() {
        // The test uses the truncated integer, so "25" through "26.5" all count as comfortable.
        // "24.5" becomes 24 and "27" stays 27, and both are uncomfortable.
        if (getIntConfEquat() >= 25 && getIntConfEquat() <= 26) {
            colorResultICE = "#008000"; //verde
            return "CONFORTÁVEL";
        } else {
            colorResultICE = "#FFA500";//Laranja
            return "DESCONFORTÁVEL";
        }
    }

    public static int getIntConfEquat() {
        // The whole part of the table value: "25.5" gives 25. A null ConfEquat throws
        // NullPointerException.
        return (int) Double.parseDouble(ConfEquat);
    }

    public static String getTempAr() {
        return String.valueOf(tempAr);
    }

    public static String getTempBulbUmido() {
        return String.valueOf(tempBulboUmido);
    }

    /**
     * String.valueOf on a double always shows a decimal part, so a speed of 0 reads "0.0".
     */
    public static String getVelAr() {
        return String.valueOf(velAr);
    }

    /**
     * Raw table string, for example "25.5", not truncated; null before any lookup has matched.
     */
    public static String getConfEquat() {
        return ConfEquat;
    }

    /**
     * Null until getStringResultICE has run once; afterwards it reflects the last classification,
     * not necessarily the latest calcConfEquat.
     */
    public static String getColorResultICE() {
        return colorResultICE;
    }

}
