/*
 * Holds one IndicatorConfig in a public field that callers may reassign.
 */
package app.chart.config;

import app.widget.pager.chart.draw.model.IndicatorConfig;

public class PointConfigHolder {

    public IndicatorConfig config;

    public PointConfigHolder(IndicatorConfig config) {
        this.config = config;
    }

}
