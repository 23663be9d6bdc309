/*
 * Contract for a presenter that loads website builders and can be released.
 */
package app.dorneno

import base.Releasable

interface DorneNoPresenter : Releasable {
    fun fetchWebsiteBuilders()
}
