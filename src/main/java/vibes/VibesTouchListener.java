package vibes;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import ui.LongClickHandler;

/**
 * Turns raw touches on the list into clicks and long presses; while a long press lasts, sliding
 * onto another view long-clicks that view.
 */
public final class VibesTouchListener implements View.OnTouchListener {
    public final VibesScreenViewHandler owner;

    public VibesTouchListener(VibesScreenViewHandler vibesScreenViewHandler) {
        this.owner = vibesScreenViewHandler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VibesScreenViewHandler vibesScreenViewHandler = this.owner;
        boolean handled = false;
        // A null event is not consumed.
        if (motionEvent != null) {
            LongClickHandler longClickHandler = vibesScreenViewHandler.longClickHandler;
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                PointF downPoint = longClickHandler.downPoint;
                downPoint.x = motionEvent.getX();
                downPoint.y = motionEvent.getY();
                // The 300 ms timer starts only when the touch lands on a view; any earlier timer
                // is removed first, so at most one is pending.
                if ((longClickHandler.touchedView = (View) longClickHandler.getViewFinder().n(motionEvent.getX(), motionEvent.getY())) != null) {
                    longClickHandler.handler.removeCallbacks(longClickHandler.longPressRunnable);
                    longClickHandler.handler.postDelayed(longClickHandler.longPressRunnable, 300L);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // A tap counts only if the finger neither moved too far nor triggered a long
                // press.
                if (!longClickHandler.isMoved && !longClickHandler.isLongPressing) {
                    View touched = (View) longClickHandler.getViewFinder().n(motionEvent.getX(), motionEvent.getY());
                    if (touched != null) {
                        touched.performClick();
                    }
                }
                if (longClickHandler.isLongPressing) {
                    longClickHandler.onLongPressFinish.d();
                }
                // The up event is consumed only if it ended a long press; all touch state is then
                // reset and any pending timer dropped.
                handled = longClickHandler.isLongPressing;
                longClickHandler.isLongPressing = false;
                longClickHandler.isMoved = false;
                longClickHandler.touchedView = null;
                longClickHandler.handler.removeCallbacks(longClickHandler.longPressRunnable);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Dividing by densityDpi/160 converts pixels to dp: at 480 dpi the factor is 3, so
                // the limit is 60 px.
                if (!longClickHandler.isMoved && !longClickHandler.isLongPressing) {
                    // a move of more than 20dp cancels the pending long press
                    if ((float) Math.hypot(motionEvent.getX() - longClickHandler.downPoint.x, motionEvent.getY() - longClickHandler.downPoint.y)
                            / (longClickHandler.context.getResources().getDisplayMetrics().densityDpi / 160.0F) > 20.0F) {
                        handled = true;
                    }
                    // isMoved stays set until the finger lifts, so coming back within range does
                    // not restore the long press.
                    longClickHandler.isMoved = handled;
                    if (handled) {
                        longClickHandler.handler.removeCallbacks(longClickHandler.longPressRunnable);
                    }
                }
                if (longClickHandler.isLongPressing) {
                    View touched = (View) longClickHandler.getViewFinder().n(motionEvent.getX(), motionEvent.getY());
                    // Each view is long-clicked once as the finger enters it; staying on it does
                    // nothing more.
                    if (touched != null && !n2.b_2.h(touched, longClickHandler.touchedView)) {
                        longClickHandler.touchedView = touched;
                        touched.performLongClick();
                    }
                }
                // Moves are consumed only while long pressing, which overrides the cancel result
                // above.
                handled = longClickHandler.isLongPressing;
            }
        }
        return handled;
    }
}
