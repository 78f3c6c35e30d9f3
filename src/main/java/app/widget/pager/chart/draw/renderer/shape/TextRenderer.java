package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Paint;

import app.widget.pager.chart.draw.model.ChartConfig;

public class TextRenderer extends BaseShapeRenderer {
    public TextRenderer(Paint paint, ChartConfig config) {
        super(paint, config);
    }
}
