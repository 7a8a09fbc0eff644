package com.qualeren.sdk.internal.framework.api.response

/**
 * One item of a sync diff: its uid and the operation to apply to it.
 */
interface DiffItem {
    val uid: String?
    val diffOperation: String?
}
