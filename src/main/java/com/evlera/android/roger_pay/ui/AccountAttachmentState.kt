package com.evlera.android.roger_pay.ui

/**
 * Derived in BaseAccountAttachedViewModel from the map of account connections to their accounts.
 */
enum class AccountAttachmentState {
    /* user have at least one account connection with available accounts */
    CONNECTED,
    /* user have account connections but none of them has any available account */
    ALL_TIMED_OUT,
    /* user have no account connections */
    NO_CONNECTIONS
}
