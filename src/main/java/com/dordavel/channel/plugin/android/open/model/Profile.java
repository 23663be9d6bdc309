/*
 * Builds a user profile from two maps. The named setters and setPrimitiveProperties fill a string
 * map, while setProperty adds arbitrary values to a separate object map. toJson flattens both into
 * one JSON object, with string entries winning on key clashes. BootConfig.getProfile calls it to
 * produce its profile string.
 */
package com.dordavel.channel.plugin.android.open.model;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 유저 프로필을 위한 모델입니다.
 */
public class Profile {
  private HashMap<String, String> primitiveProperties = new HashMap<>();
  private HashMap<String, Object> properties = new HashMap<>();

  private Profile() {}

  public static Profile create() {
    return new Profile();
  }

  private Profile setProperties(HashMap<String, Object> properties) {
    this.properties = properties;
    return this;
  }

  /**
   * 유저의 아바타 URL입니다.
   *
   * @param avatarUrl 유저의 아바타 URL
   * @return Profile
   */
  public Profile setAvatarUrl(String avatarUrl) {
    this.primitiveProperties.put("avatarUrl", avatarUrl);
    return this;
  }

  /**
   * 유저의 이메일 주소입니다.
   *
   * @param email 유저의 이메일 주소
   * @return Profile
   */
  public Profile setEmail(String email) {
    this.primitiveProperties.put("email", email);
    return this;
  }

  /**
   * 유저의 휴대폰 번호입니다.
   *
   * @param mobileNumber 유저의 휴대폰 번호
   * @return Profile
   */
  public Profile setMobileNumber(String mobileNumber) {
    this.primitiveProperties.put("mobileNumber", mobileNumber);
    return this;
  }

  /**
   * 유저의 이름입니다.
   *
   * @param name 유저의 이름
   * @return Profile
   */
  public Profile setName(String name) {
    this.primitiveProperties.put("name", name);
    return this;
  }

  /**
   * 문자열 값으로 구성된 프로필을 통째로 지정합니다.
   *
   * @param primitiveProperties 문자열만으로 구성된 프로필
   * @return Profile
   */
  public Profile setPrimitiveProperties(HashMap<String, String> primitiveProperties) {
    // Replaces the whole string map, discarding values set earlier through setName, setEmail and
    // the like; later named setters write into the map passed here.
    this.primitiveProperties = primitiveProperties;
    return this;
  }

  /**
   * 유저의 기타 프로필입니다.
   *
   * @param key profile key
   * @param value profile value
   * @return Profile
   */
  public Profile setProperty(String key, Object value) {
    this.properties.put(key, value);
    return this;
  }

  public String toJson() {
    Map<String, java.lang.Object> flat = new HashMap<>();

    // primitive properties override properties with the same key
    for (Map.Entry<String, java.lang.Object> entry : this.properties.entrySet()) {
      flat.put(entry.getKey(), entry.getValue());
    }
    // For example, setProperty("name", "a") followed by setName("b") yields {"name":"b"}, because
    // this loop runs second.
    for (Map.Entry<String, String> entry : this.primitiveProperties.entrySet()) {
      flat.put(entry.getKey(), entry.getValue());
    }

    // serializeNulls keeps null values, so setEmail(null) writes "email":null rather than dropping
    // the key.
    return new GsonBuilder()
      .serializeNulls()
      .create()
      .toJson(flat);
  }
}
