/*
 * Releasable contract over a mutable email list with add, lookup and targeting.
 */
package email.picker

import base.Releasable

interface EmailSelectionView: Releasable {
    fun getEmails(): ArrayList<String>
    fun selectTarget(target: String)
    fun containsEmail(email: String): Boolean
    fun addEmail(email: String)
}
