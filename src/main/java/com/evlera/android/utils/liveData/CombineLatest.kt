/*
 * Combines two to four LiveData sources into one LiveData of a Pair, Triple or Quadruple of their
 * latest values. Each public overload, and its receiver form, goes through the private combine.
 * combine stores each source's last value by position and emits only after every source has
 * emitted at least once.
 */
package com.evlera.android.utils.liveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * Emits the latest values of all sources each time one of them changes, once every source has a
 * value.
 */
private fun <R> combine(vararg sources: LiveData<*>, combiner: (List<Any?>) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val values = arrayOfNulls<Any?>(sources.size)
    /**
     * A source may emit null, so this flag, not a null check, records whether a position already
     * holds a value.
     */
    val received = BooleanArray(sources.size)
    sources.forEachIndexed { index, source ->
        result.addSource(source) {
            values[index] = it
            received[index] = true
            // Example with two sources: if a emits 1 and b has not emitted, nothing happens; when
            // b emits 2, (1, 2) is sent, and each later change of either source sends a new pair.
            if (received.all { set -> set }) result.value = combiner(values.toList())
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <A, B> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> =
    combine(a, b) { Pair(it[0] as A, it[1] as B) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C> combineLatestLiveData(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> =
    combine(a, b, c) { Triple(it[0] as A, it[1] as B, it[2] as C) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D> combineLatestLiveData(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>
): LiveData<Quadruple<A, B, C, D>> =
    combine(a, b, c, d) { Quadruple(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

/**
 * The JVM name keeps the receiver forms from clashing with the top-level overloads, which have the
 * same JVM signature.
 */
@JvmName("combineLatestWith")
fun <A, B> LiveData<A>.combineLatestLiveData(b: LiveData<B>): LiveData<Pair<A, B>> =
    com.evlera.android.utils.liveData.combineLatestLiveData(this, b)

@JvmName("combineLatestWith")
fun <A, B, C> LiveData<A>.combineLatestLiveData(b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> =
    com.evlera.android.utils.liveData.combineLatestLiveData(this, b, c)

@JvmName("combineLatestWith")
fun <A, B, C, D> LiveData<A>.combineLatestLiveData(
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>
): LiveData<Quadruple<A, B, C, D>> = com.evlera.android.utils.liveData.combineLatestLiveData(this, b, c, d)
