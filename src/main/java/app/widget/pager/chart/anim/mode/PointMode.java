package app.widget.pager.chart.anim.mode;

/** How the indicator draws a point: scaled up, scaled down, or filled (selected) / outlined. */
public enum PointMode {
    SCALE,
    SCALE_DOWN,
    FILL
}
