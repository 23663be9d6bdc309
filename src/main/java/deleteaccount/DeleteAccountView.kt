/*
 * View contract that adds a success callback for when account deletion finishes.
 */
package deleteaccount

import base.BaseView2

interface DeleteAccountView: BaseView2 {
  fun onSuccess()
}
