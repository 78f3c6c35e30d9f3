// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the real library,
// com.github.PhilJay:MPAndroidChart, is not served here): keeps the data it is given and draws each
// entry as a plain slice of a circle, its angle in proportion to its share of the sum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private PieData data;
    private boolean usePercentValues;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    /** The share of entry {@code index} in percent of the sum of all entries (0 when the sum is 0). */
    public float getPercent(int index) {
        float sum = data.getYValueSum();
        return sum == 0f ? 0f : data.getDataSet().getEntryForIndex(index).getValue() / sum * 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getYValueSum() <= 0f) return;
        PieDataSet set = data.getDataSet();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = getPercent(i) * 3.6f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
