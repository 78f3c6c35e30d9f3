/*
 * A plain mutable holder of settings that each renderer reads through its config reference.
 * scaleFactor starts at 1 and orientation at HORIZONTAL, while pointMode stays null until
 * something sets it.
 */
package app.widget.pager.chart.draw.model;

import app.widget.pager.chart.anim.mode.PointMode;

/** The indicator's settings: point size, colours, selected point, mode and orientation. */
public class IndicatorConfig {
    public int pointRadius;
    public int strokeWidth;
    public float scaleFactor = 1f;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public PointMode pointMode;
    public IndicatorOrientation orientation = IndicatorOrientation.HORIZONTAL;

    public PointMode getPointMode() {
        return pointMode;
    }

    public IndicatorOrientation getOrientation() {
        return orientation;
    }
}
