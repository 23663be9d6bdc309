/*
 * Must be implemented by the component, or injection fails with ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.saml.error;

public interface CalnoTiaActivityInjector {
    void inject(CalnoTiaActivity activity);
}
