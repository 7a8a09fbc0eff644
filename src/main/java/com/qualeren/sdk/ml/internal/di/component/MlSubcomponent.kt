/*
 * Empty interface with no declared members, separate from MlComponent.
 */
package com.qualeren.sdk.ml.internal.di.component

interface MlSubcomponent {
}
