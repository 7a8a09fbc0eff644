/*
 * Declares an empty internal interface, so implementers need supply no members.
 */
package com.qualeren.sdk.content.di

internal interface ContentDependencies {
}
