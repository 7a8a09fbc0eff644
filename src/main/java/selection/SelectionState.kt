package selection

/** The cursor position saved before an edit, shared by the chat input's text watchers. */
class SelectionState {
    var position: Int = 0
}
