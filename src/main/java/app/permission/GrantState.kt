/*
 * Lists three grant states: granted, not granted and still pending.
 */
package app.permission

enum class GrantState {
    GRANTED,

    NOT_GRANTED,

    PENDING,
}
