/*
 * Pairs start and stop operations, each returning an f_2 of Void?.
 */
package app.async

import com.google.common.util.concurrent.f_2

interface AsyncActionPair {
    fun start(): f_2<Void?>
    fun stop(): f_2<Void?>
}
