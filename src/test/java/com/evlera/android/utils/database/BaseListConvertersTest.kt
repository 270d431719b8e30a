/*
 * Round-trips Long, Int and Double lists through BaseListConverters' string form and back,
 * expecting equal lists.
 */
package com.evlera.android.utils.database

import org.junit.Assert.assertEquals
import org.junit.Test

class BaseListConvertersTest {
    private val converters = BaseListConverters()

    @Test
    fun numberListsGoToJsonAndBack() {
        assertEquals(listOf(1L, 2L), converters.stringToLongList(converters.longListToString(listOf(1L, 2L))))
        assertEquals(listOf(3, 4), converters.stringToIntList(converters.intListToString(listOf(3, 4))))
        // 2.0 checks that a whole Double comes back as a Double, not an Int.
        assertEquals(listOf(1.5, 2.0), converters.stringToDoubleList(converters.doubleListToString(listOf(1.5, 2.0))))
    }
}
