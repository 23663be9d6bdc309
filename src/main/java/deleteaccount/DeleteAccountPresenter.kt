/*
 * Contract for triggering account deletion, which can also be released through Releasable.
 */
package deleteaccount

import base.Releasable

interface DeleteAccountPresenter : Releasable {
  fun deleteAccount()
}
