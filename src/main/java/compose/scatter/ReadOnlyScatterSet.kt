/*
 * Exposes a ScatterSet through the read-only Kotlin Set interface. Membership checks go to the
 * wrapped set, and iteration walks its metadata groups directly. The wrapper keeps the same set
 * instance, so later changes to that set show through.
 */
package compose.scatter

import androidx.collection.ScatterSet

public class ReadOnlyScatterSet<T : Any?> : Set<T> {
  public val set: ScatterSet<T>

  public constructor(set: ScatterSet<T>) : super() {
    this.set = set
  }

  public override val size: Int
    get() = set.c()

  public override fun contains(element: T): Boolean = set.contains(element)

  /**
   * An empty collection always counts as contained; otherwise the first missing element returns
   * false.
   */
  public override fun containsAll(elements: Collection<T>): Boolean {
    if (elements.isEmpty()) {
      return true
    }
    for (element in elements) {
      if (!set.contains(element)) {
        return false
      }
    }
    return true
  }

  override fun isEmpty(): Boolean = set.d()

  public override operator fun iterator(): Iterator<T> =
    iterator {
      val set = set

      val values = set.elements

      var flagIndex = 0
      val flags = set.metadata
      // With fewer than two metadata entries, last is negative and the iterator yields nothing.
      val last = flags.size - 2
      if (last < 0) return@iterator

      while (true) {
        var flag = flags[flagIndex]
        // a group is skipped when all of its 8 slots are empty or deleted
        val mask = flag.inv() shl 7 and flag and -0x7f7f7f7f7f7f7f80L
        if (mask != -0x7f7f7f7f7f7f7f80L) {
          var pos = 0
          // Limit is 8 for each group before last and 7 for the last one. With flagIndex 3 and
          // last 3, the difference 0 inverts to -1, and shifting down its top bit gives 1.
          val limit = 8 - (flagIndex - last).inv().ushr(31)
          while (pos < limit) {
            if (flag and 0xffL < 128L) {
              // A slot whose low byte is under 128 is yielded from group times 8 plus position, so
              // group 2, position 3 reads index 19.
              val dataIndex = (flagIndex shl 3) + pos
              @Suppress("BanUncheckedCast", "UNCHECKED_CAST")
              yield(values[dataIndex] as T)
            }
            flag = flag shr 8
            pos++
          }
          if (limit != 8) {
            return@iterator
          }
        }

        if (flagIndex == last) {
          return@iterator
        }

        flagIndex++
      }
    }
}
