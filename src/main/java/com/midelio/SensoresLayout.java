/*
 * Holds one sensor's grid position and number, together with the bubble entries used to draw it.
 */
package com.midelio;

import com.github.mikephil.charting.data.BubbleEntry;

import java.util.ArrayList;

/**
 * One sensor's place on the layout chart of InterpolationLayout.
 */
public class SensoresLayout {

    private int p_x;
    private int p_y;
    private int p_num;
    private ArrayList<BubbleEntry> bubbleEntries = new ArrayList<>();

    public int getP_x() {
        return p_x;
    }

    public void setP_x(int p_x) {
        this.p_x = p_x;
    }

    public int getP_y() {
        return p_y;
    }

    public void setP_y(int p_y) {
        this.p_y = p_y;
    }

    public void setP_num(int p_num) {
        this.p_num = p_num;
    }

    /**
     * Returns the list held by this object, so entries added by the caller stay with the sensor.
     */
    public ArrayList<BubbleEntry> getBubbleEntries() {
        return bubbleEntries;
    }
}
