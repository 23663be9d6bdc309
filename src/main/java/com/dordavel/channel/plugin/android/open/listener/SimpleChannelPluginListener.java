/*
 * Package-private no-op implementation of ChannelPluginListener: every event is ignored, and the
 * two handlers that report whether they dealt with a click return false.
 */
package com.dordavel.channel.plugin.android.open.listener;

import com.dordavel.channel.plugin.android.open.model.PopupData;

import java.util.Map;

/**
 * 아무 동작도 하지 않는 기본 콜백 리스너입니다.
 */
class SimpleChannelPluginListener implements ChannelPluginListener {
  /**
   * {@inheritDoc}
   */
  @Override
  public void onBadgeChanged(int count, int unread) {
  }

  /**
   * The deprecated count-only variant is ignored as well.
   */
  @Override
  public void onBadgeChanged(int count) {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onChatCreated(String chatId) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onFollowUpChanged(Map<String, String> followUpData) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onHideMessenger() {
    // do nothing
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPopupDataReceived(PopupData popupData) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onPushNotificationClicked(String intentAction) {
    // False reports the push click as not handled by this listener.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onShowMessenger() {
    // do nothing
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onUrlClicked(String url) {
    // Likewise false for URL clicks, leaving them unhandled here.
    return false;
  }
}
