package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.ChartConfig;

/** Base of the indicator's renderers: the paint they draw with and the settings they read. */
public class BaseShapeRenderer {
    public Paint paint;
    public ChartConfig config;

    public BaseShapeRenderer(Paint paint, ChartConfig config) {
        this.paint = paint;
        this.config = config;
    }
}
