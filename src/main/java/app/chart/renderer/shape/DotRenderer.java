/*
 * Adds nothing to BaseShapeRenderer beyond a constructor forwarding the paint and config
 * unchanged.
 */
package app.chart.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.IndicatorConfig;
import app.widget.pager.chart.draw.renderer.shape.BaseShapeRenderer;

public class DotRenderer extends BaseShapeRenderer {
    public DotRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
    }
}
