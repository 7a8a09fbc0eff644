/*
 * A toolbar button that runs a supplied action when clicked. On every notify it checks that it has
 * no icon, label, notifications, back button or tint and is visible, and throws otherwise.
 */
package app.keyboard.factory

class ReturnButton(
    val onClickAction: () -> Unit,
) : ToolbarButton() {
    init {
        // The base class starts with hasTint true, so without this line the first notify would
        // fail the tint check.
        hasTint = false
    }

    override fun notifyListeners() {
        require(iconResource == 0, "shouldn't have iconResource")
        require(labelResource == 0, "shouldn't have labelResource")
        require(notificationCount == 0, "shouldn't have notifications")
        require(visible, "shouldn't be invisible")
        require(!hasBackButton, "shouldn't have back button")
        require(!hasTint, "should have tint")
        super.notifyListeners()
    }

    override fun performClick() = onClickAction()

    /**
     * As a member, this takes precedence over Kotlin's top-level require and throws
     * IllegalStateException with the class name as a prefix.
     */
    fun require(condition: Boolean, message: String) {
        if (!condition) {
            throw IllegalStateException(
                "ReturnButton (${ReturnButton::class.java.simpleName}) $message"
            )
        }
    }
}
