/*
 * An indicator state with mutable start, end and size values.
 */
package drawstate;

import indicatorstate.IndicatorState;

public class LineState implements IndicatorState {
    public int start;
    public int end;
    public int size;
}
