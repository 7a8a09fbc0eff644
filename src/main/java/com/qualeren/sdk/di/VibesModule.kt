package com.qualeren.sdk.di

import com.qualeren.sdk.vibes.VibesRepository

/**
 * Only this module can construct it or read vibesRepository.
 */
class VibesModule internal constructor(internal val vibesRepository: VibesRepository)
