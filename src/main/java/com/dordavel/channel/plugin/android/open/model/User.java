/*
 * Public, read-only view of a user, built by copying each value of the REST-layer user into its
 * own fields at construction. newInstance is the only way in and maps a null source to null, so
 * callers of it must be ready for null. The getters only return the stored values and recompute
 * nothing.
 */
package com.dordavel.channel.plugin.android.open.model;

import java.util.List;
import java.util.Map;

/**
 * 유저 객체입니다.
 */
public class User {
  private int alert;
  private String avatarUrl;
  private String id;
  private String language;
  private String memberId;
  private String name;
  /**
   * getProfile and getTags return these references directly, so changes a caller makes to the
   * returned map or list are also seen by this User.
   */
  private Map<String, Object> profile;
  private List<String> tags;
  private int unread;
  private boolean unsubscribeEmail;
  private boolean unsubscribeTexting;

  /**
   * Dereferences its argument at once; only newInstance calls it, after checking for null.
   */
  private User(com.dordavel.channel.plugin.android.model.rest.User user) {
    this.id = user.getId();
    this.memberId = user.getMemberId();
    this.name = user.getName();
    this.avatarUrl = user.getAvatarUrl();
    this.alert = user.getAlert();
    this.unread = user.getUnread();
    this.profile = user.getProfile();
    // Stored as primitives, so unlike BootConfig's boxed flags there is no unset state here.
    this.unsubscribeEmail = user.getUnsubscribeEmail();
    this.unsubscribeTexting = user.getUnsubscribeTexting();
    this.tags = user.getTags();
    this.language = user.getLanguage();
  }

  public static User newInstance(com.dordavel.channel.plugin.android.model.rest.User user) {
    if (user != null) {
      return new User(user);
    }
    return null;
  }

  /**
   * 유저의 알림 개수입니다.
   *
   * @return alert 개수
   */
  public int getAlert() {
    return alert;
  }

  /**
   * 유저의 프로필 이미지입니다.
   *
   * @return avatarUrl
   */
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * 유저 ID입니다.
   *
   * 사용자를 식별할 때에 사용할 수 있습니다.
   *
   * @return 유저 ID
   */
  public String getId() {
    return id;
  }

  /**
   * 유저의 언어 설정입니다.
   *
   * @return 유저의 언어 설정
   */
  public String getLanguage() {
    return language;
  }

  /**
   * 유저 MemberId입니다.
   *
   * 사용자를 식별할 때에 사용할 수 있습니다.
   *
   * @return 유저 MemberId
   */
  public String getMemberId() {
    return memberId;
  }

  /**
   * 유저 이름입니다.
   *
   * @return 유저 이름
   */
  public String getName() {
    return name;
  }

  /**
   * 유저 프로필입니다.
   *
   * @return 유저 프로필
   *
   * @see Map
   */
  public Map<String, Object> getProfile() {
    return profile;
  }

  /**
   * 유저 태그 목록입니다.
   *
   * @return 유저 태그 목록
   */
  public List<String> getTags() {
    return tags;
  }

  /**
   * 읽지 않은 메시지의 개수입니다.
   *
   * @return 읽지 않은 메시지 개수
   */
  public int getUnread() {
    return unread;
  }

  /**
   * 마케팅 이메일 수신 거부 여부입니다.
   *
   * @return 마케팅 이메일 수신 거부 여부
   */
  public boolean isUnsubscribeEmail() {
    return unsubscribeEmail;
  }

  /**
   * 마케팅 SMS 수신 거부 여부입니다.
   *
   * @return 마케팅 SMS 수신 거부 여부
   */
  public boolean isUnsubscribeTexting() {
    return unsubscribeTexting;
  }
}
