package indicatorstate;

/**
 * One frame of an indicator animation, handed to the drawers.
 */
public interface IndicatorState {}
