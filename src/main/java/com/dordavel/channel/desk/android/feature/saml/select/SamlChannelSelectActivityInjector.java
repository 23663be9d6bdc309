/*
 * Interface the activity's component must implement for inject() to succeed.
 */
package com.dordavel.channel.desk.android.feature.saml.select;

public interface SamlChannelSelectActivityInjector {
    void inject(SamlChannelSelectActivity activity);
}
