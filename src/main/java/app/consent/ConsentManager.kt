/*
 * Contract for holding the current consent status and telling registered listeners when that
 * status changes.
 */
package app.consent

import consent.ConsentChangeListener
import consent.ConsentStatus

interface ConsentManager {

    fun addListener(callback: ConsentChangeListener)

    fun removeListener(callback: ConsentChangeListener)

    fun clearListeners()

    fun getConsent(): ConsentStatus

    fun setConsent(consent: ConsentStatus)
}
