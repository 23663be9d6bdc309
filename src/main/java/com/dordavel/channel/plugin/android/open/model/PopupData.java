/*
 * Read-only snapshot of a message for popup display, filled once from a MessageContentItem in the
 * constructor and exposed through getters.
 */
package com.dordavel.channel.plugin.android.open.model;

import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem;

/**
 * 팝업에 사용되는 데이터의 모델입니다.
 */
public class PopupData {
  private String avatarUrl;
  private String chatId;
  private String message;
  private String name;
  private long timestamp;

  /**
   * The item must be non-null, since its getters are called directly.
   */
  public PopupData(MessageContentItem item) {
    String name = item.getName();
    String avatar = item.getAvatarUrl();

    // A missing name becomes ResUtils.getUnknown() and a missing avatar becomes an empty string,
    // so getName and getAvatarUrl do not return null in those cases. Chat ID, message and
    // timestamp are copied unchanged.
    this.name = name == null ? ResUtils.getUnknown() : name;
    this.avatarUrl = avatar == null ? "" : avatar;
    this.chatId = item.getChatId();
    this.message = item.getPlainText();
    this.timestamp = item.getTimestamp();
  }

  /**
   * 발신자의 프로필 이미지입니다.
   *
   * @return AvatarUrl
   */
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * 채팅의 ID입니다.
   *
   * @return 채팅 ID
   */
  public String getChatId() {
    return chatId;
  }

  /**
   * 채팅의 메시지 내용입니다.
   *
   * @return 메시지 (plain text)
   */
  public String getMessage() {
    return message;
  }

  /**
   * 발신자의 이름입니다.
   *
   * @return 이름
   */
  public String getName() {
    return name;
  }

  /**
   * 메시지의 타임스탬프입니다.
   *
   * @return 타임스탬프
   */
  public long getTimestamp() {
    return timestamp;
  }
}
