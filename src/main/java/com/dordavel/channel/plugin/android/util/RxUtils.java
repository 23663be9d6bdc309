/*
 * Lets callers keep only the latest scheduled action by cancelling the previous subscription
 * before a new one is built.
 */
package com.dordavel.channel.plugin.android.util;

import rx.functions.Action0;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class RxUtils {

  /**
   * The caller must pass back the Subscription returned by the previous call. A previous
   * subscription that is still live is unsubscribed, so its action does not run after this point.
   * The time is in milliseconds, and the action runs from the subscriber.
   */
  public static Subscription debounce(Subscription previous, long time, Action0 action) {
    if (previous != null && !previous.isUnsubscribed()) {
      previous.unsubscribe();
    }
    return Observable.timer(time, TimeUnit.MILLISECONDS)
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(t1 -> action.call());
  }
}
