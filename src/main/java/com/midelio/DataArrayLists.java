/*
 * Collects sensor readings as parallel text lists for air temperature, globe temperature, relative
 * humidity, time and display text, then turns them into per-reading index values. All state is in
 * static fields shared across the app, but the constructor is what creates the lists, so it must
 * run before any static getter or setter is used. The instance setters append a reading and keep a
 * running mean for the three numeric lists. calcIndex picks an index routine from the value stored
 * in DefineIndividuo, walks the readings by position, stores formatted results and rebuilds
 * DataReceivement's XML list with one entry per reading.
 */
package com.midelio;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DataArrayLists {


    /**
     * Kept index-aligned: position i in every list describes the same reading. The calc methods
     * loop over the size of the air-temperature list and read each other list at i, so any list
     * shorter than that one throws IndexOutOfBoundsException.
     */
    private static ArrayList<String> arrayListTempAr, arrayListTempGlobo, arrayListUmidRel,
            arrayListCalendar, arrayPresentation, arrayListITGU, arrayListITU, arrayListID;

    /**
     * Each mean is recomputed on every append from its sum and the list size, so it always covers
     * all values added since the last clearAll.
     */
    private static double sumTempAr, sumTempGlobo, sumUmidRel, avrTempAr, avrTempGlobo, avrUmidRel;
    /**
     * Formats a double with two decimals and at least one integer digit, so 3.14159 gives "3.14"
     * and 0.5 gives "0.50"; the decimal separator follows the default locale.
     */
    private static DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Replaces every list with a new empty one but leaves the sums and means untouched; only
     * clearAll zeroes those.
     */
    DataArrayLists() {
        arrayListTempAr = new ArrayList<>();
        arrayListUmidRel = new ArrayList<>();
        arrayListTempGlobo = new ArrayList<>();
        arrayListCalendar = new ArrayList<>();
        arrayPresentation = new ArrayList<>();
        arrayListITU = new ArrayList<>();
        arrayListITGU = new ArrayList<>();
        arrayListID = new ArrayList<>();
    }

    public static ArrayList<String> getArrayListTempAr() {
        return arrayListTempAr;
    }

    public static ArrayList<String> getArrayListTempGlobo() {
        return arrayListTempGlobo;
    }

    public static ArrayList<String> getArrayListUmidRel() {
        return arrayListUmidRel;
    }

    public static ArrayList<String> getArrayListCalendar() {
        return arrayListCalendar;
    }

    public static ArrayList<String> getArrayPresentation() {
        return arrayPresentation;
    }

    public static ArrayList<String> getArrayListITU() {
        return arrayListITU;
    }

    public static ArrayList<String> getArrayListID() {
        return arrayListID;
    }

    public static ArrayList<String> getArrayListITGU() {
        return arrayListITGU;
    }

    /**
     * Despite the name, each of these static setters appends one value; nothing is replaced.
     */
    public static void setArrayListITU(String value) {
        getArrayListITU().add(value);
    }

    public static void setArrayListID(String value) {
        getArrayListID().add(value);
    }

    public static void setArrayListITGU(String value) {
        getArrayListITGU().add(value);
    }


    public void setArrayListCalendar(String value) {
        getArrayListCalendar().add(value);
    }

    /**
     * Example: after "20.00" then "22.00" the sum is 42.0 and the size 2, so the mean is 21.0.
     */
    public void setArrayListTempAr(String value) {

        getArrayListTempAr().add(value);
        sumTempAr += Double.parseDouble(value);
        avrTempAr = (sumTempAr / getArrayListTempAr().size());

    }

    public void setArrayListTempGlobo(String value) {

        getArrayListTempGlobo().add(value);
        sumTempGlobo += Double.parseDouble(value);
        avrTempGlobo = (sumTempGlobo / getArrayListTempGlobo().size());

    }

    public void setArrayListUmidRel(String value) {

        getArrayListUmidRel().add(value);
        sumUmidRel += Double.parseDouble(value);
        avrUmidRel = (sumUmidRel / getArrayListUmidRel().size());

    }

    public void setArrayPresentation(String value) {
        getArrayPresentation().add(value);
    }

    public static double getAvrTempAr() {
        return avrTempAr;
    }

    public static double getAvrTempGlobo() {
        return avrTempGlobo;
    }

    public static double getAvrUmidRel() {
        return avrUmidRel;
    }

    /**
     * Empties all eight lists and zeroes every sum and mean, so a new session starts with no
     * readings and no stale index values.
     */
    public static void clearAll() {
        getArrayListTempAr().clear();
        getArrayListTempGlobo().clear();
        getArrayListUmidRel().clear();
        getArrayListCalendar().clear();
        getArrayListITU().clear();
        getArrayListITGU().clear();
        getArrayListID().clear();
        getArrayPresentation().clear();
        sumTempAr = 0;
        sumTempGlobo = 0;
        sumUmidRel = 0;
        avrTempAr = 0;
        avrTempGlobo = 0;
        avrUmidRel = 0;
    }

    /**
     * Values 1 and 2 share one routine. Any other value, such as 100 or 101 from the absolute-data
     * choices, does nothing and leaves the XML list as it was.
     */
    public static void calcIndex() {
        switch (DefineIndividuo.getIndividuo()) {
            case 0:
                calcIndexHuman();
                break;
            case 1:
                calcIndexPoultryAndCattle();
                break;
            case 2:
                calcIndexPoultryAndCattle();
                break;
            case 3:
                calcIndexSwine();
                break;
            default:
                break;
        }
    }
    /**
     * For each reading, builds an ID from air temperature and humidity and reads the result
     * through ID's static getter right after construction. The ID list is read back at i just
     * after the append, which lines up only when that list started this call empty.
     */
    private static void calcIndexHuman() {
        if (!DataReceivement.xmlObjList.getXmlClassList().isEmpty()) {
            DataReceivement.xmlObjList.getXmlClassList().clear();
        }
        // Pre-incremented below, so the entries are numbered 1, 2, 3 and so on in reading order.
        int auxCod = 0;

        for (int i = 0; i < getArrayListTempAr().size(); i++) {
            new ID(Double.parseDouble(getArrayListTempAr().get(i)),
                    Double.parseDouble(getArrayListUmidRel().get(i)));

            setArrayListID(df.format(ID.getResID()));

            XMLClass xmlClass = new XMLClass();
            xmlClass.setXMLClassForHuman(++auxCod, getArrayListCalendar().get(i),
                    getArrayListTempAr().get(i), getArrayListTempGlobo().get(i),
                    getArrayListUmidRel().get(i), getArrayListID().get(i));

            DataReceivement.xmlObjList.setXmlClassList(xmlClass);

        }
    }

    /**
     * Poultry and cattle get two indices per reading: ITU from air temperature and humidity, and
     * ITGU, which also takes globe temperature.
     */
    private static void calcIndexPoultryAndCattle(){
        if (!DataReceivement.xmlObjList.getXmlClassList().isEmpty()) {
            DataReceivement.xmlObjList.getXmlClassList().clear();
        }
        int auxCod = 0;
        for (int i = 0; i < getArrayListTempAr().size(); i++) {
            new ITU(Double.parseDouble(getArrayListTempAr().get(i)),
                    Double.parseDouble(getArrayListUmidRel().get(i)));
            new ITGU(
                    Double.parseDouble(getArrayListTempAr().get(i)),
                    Double.parseDouble(getArrayListTempGlobo().get(i)),
                    Double.parseDouble(getArrayListUmidRel().get(i)));

            // Both results are formatted to two decimals before storage, so the XML entries carry
            // the same text as the lists.
            setArrayListITU(df.format(ITU.getResITU()));
            setArrayListITGU(df.format(ITGU.getResITGU()));

            XMLClass xmlClass = new XMLClass();

            xmlClass.setXMLClassForPoultryAndCattle(++auxCod, getArrayListCalendar().get(i),
                    getArrayListTempAr().get(i), getArrayListTempGlobo().get(i),
                    getArrayListUmidRel().get(i), getArrayListITU().get(i), getArrayListITGU().get(i));

            DataReceivement.xmlObjList.setXmlClassList(xmlClass);

        }
    }

    /**
     * Swine get only the ITGU index, built from air temperature, globe temperature and humidity.
     */
    private static void calcIndexSwine(){
        if (!DataReceivement.xmlObjList.getXmlClassList().isEmpty()) {
            DataReceivement.xmlObjList.getXmlClassList().clear();
        }
        int auxCod = 0;
        for (int i = 0; i < getArrayListTempAr().size(); i++) {
            new ITGU(
                    Double.parseDouble(getArrayListTempAr().get(i)),
                    Double.parseDouble(getArrayListTempGlobo().get(i)),
                    Double.parseDouble(getArrayListUmidRel().get(i)));

            setArrayListITGU(df.format(ITGU.getResITGU()));

            XMLClass xmlClass = new XMLClass();

            // Arguments follow the same order as the other routines: code, time, air, globe,
            // humidity, then the index text.
            xmlClass.setXMLClassForSwine(++auxCod, getArrayListCalendar().get(i),
                    getArrayListTempAr().get(i), getArrayListTempGlobo().get(i),
                    getArrayListUmidRel().get(i), getArrayListITGU().get(i));

            DataReceivement.xmlObjList.setXmlClassList(xmlClass);

        }
    }
}
