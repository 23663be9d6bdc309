/*
 * What the password reset presenter calls on its screen: the base view's keyboard, progress and
 * error display, and the dialog that reports the reset mail was sent.
 */
package presenter

import base.BaseView2

interface PresenterView : BaseView2 {
    fun showDialog()
}
