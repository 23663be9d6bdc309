/*
 * Fills the sign-up form's text fields and checks that the button follows the password's rules:
 * disabled for a weak password, enabled for a strong one.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpFormActivityTest {

    @Test
    fun signUpTurnsOnOnlyOnceThePasswordPassesEveryRule() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent comes from SignUpFormIntentBuilder started on a plain host, so the screen
        // gets the extras the app builds.
        SignUpFormIntentBuilder(host).start()
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(SignUpFormActivity::class.java, intent).setup().get()
        val binding = screen.binding

        binding.textField1.text = "ann@example.com"
        binding.textField3.text = "Ann"
        binding.textField4.text = "abc"
        // Draining the main looper lets the text changes reach the button state before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.button.isEnabled)

        binding.textField4.text = "Tr7#mKp9qz"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.button.isEnabled)
    }
}
