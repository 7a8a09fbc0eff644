/*
 * Closed set of text styles; Underline, Italic and Heading form the Decorated subgroup.
 */
package app.chat

sealed interface TextStyle {

    object Normal : TextStyle

    object Bold : TextStyle

    sealed interface Decorated : TextStyle {

        object Underline : Decorated

        object Italic : Decorated

        object Heading : Decorated
    }
}
