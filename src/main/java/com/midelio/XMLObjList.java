package com.midelio;

import java.util.ArrayList;

/**
 * The readings of one reception, in the order they arrived.
 */
public class XMLObjList {

    private ArrayList<XMLClass> xmlClassList = new ArrayList<>();

    public ArrayList<XMLClass> getXmlClassList() {
        return xmlClassList;
    }

    /** Appends one reading. */
    public void setXmlClassList(XMLClass xmlClass) {
        xmlClassList.add(xmlClass);
    }
}
