/*
 * Direction of a P2P payment, parcelled by its constant name.
 */
package com.evlera.android.roger_pay.ui.p2p

enum class Type {
    OUTBOUND, INBOUND
}
