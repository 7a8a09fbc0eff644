/*
 * Lets the presenter ask its screen to raise the soft keyboard.
 */
package app.activation

interface KeyboardShowable {
  fun showKeyboard()
}
