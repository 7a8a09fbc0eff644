/*
 * Built from context and action size suppliers and a storage location.
 */
package com.qualeren.sdk.ml.internal.bandit

class ContextBandit(buildContextSize: () -> Int, buildActionSize: () -> Int, storageLocation: String)
