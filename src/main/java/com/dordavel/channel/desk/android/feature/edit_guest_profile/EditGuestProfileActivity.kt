/*
 * Edits one field of a guest's profile. The title and hint are set from default strings before the
 * base setup runs, and onCreate then binds a presenter to the channel and the guest's user id.
 * saveValue either sends the new value straight to the presenter or, when the navigation state
 * asks for confirmation and the value changed, first shows a dialog whose primary button performs
 * the same update.
 */
package com.dordavel.channel.desk.android.feature.edit_guest_profile

import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import app.ui.dialog.MondrianDialog
import app.ui.editguest.EditGuestProfileArgs
import app.ui.editguest.EditGuestProfileContract
import app.ui.editguest.EditGuestProfilePresenter
import app.ui.editguest.EditGuestProfileView
import profileedit.BaseProfileEditActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.FormatUtils2
import app.util2.TextFormatter
import app.util2.TextFormatter2

class EditGuestProfileActivity : BaseProfileEditActivity<EditGuestProfileArgs>(),
    EditGuestProfileView {

    private var presenter: EditGuestProfileContract? = null

    /**
     * Holds the stored value, the user id and the checkOnConfirm and showQualified flags read
     * below.
     */
    private val navigationState = EditGuestProfileArgs()

    override fun getNavigationState() = navigationState

    private var title: String? = null

    override fun getDefaultTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    private var description: String? = null

    override fun getDefaultHint(): String? {
        return description
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    override fun getReleasable(): EditGuestProfileContract? {
        return presenter
    }

    fun setPresenter(presenter: EditGuestProfileContract?) {
        this.presenter = presenter
    }

    override fun saveValue(key: String?, value: Any?) {
        // A null key saves nothing.
        if (key != null) {
            var submitValue = value

            // Formatted number without spaces and dashes, used for the change check
            if (key == "mobileNumber") {
                // For example, a formatted '+82 10-1234-5678' becomes '+821012345678'. The
                // presenter still receives the raw value, not this normalized one.
                submitValue = TextFormatter2.formatInternationalPhone(value?.toString())
                    ?.replace("[\\s-]+".toRegex(), "")
            }

            // A null value skips the dialog and is sent directly. For keys other than
            // mobileNumber, the raw value itself is compared.
            if (navigationState.isCheckOnConfirm() && value != null && navigationState.value != submitValue) {
                MondrianDialog(this)
                    .setTitleText(resolveString(Defaults.confirmDialog.item().title(), this))
                    .setDescription(
                        FormatUtils2.htmlToSpanned(
                            String.format(
                                resolveString(Defaults.confirmDialog.item().description(), this),
                                TextFormatter.formatPhoneNumber(this, value.toString())
                            )
                        )
                    )
                    .addAction(MondrianDialog.DialogAction.Cancel)
                    .addButton(
                        resolveString(Defaults.actions.label(), this),
                        Button.ButtonType2.Primary,
                        Button.ButtonColor2.Blue
                    ) {
                        // The update runs from this button, and the early return below keeps it
                        // from also running directly.
                        presenter?.updateGuest(key, value)
                    }
                    .show()
                return
            }

            presenter?.updateGuest(key, value)
        }
    }

    override fun onCreate(): Boolean {
        // These are set before super.onCreate, so getDefaultTitle and getDefaultHint return them
        // from the start of the base setup.
        setTitle(resolveString(Defaults.guestProfile.item().label().title(), this))
        setDescription(resolveString(Defaults.guestProfile.item().label().description(), this))
        if (super.onCreate()) {
            setPresenter(EditGuestProfilePresenter(this, channelId, navigationState.getUserId()))

            binding.labelTextView2.isVisible = navigationState.isShowQualified()

            return true
        }
        return false
    }
}
