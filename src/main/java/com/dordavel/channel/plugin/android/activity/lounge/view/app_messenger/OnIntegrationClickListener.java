/*
 * Callbacks that a contact's doAction uses to pass a tapped contact's key, URL or phone number
 * back to the screen.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

public interface OnIntegrationClickListener {
    void onMessengerClick(String key);
    void onMediumLinkClick(String key, String url);
    void onLinkClick(String url);
    void onCallClick(String phoneNumber);
}
