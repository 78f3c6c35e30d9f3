package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.ChartConfig;

public class PointShapeRenderer extends BaseShapeRenderer {
    public PointShapeRenderer(Paint paint, ChartConfig config) {
        super(paint, config);
    }
}
