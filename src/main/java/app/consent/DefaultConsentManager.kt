/*
 * Holds the consent status in memory and notifies registered listeners on each change. Listener
 * edits and setConsent share the instance lock, so a notification pass never overlaps an add or
 * remove, while getConsent reads the volatile field without locking.
 */
package app.consent

import consent.ConsentChangeListener
import consent.ConsentStatus
import java.util.LinkedList

class DefaultConsentManager(consent: ConsentStatus): ConsentManager {
    private val listeners = LinkedList<ConsentChangeListener>()

    @Volatile
    private var consent: ConsentStatus = consent

    @Synchronized
    override fun addListener(callback: ConsentChangeListener) {
        listeners.add(callback)
    }

    @Synchronized
    override fun removeListener(callback: ConsentChangeListener) {
        listeners.remove(callback)
    }

    @Synchronized
    override fun clearListeners() {
        listeners.clear()
    }

    override fun getConsent(): ConsentStatus {
        return consent
    }

    @Synchronized
    override fun setConsent(consent: ConsentStatus) {
        // Setting the current value again returns early, so GRANTED followed by GRANTED fires
        // nothing.
        if (consent == this.consent) {
            // ignore
            return
        }

        val prevConsent = this.consent
        this.consent = consent
        notifyConsentChanged(prevConsent, consent)
    }

    private fun notifyConsentChanged(prevConsent: ConsentStatus, currentConsent: ConsentStatus) {
        // Runs under setConsent's lock, calling listeners in the order they were added.
        listeners.toList().forEach { it.onConsentChanged(prevConsent, currentConsent) }
    }
}
