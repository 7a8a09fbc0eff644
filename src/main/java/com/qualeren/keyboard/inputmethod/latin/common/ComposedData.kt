package com.qualeren.keyboard.inputmethod.latin.common

/**
 * What has been typed for the word being looked up.
 */
class ComposedData(val typedWord: String?)
