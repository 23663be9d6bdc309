/*
 * Copies the launch extras of CreateUserContactActivity into the activity through its setters. The
 * channel and manager ids come first, then the optional default name, phone number and email.
 */
package app.contact.create

import android.os.Build
import com.google.i18n.phonenumbers.Phonenumber
import com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactActivity

class ExtrasLoader {

    fun loadExtras(activity: CreateUserContactActivity) {
        readChannelAndManager(activity)
        readDefaultContact(activity)
    }

    private fun readChannelAndManager(activity: CreateUserContactActivity) {
        // Both ids are required: a missing extra yields null, and the cast to String then throws.
        activity.channelId = activity.intent.getStringExtra(EXTRA_CHANNEL_ID) as String
        activity.managerId = activity.intent.getStringExtra(EXTRA_MANAGER_ID) as String
    }

    private fun readDefaultContact(activity: CreateUserContactActivity) {
        // Each default is set only when its key exists. A key stored with a null value still calls
        // the setter, passing null.
        if (activity.intent.hasExtra(EXTRA_DEFAULT_NAME)) {
            activity.initialName = activity.intent.getStringExtra(EXTRA_DEFAULT_NAME)
        }
        if (activity.intent.hasExtra(EXTRA_DEFAULT_PHONE_NUMBER)) {
            val intent = activity.intent
            activity.initialPhoneNumber = (
                (
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra(EXTRA_DEFAULT_PHONE_NUMBER, Phonenumber.PhoneNumber::class.java)
                    } else {
                        intent.getSerializableExtra(EXTRA_DEFAULT_PHONE_NUMBER)
                    }
                ) as Phonenumber.PhoneNumber?
            )
        }
        if (activity.intent.hasExtra(EXTRA_DEFAULT_EMAIL)) {
            activity.initialEmail = activity.intent.getStringExtra(EXTRA_DEFAULT_EMAIL)
        }
    }

    companion object {
        /**
         * These keys must match the literal names that CreateUserContactLauncher and
         * OptionalExtras write.
         */
        private const val EXTRA_CHANNEL_ID: String = "channelId"
        private const val EXTRA_MANAGER_ID: String = "managerId"
        private const val EXTRA_DEFAULT_NAME: String = "defaultName"
        private const val EXTRA_DEFAULT_PHONE_NUMBER: String = "defaultPhoneNumber"
        private const val EXTRA_DEFAULT_EMAIL: String = "defaultEmail"
    }
}
