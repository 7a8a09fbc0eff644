/*
 * Indicator that keeps, besides the base paint, its own anti-aliased stroke-style Paint for
 * outlines, with its stroke width left at the Paint default.
 */
package indicators;

import android.graphics.Paint;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public final class OutlineIndicator extends BaseIndicator {
    public Paint outlinePaint;

    public OutlineIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
        Paint outline = new Paint();
        outlinePaint = outline;
        outline.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setAntiAlias(true);
    }
}
