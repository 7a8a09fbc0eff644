/*
 * Indicator with an extra anti-aliased stroke-style Paint whose width is copied from the
 * configuration's strokeWidth at construction, so later changes to that value do not reach this
 * paint.
 */
package indicators;

import android.graphics.Paint;

import config.IndicatorConfig;
import indicatorbase.BaseIndicator;

public final class StrokeIndicator extends BaseIndicator {
    public Paint strokePaint;

    public StrokeIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
        Paint stroke = new Paint();
        strokePaint = stroke;
        stroke.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(indicatorConfig.strokeWidth);
    }
}
