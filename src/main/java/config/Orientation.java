/*
 * Axes the indicator dots are laid out along; IndicatorConfig defaults to HORIZONTAL.
 */
package config;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
