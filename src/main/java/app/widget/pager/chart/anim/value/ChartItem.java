package app.widget.pager.chart.anim.value;

/** One animation value that a shape renderer draws. */
public interface ChartItem {
}
