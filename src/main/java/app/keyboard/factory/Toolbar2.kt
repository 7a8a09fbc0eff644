package app.keyboard.factory

interface Toolbar2 {

    /**
     * Closed set of toolbar states; only ClipboardState carries data, the text to show.
     */
    sealed class ToolbarState {
        object LoadingState : ToolbarState()
        object EmptyState : ToolbarState()
        data class ClipboardState(val text: String) : ToolbarState()
        object ErrorState : ToolbarState()
        object HiddenState : ToolbarState()
    }

    fun setState(state: ToolbarState)
    fun getButtons(): List<ToolbarButton>
    fun getState(): ToolbarState
}
