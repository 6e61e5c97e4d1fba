/*
 * Stores one reading's code, time and three measurements as text, plus the index strings that
 * apply to the chosen subject.
 */
package com.midelio;

/**
 * One reading of the portable device, with the indices computed from it for the chosen subject.
 */
public class XMLClass {

    private int cod;
    private String time;
    private String tempAr;
    private String tempGlobo;
    private String umidRel;
    private String id;
    private String itu;
    private String itgu;

    /**
     * Leaves every field null or 0 until one of the setters is called.
     */
    public XMLClass() {
    }

    public XMLClass(int cod, String time, String tempAr, String tempGlobo, String umidRel) {
        setLeitura(cod, time, tempAr, tempGlobo, umidRel);
    }

    /**
     * Shared by the constructor and the three setters; each setter then fills only its own index
     * fields, so the other index fields keep their earlier values.
     */
    private void setLeitura(int cod, String time, String tempAr, String tempGlobo, String umidRel) {
        this.cod = cod;
        this.time = time;
        this.tempAr = tempAr;
        this.tempGlobo = tempGlobo;
        this.umidRel = umidRel;
    }

    public void setXMLClassForHuman(int cod, String time, String tempAr, String tempGlobo, String umidRel, String id) {
        setLeitura(cod, time, tempAr, tempGlobo, umidRel);
        this.id = id;
    }

    public void setXMLClassForPoultryAndCattle(int cod, String time, String tempAr, String tempGlobo, String umidRel,
                                               String itu, String itgu) {
        setLeitura(cod, time, tempAr, tempGlobo, umidRel);
        this.itu = itu;
        this.itgu = itgu;
    }

    /**
     * Swine get only an ITGU; itu keeps whatever value it already had.
     */
    public void setXMLClassForSwine(int cod, String time, String tempAr, String tempGlobo, String umidRel, String itgu) {
        setLeitura(cod, time, tempAr, tempGlobo, umidRel);
        this.itgu = itgu;
    }
}
