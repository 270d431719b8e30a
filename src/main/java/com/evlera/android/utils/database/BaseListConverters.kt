/*
 * Converts lists of strings, longs, ints and doubles to JSON text and back with Moshi, for example
 * List<Int> of 1 and 2 to "[1,2]". Each type has a matching pair of methods built the same way. A
 * null input returns null without touching Moshi. Otherwise a parameterized List type is built and
 * used to get the adapter that does the conversion.
 */
package com.evlera.android.utils.database

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class BaseListConverters {
    /**
     * Built lazily on first use, then shared by every method of this instance.
     */
    val moshi: Moshi by lazy { Moshi.Builder().build() }

    fun stringListToString(input : List<String>?) : String? {
        return input?.run {
            // A parameterized type is needed because the List element type is erased at runtime,
            // so Moshi could not pick the String adapter from List::class alone.
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            moshi.adapter<List<String>>(type).toJson(input)
        }
    }

    @Throws(IOException::class)
    fun stringToStringList(input : String?) : List<String>? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            // Malformed JSON makes fromJson throw, and the JSON text null yields a null list.
            moshi.adapter<List<String>>(type).fromJson(input)
        }
    }

    fun longListToString(input : List<Long>?) : String? {
        return input?.run {
            // javaObjectType gives the boxed Long, because a primitive cannot be a generic type
            // argument.
            val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
            moshi.adapter<List<Long>>(type).toJson(input)
        }
    }

    @Throws(IOException::class)
    fun stringToLongList(input : String?) : List<Long>? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
            moshi.adapter<List<Long>>(type).fromJson(input)
        }
    }

    fun intListToString(input : List<Int>?) : String? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
            moshi.adapter<List<Int>>(type).toJson(input)
        }
    }

    @Throws(IOException::class)
    fun stringToIntList(input : String?) : List<Int>? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
            // Moshi's Int adapter rejects JSON numbers with a fractional part, such as 1.5,
            // instead of truncating them.
            moshi.adapter<List<Int>>(type).fromJson(input)
        }
    }

    fun doubleListToString(input : List<Double>?) : String? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
            moshi.adapter<List<Double>>(type).toJson(input)
        }
    }

    @Throws(IOException::class)
    fun stringToDoubleList(input : String?) : List<Double>? {
        return input?.run {
            val type = Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
            moshi.adapter<List<Double>>(type).fromJson(input)
        }
    }
}
