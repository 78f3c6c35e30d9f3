package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.IndicatorConfig;

/** Base of the indicator's renderers: the paint they draw with and the settings they read. */
public class BaseShapeRenderer {
    public Paint paint;
    public IndicatorConfig config;

    public BaseShapeRenderer(Paint paint, IndicatorConfig config) {
        this.paint = paint;
        this.config = config;
    }
}
