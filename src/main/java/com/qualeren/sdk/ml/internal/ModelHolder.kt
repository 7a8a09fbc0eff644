/*
 * Holds one late-assigned TfModel; reading it before assignment throws.
 */
package com.qualeren.sdk.ml.internal

import com.qualeren.sdk.ml.internal.tfmodel.TfModel

class ModelHolder {
    lateinit var brTensorFlowModel: TfModel
}
