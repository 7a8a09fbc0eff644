package com.qualeren.sdk.ml

/**
 * The host SDK's database as handed to MochaMlSdk.initialize.
 */
interface MlSdkDatabase
