/*
 * Bottom sheet that lets the user create either a desk chat link or a follow-up link for one chat,
 * then copies the result to the clipboard. Button clicks go to the presenter, which calls back
 * through the LinkCopyView methods. Both paths end in copyLink, and the follow-up path also
 * rewrites the sheet's text with an optional expiry line.
 */
package chat.linkcopy

import android.content.Context
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Clipboard
import app.util2.DateFormatType
import app.util2.FormatUtils2
import app.util2.ResUtils2 as LocalizedStrings
import app.util2.ResUtils2
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.DialogUserChatLinkCopyBinding
import dialog.sheet.CustomViewBottomSheelDialog

class LinkCopyDialog(
    context: Context,
    private val channelId: String,
    private val chatId: String,
    private val managerId: String
) : CustomViewBottomSheelDialog<DialogUserChatLinkCopyBinding, LinkCopyDialog>(context), LinkCopyView {
    private var presenter: LinkCopyPresenter? = null

    /**
     * The listeners call through presenter?, so they reach the presenter assigned just below.
     */
    init {
        binding.firstButton.setOnClickListener { presenter?.createDeskChatLink(context, channelId, chatId, managerId) }
        binding.secondButton.setOnClickListener { presenter?.createFollowUpLink(context, channelId, chatId) }

        presenter = LinkCopyPresenterImpl(this)
    }

    /**
     * The toast appears only when Clipboard.copy reports success.
     */
    private fun copyLink(link: String) {
        if (Clipboard.copyTextFromApp(link)) {
            Toast.showMessage(context, LocalizedStrings.getString("ch.copy_link"))
        }
    }

    override fun showLink(link: String) {
        copyLink(link)
    }

    override fun showLinkWithExpiry(link: String, expireAt: Long?) {
        copyLink(link)

        // With no expiry, only the copied message is shown. Otherwise the HTML becomes the
        // message, a line break, then a bold "label : time" line, with the time formatted as ISO.
        binding.textView.text = if (expireAt == null)
            Defaults.userChatDetail.linkCopy.followUpLink.copied.message.resolveString(context)
        else
            FormatUtils2.htmlToSpanned(
                String.format(
                    "%s<br><b>%s : %s</b>",
                    Defaults.userChatDetail.linkCopy.followUpLink.copied.message.resolveString(context),
                    Defaults.userChatDetail.linkCopy.expiresAt.resolveString(context),
                    TimeUtils2.format(expireAt, DateFormatType.Iso)
                )
            )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.release()
    }

    override fun onError(message: String?) {
        // The sheet is dismissed before any toast is shown, and a null message dismisses it
        // without a toast.
        dismiss()

        message?.let {
            Toast.showMessage(context, it)
        }
    }
}
