package com.qualeren.sdk.ml.internal.bandit.streams

/**
 * A processor of one input stream (keyboard or clicks) of BanditProcessors.
 */
interface StreamProcessor
