/*
 * Wraps an OkHttp request body for a user update. The nested Builder collects fields in a form
 * made by RequestUtils, and build turns them into that body.
 */
package com.dordavel.channel.plugin.android.open.model;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.RequestUtils;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * 유저 정보 수정 요청에 사용되는 데이터입니다.
 */
public class UserData {
  private RequestBody requestBody;

  private UserData(RequestBody requestBody) {
    this.requestBody = requestBody;
  }

  public RequestBody getRequestBody() {
    return requestBody;
  }

  /**
   * 유저 정보를 생성할 때 필요한 빌더입니다.
   */
  public static class Builder {
    private RequestUtils requestUtils = RequestUtils.form();

    /**
     * 유저 정보를 생성합니다. 지정된 값이 없으면 요청 본문은 null입니다.
     *
     * @return 빌더로부터 생성된 유저 정보
     */
    public UserData build() {
      // Creates a body only when at least one field was set; new
      // Builder().setLanguage(null).build() sets nothing and so carries a null body.
      return new UserData(requestUtils.size() > 0 ? requestUtils.create() : null);
    }

    public Builder setLanguage(Language language) {
      // Language and the two unsubscribe flags are skipped when null, which leaves the key out of
      // the request.
      if (language != null) requestUtils.set("language", language.toString());
      return this;
    }

    public Builder setProfileMap(Map<String, Object> profile) {
      // Unlike setLanguage, the profile, profileOnce and tags setters pass their value to set even
      // when it is null.
      requestUtils.set("profile", profile);
      return this;
    }

    public Builder setProfileOnceMap(Map<String, Object> profileOnce) {
      requestUtils.set("profileOnce", profileOnce);
      return this;
    }

    public Builder setTags(List<String> tags) {
      requestUtils.set("tags", tags);
      return this;
    }

    public Builder setUnsubscribeEmail(Boolean unsubscribeEmail) {
      if (unsubscribeEmail != null) requestUtils.set("unsubscribeEmail", unsubscribeEmail);
      return this;
    }

    public Builder setUnsubscribeTexting(Boolean unsubscribeTexting) {
      if (unsubscribeTexting != null) requestUtils.set("unsubscribeTexting", unsubscribeTexting);
      return this;
    }
  }
}
