/*
 * Declares an empty interface with no members.
 */
package com.qualeren.sdk.shop.di

interface ShopComponent2
