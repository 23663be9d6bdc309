/*
 * Declares the inject method that RecipientSettingsActivityBase reaches after it casts a component
 * to this type.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public interface RecipientSettingsActivityComponent {
   void inject(RecipientSettingsActivity activity);
}
