/*
 * Checked exception for plugin errors, created only through newInstance because every constructor
 * is private.
 */
package com.dordavel.channel.plugin.android.open.exception;

public class ChannelException extends Exception {
  public static ChannelException newInstance(String message) {
    return new ChannelException(message);
  }

  private ChannelException(String message) {
    // A null message becomes "Unknown Error", so instances made by newInstance never return null
    // from getMessage.
    super(message == null ? "Unknown Error" : message);
  }

  private ChannelException() {}

  private ChannelException(String message, Throwable cause) {
    super(message, cause);
  }

  private ChannelException(Throwable cause) {
    super(cause);
  }

  private ChannelException(
    String message,
    Throwable cause,
    boolean enableSuppression,
    boolean writableStackTrace
  ) {
    super(message, cause, enableSuppression, writableStackTrace);
  }
}
