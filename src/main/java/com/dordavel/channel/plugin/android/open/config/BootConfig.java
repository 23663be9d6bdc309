/*
 * Holds the settings passed when the service boots, built from create and chained setters that
 * each return the same instance. A shared Gson instance with GuestExclusionStrategy converts the
 * object to and from JSON, so only fields carrying @SerializedName cross that boundary.
 * Appearance, language, profile and the two unsubscribe flags stay in memory only. Getters return
 * the stored values, except getLanguage and getProfile, which derive a string on each call.
 */
package com.dordavel.channel.plugin.android.open.config;

import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.DeviceUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

import io.channel.plugin.android.open.model.Appearance;
import io.channel.plugin.android.open.option.BubbleOption;

/**
 * 서비스를 시작할 때, 필요한 정보를 전달하기 위한 config입니다.
 */
public class BootConfig {
  @SerializedName("pluginKey") private String pluginKey;
  @SerializedName("memberHash") private String memberHash;
  @SerializedName("memberId") private String memberId;
  @SerializedName("trackDefaultEvent") private boolean trackDefaultEvent;
  @SerializedName("channelButtonOption") private ChannelButtonOption channelButtonOption;
  @SerializedName("bubbleOption") private BubbleOption bubbleOption;
  private Appearance appearance;
  private Language language;
  private Profile profile;
  /**
   * Boxed so that null can mean not set; the setters store null as given, unlike setHidePopup and
   * setTrackDefaultEvent.
   */
  private Boolean unsubscribeEmail;
  private Boolean unsubscribeTexting;
  @SerializedName("hidePopup") private boolean hidePopup;
  /**
   * Shared by toJson and fromJson. The exclusion strategy is not limited to BootConfig's own
   * fields: any nested object Gson serializes reflectively, such as a ChannelButtonOption, also
   * has its unannotated fields skipped.
   */
  private static Gson gson = new GsonBuilder()
    .setExclusionStrategies(new GuestExclusionStrategy())
    .create();

  /**
   * Package-private, so outside code goes through create; defaults are event tracking on and
   * popups shown.
   */
  BootConfig(String pluginKey) {
    this.pluginKey = pluginKey;
    this.trackDefaultEvent = true;
    this.hidePopup = false;
  }

  public static BootConfig create(String pluginKey) {
    return new BootConfig(pluginKey);
  }

  /**
   * Null input and any parsing failure both yield null instead of an exception, so callers must
   * check the result.
   */
  public static BootConfig fromJson(String json) {
    if (json == null) return null;

    try {
      return gson.fromJson(json, BootConfig.class);
    } catch (Exception e) {
      return null;
    }
  }

  public final Appearance getAppearance() {
    return appearance;
  }

  public BubbleOption getBubbleOption() {
    return bubbleOption;
  }

  public ChannelButtonOption getChannelButtonOption() {
    return channelButtonOption;
  }

  /**
   * Uses the chosen Language's toString, and falls back to DeviceUtils.getDeviceLanguage when none
   * was set.
   */
  public String getLanguage() {
    if (this.language != null) {
      return this.language.toString();
    } else {
      return DeviceUtils.getDeviceLanguage();
    }
  }

  public String getMemberHash() {
    return memberHash;
  }

  public String getMemberId() {
    return memberId;
  }

  public String getPluginKey() {
    return pluginKey;
  }

  /**
   * Serializes the profile on every call through Profile.toJson; null when no profile was set.
   */
  public String getProfile() {
    return profile != null ? profile.toJson() : null;
  }

  public Boolean getUnsubscribeEmail() {
    return unsubscribeEmail;
  }

  public Boolean getUnsubscribeTexting() {
    return unsubscribeTexting;
  }

  public boolean isHidePopup() {
    return hidePopup;
  }

  public boolean isTrackDefaultEvent() {
    return trackDefaultEvent;
  }

  public final BootConfig setAppearance(Appearance appearance) {
    this.appearance = appearance;
    return this;
  }

  /**
   * 채널 버튼의 옵션을 지정합니다.
   *
   * @param channelButtonOption 지정할 옵션
   *
   * @return BootConfig
   */
  public BootConfig setChannelButtonOption(ChannelButtonOption channelButtonOption) {
    this.channelButtonOption = channelButtonOption;
    return this;
  }

  /**
   * 버블의 옵션을 지정합니다.
   *
   * @param bubbleOption 지정할 옵션
   *
   * @return BootConfig
   */
  public BootConfig setBubbleOption(BubbleOption bubbleOption) {
    this.bubbleOption = bubbleOption;
    return this;
  }

  /**
   * 팝업 노출 여부를 설정합니다. null인 경우 무시됩니다.
   *
   * @param hidePopup true로 설정되는 경우 팝업을 노출하지 않습니다.
   *
   * @return BootConfig
   */
  public BootConfig setHidePopup(Boolean hidePopup) {
    // A null argument keeps the current value, which is false unless set earlier.
    if (hidePopup != null) this.hidePopup = hidePopup;
    return this;
  }

  /**
   * 메신저에서 사용될 언어를 지정합니다. 지정되지 않은 경우, 기기의 언어를 따라가게 됩니다.
   *
   * @param language 사용할 언어
   *
   * @return BootConfig
   */
  public BootConfig setLanguage(Language language) {
    this.language = language;
    return this;
  }

  /**
   * Sets the member hash.
   *
   * @param memberHash member hash
   *
   * @return BootConfig
   */
  public BootConfig setMemberHash(String memberHash) {
    this.memberHash = memberHash;
    return this;
  }

  /**
   * Sets the member id.
   *
   * @param memberId member id
   *
   * @return BootConfig
   */
  public BootConfig setMemberId(String memberId) {
    this.memberId = memberId;
    return this;
  }

  /**
   * 유저 프로필을 지정합니다. 예를 들어, 유저의 이메일 주소와 같은 정보는 Profile에 기록할 수 있습니다.
   * @param profile User profile
   * @return BootConfig
   */
  public BootConfig setProfile(Profile profile) {
    this.profile = profile;
    return this;
  }

  /**
   * 기본적으로 수집되는 이벤트를 사용할지/말지를 지정합니다. null인 경우 무시됩니다.
   *
   * @param trackDefaultEvent 기본적으로 수집되는 이벤트를 사용할지/말지
   *
   * @return BootConfig
   */
  public BootConfig setTrackDefaultEvent(Boolean trackDefaultEvent) {
    // As with setHidePopup, null leaves the value alone, and it stays true from the constructor
    // unless set before.
    if (trackDefaultEvent != null) this.trackDefaultEvent = trackDefaultEvent;
    return this;
  }

  /**
   * 마케팅 이메일 수신 거부 여부를 지정합니다.
   *
   * @param unsubscribeEmail 마케팅 이메일 수신 거부 여부
   *
   * @return BootConfig
   */
  public BootConfig setUnsubscribeEmail(Boolean unsubscribeEmail) {
    // Null is stored as is, which returns the field to its unset state.
    this.unsubscribeEmail = unsubscribeEmail;
    return this;
  }

  /**
   * 마케팅 SMS 수신 거부 여부를 지정합니다.
   *
   * @param unsubscribeTexting 마케팅 SMS 수신 거부 여부
   *
   * @return BootConfig
   */
  public BootConfig setUnsubscribeTexting(Boolean unsubscribeTexting) {
    this.unsubscribeTexting = unsubscribeTexting;
    return this;
  }

  /**
   * Writes only the annotated fields; any Gson failure is swallowed and reported as null.
   */
  public String toJson() {
    try {
      return gson.toJson(this);
    } catch (Exception e) {
      return null;
    }
  }

  // Only fields annotated with @SerializedName are (de)serialized.
  private static class GuestExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
      return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes attributes) {
      // Returning true skips the field, so a field is kept only when it has the annotation;
      // shouldSkipClass never excludes a whole type.
      return attributes.getAnnotation(SerializedName.class) == null;
    }
  }
}
