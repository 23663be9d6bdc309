/*
 * Declares what a screen offers to the code driving it: dialogs, toasts, progress, keyboard,
 * content visibility, finishing with results and error display, where showChannelError runs HTTP
 * sub-errors through handleError before calling handleChannelError.
 */
package base

import android.content.Context
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.Error
import com.dordavel.channel.desk.android.model.error.HttpError

interface BaseView2 {

  fun showDialog(message: String?, priority: DialogPriority? = null)

  fun showToast(message: String?)

  fun handleChannelError(error: ChannelError, formHandled: Boolean)

  /**
   * The default reports nothing handled, so formHandled stays false unless an implementation
   * overrides this.
   */
  fun handleError(error: Error, requestFocus: Boolean): Boolean = false

  fun showChannelError(error: ChannelError) {
    var formHandled = false
    if (error is HttpError) {
      // Only the first error that gets handled is asked to request focus.
      error.errors.forEach { inner ->
        if (handleError(inner, !formHandled) || formHandled) {
          formHandled = true
        }
      }
    }
    handleChannelError(error, formHandled)
  }

  fun hideProgress()

  fun dismissKeyboard()

  fun setContentHidden(hideContent: Boolean)

  fun getBaseContext(): Context

  fun finish()

  fun finish(resultCode: Int)

  fun finishWithResult(
    resultCode: Int,
    resultValue: String?,
    animation: Animation
  )

  fun setBlockDelay(blockDelay: Long)
}
