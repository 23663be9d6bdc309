package com.dordavel.channel.plugin.android.open.callback;

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.model.User;

/**
 * 서비스 초기화가 끝났을 때 결과를 전달하기 위한 콜백입니다.
 */
public interface BootCallback {
  /**
   * 서비스 초기화가 끝났습니다.
   *
   * @param status 초기화 상태
   * @param user User or null
   */
  void onComplete(BootStatus status, User user);
}
