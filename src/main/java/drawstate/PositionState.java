/*
 * An indicator state with mutable start and end values.
 */
package drawstate;

import indicatorstate.IndicatorState;

public class PositionState implements IndicatorState {
    public int start;
    public int end;
}
