/*
 * Contract for message content views: reset, visibility and clear operations.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

public interface MessageContentView {
  void resetView();
  void setVisibility(int visibility);
  void clear();
}
