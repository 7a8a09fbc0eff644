/*
 * Indicator with no behavior beyond BaseIndicator; the constructor only hands the paint and
 * configuration to the base.
 */
package indicators;

import android.graphics.Paint;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public final class PlainIndicator extends BaseIndicator {
    public PlainIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}
