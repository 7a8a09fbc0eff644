package config;

/**
 * What the indicator drawers read: sizes, colours, the dots being animated and the orientation.
 */
public class IndicatorConfig {
    public int radius;
    public int strokeWidth;
    public int activeColor;
    public int inactiveColor;
    public int firstIndex;
    public int reversedFirstIndex;
    public int lastIndex;
    public boolean reversed;
    public Orientation orientation = Orientation.HORIZONTAL;

    public Orientation getOrientation() {
        return orientation;
    }
}
