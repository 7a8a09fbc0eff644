package app.theme2;

/**
 * The theme graph built over the app components at start-up (see ThemeComponentImpl).
 */
public interface ThemeComponent {
}
