/*
 * An unchecked exception that only stores the timeline object, window index and millisecond
 * position it is given, with no message or cause.
 */
package com.dordavel.com.google.android.exoplayer2;

public final class IllegalSeekPositionException extends IllegalStateException {

  public final o_2 a;
  public final int d;
  public final long g;

  public IllegalSeekPositionException(o_2 timeline, int windowIndex, long positionMs) {
    this.a = timeline;
    this.d = windowIndex;
    this.g = positionMs;
  }

}
