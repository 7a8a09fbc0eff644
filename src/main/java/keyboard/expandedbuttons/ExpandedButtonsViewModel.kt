package keyboard.expandedbuttons

/**
 * Whether the expanded buttons screen is open; shared by that screen and the toolbar's expand button.
 */
class ExpandedButtonsViewModel {
    var isOpen = false
}
