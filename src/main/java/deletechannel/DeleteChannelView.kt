/*
 * View callbacks for a successful deletion or for an error with an optional message.
 */
package deletechannel

import base.BaseView2

interface DeleteChannelView : BaseView2 {
    fun onSuccess()
    fun showError(message: String?)
}
