package com.evlera.android.roger_pay.ui.login.complexFlow.data

import java.io.Serializable

/** What the phone input step hands on: the full number, prefix included. */
data class PrimaryInputData(val phone: String) : Serializable
