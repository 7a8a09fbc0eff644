package app.settings;

/**
 * Settings the app graph hands out; mode is set by the component that builds them.
 */
public final class RuntimeSettings {
    public int mode;
}
