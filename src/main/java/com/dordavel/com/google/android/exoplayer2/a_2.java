/*
 * Implements the next and previous queries and Q() once, using accessors supplied elsewhere. Each
 * query returns -1, or a fixed constant, whenever z().r() is true.
 */
package com.dordavel.com.google.android.exoplayer2;

/** Base class providing helper methods on top of {@link k_2}. */
public abstract class a_2 implements k_2 {

  /**
   * A single instance created with this object and passed to every n() call in Q().
   */
  protected final o_2.c_2 a = new o_2.c_2();

  // Value 1 from L() is treated as 0 for index lookups.
  private int R() {
    int state = L();
    return state == 1 ? 0 : state;
  }

  public final long Q() {
    o_2 timeline = z();
    if (timeline.r()) {
      return -9223372036854775807L;
    } else {
      return timeline.n(e(), a).c();
    }
  }

  public final void S(long positionMs) {
    C(e(), positionMs);
  }

  @Override
  public final boolean hasNext() {
    // hasNext and hasPrevious are true only when t() or s() returns something other than -1, so
    // they are false whenever z().r() is true.
    return t() != -1;
  }

  @Override
  public final boolean hasPrevious() {
    return s() != -1;
  }

  @Override
  public final int s() {
    o_2 timeline = z();
    // When r() is true the result is -1, and e(), R() and M() are never called.
    return timeline.r()
        ? -1
        : timeline.l(e(), R(),
            M());
  }

  @Override
  public final int t() {
    o_2 timeline = z();
    return timeline.r()
        ? -1
        : timeline.e(e(), R(),
            M());
  }
}
