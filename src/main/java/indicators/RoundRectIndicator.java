/*
 * Draws the moving line indicator from a line state. It fills the inherited rectangle along the
 * orientation axis, then draws a circle in the active color at the given point and a rounded
 * rectangle in the inactive color over it. Any other kind of state draws nothing.
 */
package indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import config.IndicatorConfig;
import config.Orientation;
import drawstate.LineState;
import indicatorstate.IndicatorState;

public final class RoundRectIndicator extends RectIndicator {
    public final void drawIndicator(Canvas canvas, IndicatorState indicatorState, int x, int y) {
        if (indicatorState instanceof LineState) {
            LineState lineState = (LineState) indicatorState;
            int start = lineState.start;
            int end = lineState.end;
            // The line's thickness is split around the center, and integer division drops an odd
            // pixel, e.g. size 7 gives halfSize 3 and a band 6 pixels thick.
            int halfSize = lineState.size / 2;
            int radius = ((IndicatorConfig) this.config).radius;
            int activeColor = ((IndicatorConfig) this.config).activeColor;
            int inActiveColor = ((IndicatorConfig) this.config).inactiveColor;
            if (((IndicatorConfig) this.config).getOrientation() == Orientation.HORIZONTAL) {
                // Horizontal: start and end span x while the thickness spans y around the passed
                // y; vertical swaps the two axes.
                RectF rectF = this.rect;
                rectF.left = (float) start;
                rectF.right = (float) end;
                rectF.top = (float) (y - halfSize);
                rectF.bottom = (float) (y + halfSize);
            } else {
                RectF rectF = this.rect;
                rectF.left = (float) (x - halfSize);
                rectF.right = (float) (x + halfSize);
                rectF.top = (float) start;
                rectF.bottom = (float) end;
            }
            ((Paint) paint).setColor(activeColor);
            // The circle is drawn first, so the inactive rounded rectangle paints over any part of
            // it that lies inside the rectangle.
            canvas.drawCircle((float) x, (float) y, (float) radius, (Paint) paint);
            ((Paint) paint).setColor(inActiveColor);
            canvas.drawRoundRect(this.rect, (float) radius, (float) radius, (Paint) paint);
        }
    }

    public RoundRectIndicator(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}
