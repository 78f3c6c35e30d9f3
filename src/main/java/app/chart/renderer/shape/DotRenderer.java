package app.chart.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.ChartConfig;
import app.widget.pager.chart.draw.renderer.shape.BaseShapeRenderer;

public class DotRenderer extends BaseShapeRenderer {
    public DotRenderer(Paint paint, ChartConfig config) {
        super(paint, config);
    }
}
