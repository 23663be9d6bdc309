/*
 * A consent manager that keeps no state: it always reports GRANTED, ignores every set call, and
 * never stores or notifies listeners.
 */
package app.consent

import consent.ConsentChangeListener
import consent.ConsentStatus

class NoopConsentManager : ConsentManager {

    override fun addListener(callback: ConsentChangeListener) {}

    override fun removeListener(callback: ConsentChangeListener) {}

    override fun clearListeners() {}

    override fun getConsent(): ConsentStatus {
        return ConsentStatus.GRANTED
    }

    override fun setConsent(consent: ConsentStatus) {

    }
}
