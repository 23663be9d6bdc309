/*
 * Declares the inject method that EmailVerificationActivityBase calls after it casts a component
 * to this interface.
 */
package com.dordavel.channel.desk.android.feature.email_verification;

public interface EmailVerificationActivityComponent {
   void inject(EmailVerificationActivity activity);
}
