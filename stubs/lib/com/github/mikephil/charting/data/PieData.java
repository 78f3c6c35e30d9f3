// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the real library,
// com.github.PhilJay:MPAndroidChart, is not served here): holds the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntryCount();
    }

    /** Sum of all slice values (the base of the percentages). */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < getEntryCount(); i++) sum += dataSet.getEntryForIndex(i).getValue();
        return sum;
    }
}
