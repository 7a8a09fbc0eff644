package com.qualeren.keyboard.framework

import api.ImeListener

/**
 * LISTENER:
 * Empty [ImeListener] implementation.
 */
internal class EmptyImeListener() : ImeListener
