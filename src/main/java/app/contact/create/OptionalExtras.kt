/*
 * Collects optional default values for the create-contact screen. It writes only the values that
 * were set into an Intent, under the keys ExtrasLoader reads.
 */
package app.contact.create

import android.content.Intent
import app.activity.inject.OptionalValue
import com.google.i18n.phonenumbers.Phonenumber

class OptionalExtras {

    /**
     * Fields start as an OptionalValue built with false. Each setter replaces its field with one
     * built with true, even for a null value, and putInto writes a field only when isPresent()
     * holds.
     */
    private var name = OptionalValue<String>(null, false)
    private var phoneNumber = OptionalValue<Phonenumber.PhoneNumber>(null, false)
    private var email = OptionalValue<String>(null, false)

    fun putInto(intent: Intent) {
        if (name.isPresent) {
            intent.putExtra("defaultName", name.value)
        }
        if (phoneNumber.isPresent) {
            intent.putExtra("defaultPhoneNumber", phoneNumber.value)
        }
        if (email.isPresent) {
            intent.putExtra("defaultEmail", email.value)
        }
    }

    fun setEmail(value: String?) {
        email = OptionalValue<String>(value, true)
    }

    fun setName(value: String?) {
        name = OptionalValue<String>(value, true)
    }

    fun setPhoneNumber(value: Phonenumber.PhoneNumber?) {
        phoneNumber = OptionalValue<Phonenumber.PhoneNumber>(value, true)
    }
}
