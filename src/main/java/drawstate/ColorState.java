/*
 * An indicator state with mutable start and end colors as ints.
 */
package drawstate;

import indicatorstate.IndicatorState;

public class ColorState implements IndicatorState {
    public int startColor;
    public int endColor;
}
