/*
 * The callbacks a presenter drives: loading on and off, loaded call numbers, and dismissal.
 */
package app.solmenex

import com.dordavel.channel.desk.android.model.api.CallNumber

interface SolmeNexView {
    fun showLoading()
    fun hideLoading()

    fun showCallNumbers(
        callNumbers: List<CallNumber>,
        isFree: Boolean,
        channelCountryCode: String
    )

    fun dismiss()
}
