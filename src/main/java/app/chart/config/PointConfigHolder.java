package app.chart.config;

import app.widget.pager.chart.draw.model.ChartConfig;

public class PointConfigHolder {

    public ChartConfig config;

    public PointConfigHolder(ChartConfig config) {
        this.config = config;
    }

}
