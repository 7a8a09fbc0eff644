package com.qualeren.sdk

// Keeps bits 4..11 of the value.
fun KeyboardContextRule.extractBits(
    z: Int,
): Int = z and 0xff0

// True when the low four bits equal 1.
fun KeyboardContextRule.isLowNibbleSet(
    z: Int,
): Boolean = (z and 0xf) == 1

/**
 * For example, 0x1234 gives 0x230.
 */
fun KeyboardContextRule.contextBits(
    z: Int,
): Int = extractBits(z)

/**
 * For example, 0x21 gives true and 0x3 gives false.
 */
fun KeyboardContextRule.isContextFlagSet(
    z: Int,
): Boolean = isLowNibbleSet(z)
