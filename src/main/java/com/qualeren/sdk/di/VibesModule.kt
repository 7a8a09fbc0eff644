package com.qualeren.sdk.di

import com.qualeren.sdk.vibes.VibesRepository

/**
 * Only this module can construct it, but vibesRepository is publicly readable.
 */
class VibesModule internal constructor(val vibesRepository: VibesRepository)
