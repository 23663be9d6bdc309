/*
 * Declares the call that BaseGoogleOAuthAcceptActivity.inject() makes to inject a
 * GoogleOAuthAcceptActivity.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept;

public interface GoogleOAuthAcceptComponent {
    void injectGoogleOAuthAcceptActivity(GoogleOAuthAcceptActivity activity);
}
