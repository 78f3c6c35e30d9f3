package app.chart.renderer.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.widget.pager.chart.anim.value.ChartItem;
import app.widget.pager.chart.anim.value.item.BarItem;
import app.widget.pager.chart.draw.model.ChartConfig;
import app.widget.pager.chart.draw.model.ChartOrientation;
import app.widget.pager.chart.draw.renderer.shape.ShapeRenderer;

public class BarRenderer extends ShapeRenderer {
    public BarRenderer(Paint paint, ChartConfig config) {
        super(paint, config);
    }

    @Override
    public void draw(Canvas canvas, ChartItem chartItem, int leftEdge, int topEdge) {
        if (!(chartItem instanceof BarItem)) {
            return;
        }

        BarItem item = (BarItem) chartItem;
        int start = item.start;
        int end = item.end;
        int halfWidth = item.width / 2;

        ChartConfig config = this.config;

        int pointRadius = config.pointRadius;
        int indicatorColor = config.unselectedColor;
        int selectedColor = config.selectedColor;
        float radius = (float) pointRadius;

        if (config.getOrientation() == ChartOrientation.HORIZONTAL) {
            this.rectF.left = (float) start;
            this.rectF.right = (float) end;
            this.rectF.top = (float) (topEdge - halfWidth);
            this.rectF.bottom = (float) (halfWidth + topEdge);
        } else {
            this.rectF.left = (float) (leftEdge - halfWidth);
            this.rectF.right = (float) (halfWidth + leftEdge);
            this.rectF.top = (float) start;
            this.rectF.bottom = (float) end;
        }

        this.paint.setColor(indicatorColor);
        canvas.drawCircle((float) leftEdge, (float) topEdge, radius, this.paint);

        this.paint.setColor(selectedColor);
        canvas.drawRoundRect(this.rectF, radius, radius, this.paint);
    }
}
