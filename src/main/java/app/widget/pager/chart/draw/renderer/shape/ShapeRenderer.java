/*
 * Draws a BarItem as a rounded rectangle in the config's selected colour, along the axis that the
 * config's orientation picks. Any other ChartItem is ignored.
 */
package app.widget.pager.chart.draw.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.widget.pager.chart.anim.value.ChartItem;
import app.widget.pager.chart.anim.value.item.BarItem;
import app.widget.pager.chart.draw.model.IndicatorConfig;
import app.widget.pager.chart.draw.model.IndicatorOrientation;

/** Draws a moving bar (the "worm") in the selected colour. */
public class ShapeRenderer extends BaseShapeRenderer {
    /**
     * A single RectF is reset on every draw call instead of being created each time.
     */
    public RectF rectF = new RectF();

    public ShapeRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
    }

    public void draw(Canvas canvas, ChartItem chartItem, int centerX, int centerY) {
        if (!(chartItem instanceof BarItem)) {
            return;
        }
        BarItem item = (BarItem) chartItem;
        int radius = config.pointRadius;
        if (config.getOrientation() == IndicatorOrientation.HORIZONTAL) {
            // In horizontal mode the bar runs along x and is 2×radius thick around centerY. For
            // example, radius 6, centerY 20, start 10 and end 50 give the box 10,14 to 50,26.
            rectF.set(item.start, centerY - radius, item.end, centerY + radius);
        } else {
            rectF.set(centerX - radius, item.start, centerX + radius, item.end);
        }
        paint.setColor(config.selectedColor);
        // The corner radius equals half the thickness, so both ends are fully rounded.
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
