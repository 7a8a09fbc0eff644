/*
 * Indicator that adds nothing to BaseIndicator and only forwards the paint and configuration to
 * the base constructor.
 */
package indicators;

import android.graphics.Paint;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public final class SimpleIndicator extends BaseIndicator {
    public SimpleIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}
