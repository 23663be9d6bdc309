/*
 * The password reset screen's presenter: sends the reset mail to the address typed in.
 */
package presenter

import base.Releasable

interface Presenter : Releasable {
    fun requestPasswordReset(email: String?)
}
