/*
 * Pairs start and stop operations, each returning a ListenableFuture of Void?.
 */
package app.async

import com.google.common.util.concurrent.ListenableFuture

interface AsyncActionPair {
    fun start(): ListenableFuture<Void?>
    fun stop(): ListenableFuture<Void?>
}
