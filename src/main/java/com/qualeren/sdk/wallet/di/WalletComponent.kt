/*
 * Marker interface with no members.
 */
package com.qualeren.sdk.wallet.di

interface WalletComponent
