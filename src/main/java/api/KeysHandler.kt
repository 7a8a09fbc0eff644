package api

/**
 * Handles keys for the input method; MochaIME.getKeysHandler returns it.
 */
interface KeysHandler
