/*
 * Picks the axis ShapeRenderer lays a bar along: x for HORIZONTAL, y for VERTICAL.
 */
package app.widget.pager.chart.draw.model;

public enum IndicatorOrientation {
    HORIZONTAL,
    VERTICAL
}
