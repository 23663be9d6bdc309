/*
 * Connects a list of snapshot observers to the snapshot system. When a snapshot is created,
 * mergeObservers asks each observer for its callbacks and chains them onto the snapshot's own. It
 * also returns a map of which observer supplied which callbacks, which applyObservers then hands
 * back to each observer. dispatchChanges and dispatchDispose send change and disposal events to
 * the module-level observer list.
 */
package app.snapshot

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import app.collections.PersistentItemList
import app.state.ObservableState
import compose.scatter.asReadOnlySet

/**
 * While this is null or empty, dispatchChanges and dispatchDispose do nothing.
 */
var observers: PersistentItemList<out SnapshotObserver>? = null
    private set

/**
 * Each observer gets only its own entry from the map from mergeObservers, or null if it
 * contributed no callbacks or the map is null.
 */
fun PersistentItemList<out SnapshotObserver>.applyObservers(read: Snapshot, write: Snapshot, readWriteObservers: Map<SnapshotObserver, ReadWriteObservers>?) {
    forEach {
        it.apply(write, read, readWriteObservers?.get(it))
    }
}

fun dispatchChanges(snapshot: Snapshot, affected: MutableScatterSet<ObservableState>?) {
    observers?.takeIf { it.isNotEmpty() }?.let {
        // A null affected collection becomes an empty set, so observers never receive null; every
        // observer gets the same set instance.
        val objects = affected?.asReadOnlySet() ?: emptySet()
        for (observer in it) {
            observer.onChanged(snapshot, objects)
        }
    }
}

fun dispatchDispose(snapshot: Snapshot) {
    observers?.forEach {
        it.dispose(snapshot)
    }
}

/**
 * Combines two optional callbacks. If either is null, the other is returned, or null if both are.
 * Otherwise the result calls previous first, then new, with the same argument.
 */
private fun chainObserver(
    previous: ((Any) -> Unit)?,
    new: ((Any) -> Unit)?
): ((Any) -> Unit)? {
    return if (previous == null || new == null) {
        previous ?: new
    } else {
        { any ->
            previous(any)
            new(any)
        }
    }
}

fun PersistentItemList<out SnapshotObserver>.mergeObservers(
    parent: Snapshot,
    readonly: Boolean,
    oldReadObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
): Pair<ReadWriteObservers, Map<SnapshotObserver, ReadWriteObservers>?> {
    var readObserver = oldReadObserver
    var writeObserver = writeObserver
    var observersMap: MutableMap<SnapshotObserver, ReadWriteObservers>? = null
    var index = 0
    val size = this.size
    while (index < size) {
        val observer = this[index]
        val result = observer.observe(parent, readonly)
        if (result != null) {
            // The new observer's callback is passed as previous, so it runs before everything
            // chained so far. With an old read observer O and observers A then B, the final order
            // is B, A, O, which is the reverse of list order.
            readObserver = chainObserver(result.readObserver, readObserver)
            writeObserver = chainObserver(result.writeObserver, writeObserver)
            // The map is created lazily, so a null map means no observer returned callbacks.
            if (observersMap == null) {
                observersMap = mutableMapOf()
            }
            observersMap[observer] = result
        }
        ++index
    }
    return ReadWriteObservers(readObserver, writeObserver) to observersMap
}
