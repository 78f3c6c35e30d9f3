package app.widget.pager.chart.anim.value.item;

import app.widget.pager.chart.anim.value.ChartItem;

/** A bar between start and end, width thick. */
public class BarItem implements ChartItem {
    public int start;
    public int end;
    public int width;
}
