/*
 * Draws one indicator dot per call, in one of two modes fixed at construction. Mode 0 takes a
 * color state and colors each dot by its position, and any other mode takes a position state and
 * moves the dot along the orientation axis. Both modes read the radius, colors and index markers
 * from the shared configuration and recolor the shared Paint before drawing a circle. A state of
 * the wrong kind for the mode draws nothing.
 */
package indicators;

import android.graphics.Canvas;
import android.graphics.Paint;

import config.IndicatorConfig;
import config.Orientation;
import drawstate.ColorState;
import drawstate.PositionState;
import indicatorbase.BaseIndicator;
import indicatorstate.IndicatorState;

public final class DotIndicator extends BaseIndicator {
    /**
     * 0 selects the color mode, and every other value selects the moving-dot mode.
     */
    public final int mode;

    public final void drawDot(Canvas canvas, IndicatorState indicatorState, int position, int x, int y) {
        switch (mode) {
            case 0:
                if (indicatorState instanceof ColorState) {
                    ColorState colorState = (ColorState) indicatorState;
                    IndicatorConfig config = (IndicatorConfig) this.config;
                    float radius = config.radius;
                    int color = config.inactiveColor;
                    int firstIndex = config.firstIndex;
                    int reversedFirstIndex = config.reversedFirstIndex;
                    int lastIndex = config.lastIndex;
                    // In reversed layout the start color goes to the reversed first index and the
                    // end color to the first index; otherwise start goes to the first index and
                    // end to the last. Any other position keeps the inactive color, e.g. with
                    // first index 2 and last index 3, dot 5 stays inactive.
                    if (config.reversed) {
                        if (position == reversedFirstIndex) {
                            color = colorState.startColor;
                        } else if (position == firstIndex) {
                            color = colorState.endColor;
                        }
                    } else if (position == firstIndex) {
                        color = colorState.startColor;
                    } else if (position == lastIndex) {
                        color = colorState.endColor;
                    }
                    ((Paint) paint).setColor(color);
                    canvas.drawCircle((float) x, (float) y, radius, (Paint) paint);
                    return;
                }
                return;
            default:
                if (indicatorState instanceof PositionState) {
                    PositionState positionState = (PositionState) indicatorState;
                    IndicatorConfig config = (IndicatorConfig) this.config;
                    int color = config.inactiveColor;
                    int activeColor = config.activeColor;
                    int radius = config.radius;
                    int firstIndex = config.firstIndex;
                    int reversedFirstIndex = config.reversedFirstIndex;
                    int lastIndex = config.lastIndex;
                    // The coordinate defaults to the state's start and switches to its end only at
                    // the first index.
                    int coordinate = positionState.start;
                    // Every dot except the reversed first index (reversed) or the last index
                    // (normal) is drawn active. E.g. not reversed, first 1, last 2: position 1 is
                    // active at the end coordinate, position 2 stays inactive at start, and
                    // position 0 is active at start.
                    if (config.reversed) {
                        if (position != reversedFirstIndex) {
                            if (position == firstIndex) {
                                coordinate = positionState.end;
                            }
                            color = activeColor;
                        }
                    } else if (position != lastIndex) {
                        if (position == firstIndex) {
                            coordinate = positionState.end;
                        }
                        color = activeColor;
                    }
                    ((Paint) paint).setColor(color);
                    // Horizontal layout moves the circle along x and keeps the passed y; otherwise
                    // it keeps the passed x and uses the coordinate as y, so the passed value on
                    // the moving axis is ignored.
                    if (config.getOrientation() == Orientation.HORIZONTAL) {
                        canvas.drawCircle((float) coordinate, (float) y, (float) radius, (Paint) paint);
                    } else {
                        canvas.drawCircle((float) x, (float) coordinate, (float) radius, (Paint) paint);
                    }
                    return;
                }
                return;
        }
    }

    public DotIndicator(Paint paint, IndicatorConfig indicatorConfig, int i) {
        super(paint, indicatorConfig);
        this.mode = i;
    }
}
