/*
 * View contract, extending BaseView2, for showing a message string that may be null.
 */
package app.focus

import base.BaseView2

interface MessageView : BaseView2 {
    fun showMessage(message: String?)
}
