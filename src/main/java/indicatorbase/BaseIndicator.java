package indicatorbase;

import android.graphics.Paint;

import config.IndicatorConfig;

/**
 * Base of the indicator drawers: the paint they draw with and the config they read.
 */
public class BaseIndicator {
    public final Paint paint;
    public final IndicatorConfig config;

    public BaseIndicator(Paint paint, IndicatorConfig config) {
        this.paint = paint;
        this.config = config;
    }
}
