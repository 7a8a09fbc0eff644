/*
 * Base for rectangle-shaped indicators: subclasses reuse the one RectF allocated here, refilling
 * it before each draw instead of allocating a new one.
 */
package indicators;

import android.graphics.Paint;
import android.graphics.RectF;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public class RectIndicator extends BaseIndicator {
    public RectF rect;

    public RectIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
        this.rect = new RectF();
    }
}
