/*
 * Maps each chat message kind to a fixed integer id and back, and ids that match no kind resolve
 * to UNKNOWN.
 */
package com.dordavel.channel.plugin.android.activity.chat.type;

import com.dordavel.channel.plugin.android.util.CompareUtils;

public enum MessageType {
  PLACEHOLDER(0),
  DATE(1),
  NEW_MESSAGE_DIVIDER(2),
  TYPING(3),
  SENDING(4),
  USER(6),
  HOST(7),
  FAILED_FILE(9),
  SENDING_FILE(10),
  CLICKED_HANDLING_BUTTON(11),
  HANDLING_BUTTON(12),
  LANGUAGE_CHANGE_LOG(13),
  UNKNOWN(100),
  ;

  private final int value;

  MessageType(int value) {
    this.value = value;
  }

  public int toInt() {
    return value;
  }

  /**
   * Scans every constant in turn, so an id with no constant, such as 5 or 8, returns UNKNOWN
   * rather than null.
   */
  public static MessageType fromId(int id) {
    for (MessageType m : MessageType.values()) {
      if (m.toInt() == id) {
        return m;
      }
    }
    return UNKNOWN;
  }

  @Deprecated
  public boolean isFooter() {
    return CompareUtils.exists(this, new MessageType[] { TYPING, SENDING, SENDING_FILE, FAILED_FILE});
  }

}
