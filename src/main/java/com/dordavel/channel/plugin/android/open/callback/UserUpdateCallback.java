package com.dordavel.channel.plugin.android.open.callback;

import com.dordavel.channel.plugin.android.open.model.User;

/**
 * 유저 정보를 수정할 때 결과를 전달하기 위한 콜백입니다.
 */
public interface UserUpdateCallback {
  /**
   * 유저 수정 작업이 끝났습니다.
   *
   * @param error Exception or null
   * @param user  User or null
   */
  void onComplete(Exception error, User user);
}
