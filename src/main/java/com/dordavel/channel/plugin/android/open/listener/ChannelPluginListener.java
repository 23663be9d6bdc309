package com.dordavel.channel.plugin.android.open.listener;

import com.dordavel.channel.plugin.android.open.model.PopupData;

import java.util.Map;

/**
 * 플러그인의 동작을 모니터 하기 위한 콜백 리스너입니다.
 */
public interface ChannelPluginListener {
  /**
   * 뱃지 숫자가 변경되었을 때 호출됩니다.
   *
   * @param count       뱃지 숫자
   * @param totalUnread 읽지 않은 메시지 수
   */
  default void onBadgeChanged(int count, int totalUnread) {
  }
  
  /**
   * 뱃지 숫자가 변경되었을 때 호출됩니다.
   *
   * @param count 뱃지 숫자
   */
  @Deprecated
  default void onBadgeChanged(int count) {
  }

  /**
   * 채팅이 생성되었을 때 채팅 ID를 전달받습니다.
   *
   * @param chatId 채팅 ID
   */
  default void onChatCreated(String chatId) {
  }

  /**
   * 팔로우업 정보가 변경되었을 때 호출됩니다.
   *
   * @param followUpData 팔로우업 정보
   */
  default void onFollowUpChanged(Map<String, String> followUpData) {
  }

  /**
   * 메신저가 숨겨질 때 이를 수신합니다.
   */
  default void onHideMessenger() {
  }

  /**
   * 팝업 데이터를 전달받습니다.
   *
   * @param popupData 팝업에 사용될 데이터
   */
  default void onPopupDataReceived(PopupData popupData) {
  }

  /**
   * 푸시 알림이 클릭되었을 때 호출됩니다.
   *
   * @param intentAction 클릭된 알림의 intent action
   *
   * @return 처리 여부
   */
  default boolean onPushNotificationClicked(String intentAction) {
    return false;
  }

  /**
   * 메신저가 표시될 때 이를 수신합니다.
   */
  default void onShowMessenger() {
  }

  /**
   * url이 클릭되었을 때 호출됩니다.
   *
   * @param url 클릭된 url
   *
   * @return 처리 여부
   */
  default boolean onUrlClicked(String url) {
    return false;
  }
}
