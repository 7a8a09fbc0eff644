/*
 * Indicator with no behavior beyond BaseIndicator; the constructor only passes the paint and
 * configuration to the base.
 */
package indicators;

import android.graphics.Paint;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public final class ScaleIndicator extends BaseIndicator {
    public ScaleIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}
