package dependencies

import app.analytics2.AnalyticsSink
import app.theme.ThemeRepository

/**
 * The app-wide services the keyboard service reads from the app graph: the executor that holds the
 * keyboard's hide action, the theme preferences and the analytics sink.
 */
interface DependenciesContainer {
    fun getExecutor(): Executor
    fun getPrefs(): ThemeRepository
    fun getAnalyticsSink(): AnalyticsSink

    /**
     * Holds the action that hides the keyboard. MochaIME sets it while its view is resumed and
     * clears it on pause, so it is null while no keyboard view is shown.
     */
    class Executor {
        var executorDelegate: (() -> Unit)? = null
    }
}
