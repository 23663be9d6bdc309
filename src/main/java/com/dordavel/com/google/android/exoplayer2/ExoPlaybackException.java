/*
 * A checked exception that records a playback failure's cause along with a kind code and an
 * optional index. The constructor is private, so instances come only from the three static
 * factories.
 */
package com.dordavel.com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

  /** Kind of failure: 0, 1 or 2 depending on the factory method used. */
  public final int a;

  /** Index passed to the factory with kind 1, else -1. */
  public final int d;

  /**
   * Holds the same throwable that was passed to super, so it matches getCause().
   */
  private final Throwable g;

  /* Creates an instance with kind 0. */
  public static ExoPlaybackException b(IOException cause) {
    // Kinds 0 and 2 always store -1 as the index, because only the kind 1 factory takes one.
    return new ExoPlaybackException(/* type= */ 0, cause, /* rendererIndex= */ -1);
  }

  /* Creates an instance with kind 1. */
  public static ExoPlaybackException a(Exception cause, int rendererIndex) {
    return new ExoPlaybackException(/* type= */ 1, cause, rendererIndex);
  }

  /* Creates an instance with kind 2. */
  /* package */ static ExoPlaybackException c(RuntimeException cause) {
    return new ExoPlaybackException(/* type= */ 2, cause, /* rendererIndex= */ -1);
  }

  private ExoPlaybackException(int type, Throwable cause, int rendererIndex) {
    super(cause);
    this.a = type;
    this.g = cause;
    this.d = rendererIndex;
  }

}
