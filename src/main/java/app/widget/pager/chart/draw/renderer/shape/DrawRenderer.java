package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.IndicatorConfig;

/** The basic point renderer; strokePaint outlines the unselected points in fill mode. */
public class DrawRenderer extends BaseShapeRenderer {
    public Paint strokePaint;

    public DrawRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
