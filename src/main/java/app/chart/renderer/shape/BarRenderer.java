/*
 * Draws a bar item as a rounded rectangle spanning the item's start to end along the orientation
 * axis and item.width across it, on top of an unselected-color circle at the center. Items of any
 * other ChartItem type are ignored.
 */
package app.chart.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.widget.pager.chart.anim.value.ChartItem;
import app.widget.pager.chart.anim.value.item.BarItem;
import app.widget.pager.chart.draw.model.IndicatorConfig;
import app.widget.pager.chart.draw.model.IndicatorOrientation;
import app.widget.pager.chart.draw.renderer.shape.ShapeRenderer;

public class BarRenderer extends ShapeRenderer {
    public BarRenderer(Paint paint, IndicatorConfig config) {
        super(paint, config);
    }

    @Override
    public void draw(Canvas canvas, ChartItem chartItem, int centerX, int centerY) {
        if (!(chartItem instanceof BarItem)) {
            return;
        }

        BarItem item = (BarItem) chartItem;
        int start = item.start;
        int end = item.end;
        // Integer division: a width of 11 gives halfWidth 5, so the bar is 10 pixels thick.
        int halfWidth = item.width / 2;

        IndicatorConfig config = this.config;

        int pointRadius = config.pointRadius;
        int unselectedColor = config.unselectedColor;
        int selectedColor = config.selectedColor;
        float radius = pointRadius;

        // Horizontal bars run from start to end in x and straddle centerY; e.g. centerY 20 and
        // width 10 give top 15 and bottom 25. Vertical bars swap the axes.
        if (config.getOrientation() == IndicatorOrientation.HORIZONTAL) {
            this.rectF.left = start;
            this.rectF.right = end;
            this.rectF.top = centerY - halfWidth;
            this.rectF.bottom = halfWidth + centerY;
        } else {
            this.rectF.left = centerX - halfWidth;
            this.rectF.right = halfWidth + centerX;
            this.rectF.top = start;
            this.rectF.bottom = end;
        }

        // The circle is drawn first so the bar covers it, and the same radius rounds the bar's
        // corners.
        this.paint.setColor(unselectedColor);
        canvas.drawCircle(centerX, centerY, radius, this.paint);

        this.paint.setColor(selectedColor);
        canvas.drawRoundRect(this.rectF, radius, radius, this.paint);
    }
}
