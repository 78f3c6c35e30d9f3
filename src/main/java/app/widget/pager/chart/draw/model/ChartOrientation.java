package app.widget.pager.chart.draw.model;

public enum ChartOrientation {
    HORIZONTAL,
    VERTICAL
}
