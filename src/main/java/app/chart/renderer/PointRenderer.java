/*
 * Draws one indicator point as a circle whose size, color and paint depend on the IndicatorConfig
 * held by its DrawRenderer. The constructor builds a single anti-aliased fill Paint and hands that
 * same instance, with the config, to ten shape renderers exposed as public fields. Callers set
 * pointIndex, centerX and centerY before each draw call, since draw reads them from fields rather
 * than taking them as arguments.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.widget.pager.chart.anim.mode.PointMode;
import app.widget.pager.chart.draw.model.IndicatorConfig;
import app.chart.renderer.shape.BarRenderer;
import app.chart.renderer.shape.DotRenderer;
import app.widget.pager.chart.draw.renderer.shape.DrawRenderer;
import app.widget.pager.chart.draw.renderer.shape.FillRenderer;
import app.widget.pager.chart.draw.renderer.shape.LineRenderer;
import app.widget.pager.chart.draw.renderer.shape.PointDotRenderer;
import app.widget.pager.chart.draw.renderer.shape.PointShapeRenderer;
import app.widget.pager.chart.draw.renderer.shape.ScaleRenderer;
import app.widget.pager.chart.draw.renderer.shape.ShapeRenderer;
import app.widget.pager.chart.draw.renderer.shape.TextRenderer;

public class PointRenderer {

    public DrawRenderer drawRenderer;
    public PointShapeRenderer pointRenderer;
    public LineRenderer lineRenderer;
    public ShapeRenderer shapeRenderer;
    public TextRenderer textRenderer;
    public ScaleRenderer scaleRenderer;
    public BarRenderer barRenderer;
    public PointDotRenderer dotRenderer;
    public DotRenderer circleRenderer;
    public FillRenderer fillRenderer;

    /**
     * Returns without drawing when pointRenderer is null. The radius grows by scaleFactor for
     * SCALE in the normal direction or SCALE_DOWN in the reversed one; e.g. radius 6 with factor
     * 1.5 gives 9.
     */
    public void draw(Canvas canvas, boolean reversedScaleAnimDirection) {
        if (pointRenderer == null)
            return;
        DrawRenderer renderer = drawRenderer;
        int position = this.pointIndex;
        int x = this.centerX;
        int y = this.centerY;
        IndicatorConfig config = renderer.config;
        float radius = config.pointRadius;
        int strokeWidth = config.strokeWidth;
        float scaleFactor = config.scaleFactor;
        int color = config.selectedColor;
        int unselectedColor = config.unselectedColor;
        int selectedPosition = config.selectedPosition;
        PointMode mode = config.getPointMode();
        // scale the radius depending on the scale direction
        if (mode == PointMode.SCALE && !reversedScaleAnimDirection || mode == PointMode.SCALE_DOWN && reversedScaleAnimDirection) {
            radius *= scaleFactor;
        }
        // Only the point at selectedPosition keeps selectedColor; every other index takes
        // unselectedColor.
        if (position != selectedPosition) {
            color = unselectedColor;
        }
        Paint paint;
        // In FILL mode unselected points are outlined with strokePaint at strokeWidth, while the
        // selected point and every other mode use the fill paint.
        if (mode == PointMode.FILL && position != selectedPosition) {
            paint = renderer.strokePaint;
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint = renderer.paint;
        }
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    public int pointIndex;

    public int centerX;

    public int centerY;
    public PointRenderer(IndicatorConfig config) {
        // FILL style and anti-aliasing are set once, before this one Paint instance is passed to
        // the ten sub-renderers built with the same config.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        drawRenderer = new DrawRenderer(paint, config);
        pointRenderer = new PointShapeRenderer(paint, config);
        lineRenderer = new LineRenderer(paint, config);
        shapeRenderer = new ShapeRenderer(paint, config);
        textRenderer = new TextRenderer(paint, config);
        scaleRenderer = new ScaleRenderer(paint, config);
        barRenderer = new BarRenderer(paint, config);
        dotRenderer = new PointDotRenderer(paint, config);
        circleRenderer = new DotRenderer(paint, config);
        fillRenderer = new FillRenderer(paint, config);
    }

}
