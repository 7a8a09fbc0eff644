/*
 * Empty internal interface that declares no members of its own.
 */
package com.qualeren.sdk.products.di

internal interface ProductsComponent2
