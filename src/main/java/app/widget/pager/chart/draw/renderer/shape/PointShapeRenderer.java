/*
 * Adds nothing to BaseShapeRenderer; the constructor hands the paint and the config to the base
 * unchanged.
 */
package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.IndicatorConfig;

public class PointShapeRenderer extends BaseShapeRenderer {
    public PointShapeRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
    }
}
