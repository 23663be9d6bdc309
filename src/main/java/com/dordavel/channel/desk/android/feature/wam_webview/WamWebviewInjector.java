/*
 * Supplies a WamWebViewActivity's dependencies when its base class runs inject.
 */
package com.dordavel.channel.desk.android.feature.wam_webview;

public interface WamWebviewInjector {

  void inject(WamWebViewActivity activity);
}
