/*
 * Adds nothing to BaseShapeRenderer; its constructor forwards the paint and indicator config to
 * the base class.
 */
package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.IndicatorConfig;

public class ScaleRenderer extends BaseShapeRenderer {
    public ScaleRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
    }
}
