/*
 * Maps each key to its scopes. A single scope is stored bare, and a MutableScatterSet takes its
 * place once a second distinct scope arrives. The value class wraps one MutableScatterMap, so
 * every operation is an inline call on that map. Removal must handle both stored shapes, and a key
 * entry is dropped when its bare scope is removed.
 */
package compose.scatter

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf

@JvmInline
public value class ScopeMap<Key : Any, Scope : Any>(
  public val map: MutableScatterMap<Any, Any> = mutableScatterMapOf()
) {

  public inline fun containsScope(element: Key): Boolean =
    map.c(element)

  public inline fun scopeCount(): Int =
    map.g()

  public inline fun clear() {
    map.k()
  }

  public inline fun removeScope(key: Key, scope: Scope): Boolean {
    val existing = map.e(key) ?: return false
    var removed = false
    if (existing is MutableScatterSet<*>) {
      @Suppress("BanUncheckedCast", "UNCHECKED_CAST")
      val set = existing as MutableScatterSet<Scope>
      removed = set.y(scope)
      if (removed && set.d()) {
        map.u(key)
      }
    } else if (existing == scope) {
      removed = true
      map.u(key)
    }
    return removed
  }

  public inline fun removeScopeFromAll(scope: Scope) {
    val metadata = map.a
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        // a group is skipped when all of its 8 slots are empty or deleted
        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
          // As in the set iterator, bitCount falls to 7 only for the final group, after which the
          // walk returns.
          val bitCount = 8 - (i - lastIndex).inv().ushr(31)
          for (j in 0 until bitCount) {
            if (slot and 0xffL < 128L) {
              val index = (i shl 3) + j
              val element = map.b[index]
              // removeEntry decides for each slot whether the whole key entry goes: a bare scope
              // by identity, a set by the check made after the scope is taken out.
              val removeEntry = when (val existing = map.c[index]) {
                is MutableScatterSet<*> -> {
                  @Suppress("BanUncheckedCast", "UNCHECKED_CAST")
                  val set = existing as MutableScatterSet<Scope>
                  set.y(scope)
                  set.d()
                }

                else -> existing === scope
              }
              if (removeEntry) {
                map.v(index)
              }
            }
            slot = slot shr 8
          }
          if (bitCount != 8) {
            return
          }
        }
        if (i == lastIndex) {
          return
        }
        i++
      }
    }
  }

  public inline fun putEntry(key: Key, value: Scope) {
    map.x(key, value)
  }

  @Suppress("BanUncheckedCast", "UNCHECKED_CAST")
  public inline fun addScope(key: Key, scope: Scope): Unit {
    val index = map.n(key)
    // A negative index means the key is absent, and its inverse is the slot to fill, so index -5
    // writes slot 4.
    val insert = index < 0
    val existing = if (insert) null else map.c[index]
    var new: Any = scope

    // An existing set gains the scope. The identical bare scope is left alone. A different bare
    // scope is replaced by a new set holding both.
    if (existing != null) {
      if (existing is MutableScatterSet<*>) {
        new = existing
        existing as MutableScatterSet<Scope>

        // items in MutableScatterSet must not be `null`
        existing.h(scope)
      } else if (existing !== scope) {
        new = MutableScatterSet<Scope>()
        new.h(existing as Scope)
        new.h(scope)
      }
    }

    if (insert) {
      val i = index.inv()

      map.b[i] = key
      map.c[i] = new
    } else {
      map.c[index] = new
    }
  }
}
