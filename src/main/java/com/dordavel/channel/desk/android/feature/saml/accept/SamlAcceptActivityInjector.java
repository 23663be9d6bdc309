/*
 * Component contract Hilt_SamlAcceptActivity casts to for injecting the activity.
 */
package com.dordavel.channel.desk.android.feature.saml.accept;

public interface SamlAcceptActivityInjector {
    void inject(SamlAcceptActivity activity);
}
