/*
 * Declares an empty class with no members, fields or methods.
 */
package com.evlera.android.roger_pay.data.entities

class UserExternalSyntheticBackport0
