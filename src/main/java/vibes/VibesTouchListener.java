/*
 * Turns touches on the vibes list into tap, long-press and drag-over gestures, using state held in
 * the owner's FloatingViewController: the touch point, the current view, the visible and dismissed
 * flags, and a dismiss runnable on its handler. DOWN records the point and posts the runnable 300
 * ms later if a view is found. MOVE cancels it beyond 20 dp, or long-clicks each new view while
 * visible. UP clicks when nothing was cancelled or shown, then resets all state.
 */
package vibes;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.ui.FloatingViewController;

public final class VibesTouchListener implements View.OnTouchListener {
    public final VibesScreenViewHandler owner;

    public VibesTouchListener(VibesScreenViewHandler vibesScreenViewHandler) {
        this.owner = vibesScreenViewHandler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VibesScreenViewHandler vibesScreenViewHandler = this.owner;
        boolean handled = false;
        // A null event is not handled and returns false.
        if (motionEvent != null) {
            FloatingViewController longClickHandler = vibesScreenViewHandler.getLongClickHandler();
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                PointF downPoint = longClickHandler.getTouchPoint();
                downPoint.x = motionEvent.getX();
                downPoint.y = motionEvent.getY();
                longClickHandler.setCurrentView(longClickHandler.getGetView().invoke(motionEvent.getX(), motionEvent.getY()));
                // With no view under the finger, nothing is posted, so no long press can start.
                if (longClickHandler.getCurrentView() != null) {
                    // Removing before posting keeps at most one pending runnable.
                    longClickHandler.getHandler().removeCallbacks(longClickHandler.getDismissRunnable());
                    longClickHandler.getHandler().postDelayed(longClickHandler.getDismissRunnable(), 300L);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // This is a plain tap: no move cancelled it and nothing became visible, so the
                // view under the lift point gets performClick.
                if (!longClickHandler.getDismissed() && !longClickHandler.getVisible()) {
                    View touched = longClickHandler.getGetView().invoke(motionEvent.getX(), motionEvent.getY());
                    if (touched != null) {
                        touched.performClick();
                    }
                }
                if (longClickHandler.getVisible()) {
                    longClickHandler.getOnDismiss().invoke();
                }
                // Read before visible is reset, so an UP that ends a visible state is consumed.
                handled = longClickHandler.getVisible();
                longClickHandler.setVisible(false);
                longClickHandler.setDismissed(false);
                longClickHandler.setCurrentView(null);
                // A tap lifted before 300 ms removes the pending runnable so it cannot fire later.
                longClickHandler.getHandler().removeCallbacks(longClickHandler.getDismissRunnable());
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (!longClickHandler.getDismissed() && !longClickHandler.getVisible()) {
                    // a move of more than 20dp cancels the pending long press
                    if ((float) Math.hypot(motionEvent.getX() - longClickHandler.getTouchPoint().x, motionEvent.getY() - longClickHandler.getTouchPoint().y)
                            / (longClickHandler.getContext().getResources().getDisplayMetrics().densityDpi / 160.0F) > 20.0F) {
                        handled = true;
                    }
                    // dismissed stays set until the finger lifts, so coming back within range does
                    // not restore the long press.
                    longClickHandler.setDismissed(handled);
                    if (handled) {
                        longClickHandler.getHandler().removeCallbacks(longClickHandler.getDismissRunnable());
                    }
                }
                if (longClickHandler.getVisible()) {
                    View touched = longClickHandler.getGetView().invoke(motionEvent.getX(), motionEvent.getY());
                    // A long click fires only when n2.b_2.h does not match the view under the
                    // finger with the current one, and that view then becomes current.
                    if (touched != null && !n2.b_2.h(touched, longClickHandler.getCurrentView())) {
                        longClickHandler.setCurrentView(touched);
                        touched.performLongClick();
                    }
                }
                // Replaces the earlier value, so a cancelling move is still passed on to the list.
                // While visible, moves are consumed and the RecyclerView's own handling does not
                // run.
                handled = longClickHandler.getVisible();
            }
        }
        return handled;
    }
}
