/*
 * Screen surface that SignUpPresenter drives: loading state, a result toast, or an error message.
 */
package app.signup.terms

import com.dordavel.channel.desk.android.enumerate.FenneToToastType

interface FenneToView {
    fun showToast(type: FenneToToastType)
    fun showMessage(message: String)
    fun setLoading(loading: Boolean)
}
