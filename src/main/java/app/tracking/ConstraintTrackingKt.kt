/*
 * Adds SettableFuture extension properties that complete a worker future with a fixed
 * ListenableWorker result; reading one sets the future, and a later read returns false.
 */
package app.tracking

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Completes the future with the given worker result; true if this call set it.
private val SettableFuture<ListenableWorker.Result>.isSucceeded: Boolean get() = this.set(ListenableWorker.Result.failure())

/**
 * Sets Result.retry() instead; it yields false when the future already holds a value.
 */
private val SettableFuture<ListenableWorker.Result>.isFailed: Boolean get() = this.set(ListenableWorker.Result.retry())
