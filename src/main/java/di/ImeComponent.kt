package di

import app.keyboard.factory.ToolbarController

/**
 * The graph built for one keyboard service; it creates the screen the toolbar's expand button
 * opens.
 */
interface ImeComponent {
    fun createController(): ToolbarController
}
