package app.ui

/**
 * Specifies the show/hide actions to execute.
 */
interface VisibilityCallbacks {
  /**
   * Both members are abstract; implementers must supply show and hide.
   */
  fun onShow()
  fun onHide()
}
