/*
 * Checks two parsers the screens use: parseTimestamp gives the same shown time for instants
 * differing only in microseconds, and toSpd takes the currency from the CC field, giving CZK when
 * that field is absent.
 */
package com.evlera.android.roger_pay.ui

import androidx.test.core.app.ApplicationProvider
import com.evlera.android.roger_pay.ui.p2p.toSpd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend's timestamps and a scanned payment text, read as the screens read them. */
@RunWith(RobolectricTestRunner::class)
class ParsingTest {
    @Test
    fun microsecondsDoNotMoveTheShownTime() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals("2024-05-01 10:00:00.000000".parseTimestamp(app, DisplayTimePattern.TIME),
            "2024-05-01 10:00:00.999999".parseTimestamp(app, DisplayTimePattern.TIME))
    }

    @Test
    fun currencyIsReadFromItsOwnField() {
        // toSpd returns a nullable result, hence the !!.
        assertEquals("EUR", "SPD*1.0*ACC:CZ6508000000192000145399*AM:450.00*CC:EUR*".toSpd()!!.cc)
        assertEquals("CZK", "SPD*1.0*ACC:CZ6508000000192000145399*AM:450.00*".toSpd()!!.cc)
    }
}
