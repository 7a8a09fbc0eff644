package api

/**
 * A [KeysHandler] that listens to the input method.
 */
interface ImeListener : KeysHandler
