/*
 * Declares the action that saves one account field.
 */
package app.editaccount

import base.Releasable

interface EditAccountContract : Releasable {

  fun updateAccount(key: String?, value: String?)
}
