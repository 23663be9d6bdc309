/*
 * Collects email addresses as removable tags and returns them to the calling screen. Once the
 * contacts permission is granted, setupViews builds the adapter and presenter, and every change of
 * the text field goes through onQueryUpdated. That method searches contacts, turns text ending in
 * a comma or space into a tag, or shows the tag area when the field is empty. The presenter holds
 * the address list and the flow layout only mirrors it, so addTag and removeTag always ask the
 * presenter first. The Done action sends the collected addresses back in the result intent.
 */
package com.dordavel.channel.desk.android.feature.invite_email

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import base.BaseBindingActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityInviteEmailBinding
import com.dordavel.channel.desk.android.databinding.ItemTagEmailBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.invite3.EmailListAdapter as ContactEmailAdapter
import app.invite3.ContactEmailSource as InviteEmailPresenterImpl
import email.picker.EmailSelectionView as InviteEmailPresenter
import app.email2.EmailListener as InviteEmailView
import app.ui.text.TranslationKeys as CommonString
import app.ui.text.resolveString as localizedString
import app.extensions.addTo
import app.extensions.subscribeEach

class InviteEmailActivity : BaseBindingActivity<ActivityInviteEmailBinding>(), TextView.OnEditorActionListener, InviteEmailView {

    /**
     * Null until setupViews runs, so every presenter call made before the permission is granted
     * does nothing.
     */
    override var presenter: InviteEmailPresenter? = null

    override fun onCreate(): Boolean {
        val navigation = showScreen(this).setIcon()
        navigation.setTitle(localizedString(CommonString.input.email.toPeople, this))
            .addActionWithText(ActionType.Done, State.Disabled, localizedString(CommonString.button.send, this))

        // Views are wired only in the first callback. The other callback only shows a toast, so
        // the presenter stays null and the text field is never observed.
        requestPermission(android.Manifest.permission.READ_CONTACTS, {
            setupViews()
        }, { _ ->
            Toast.showPermissionDenied(this)
        })
        return true
    }

    fun setupViews() {
        val adapter = ContactEmailAdapter(this)
        // The presenter and the recycler view share one adapter, so search results from the
        // presenter appear in the list. attachView hands this activity to the presenter as its
        // InviteEmailView.
        val handler = InviteEmailPresenterImpl(adapter).apply {
            loadContactEmails(this@InviteEmailActivity)
        }
        presenter = handler

        binding.recyclerView.adapter = adapter
        binding.editText.editTextView.setOnEditorActionListener(this)
        binding.editText.textChangesObservable.subscribeEach { query ->
            onQueryUpdated(query)
        }.addTo(this)
        binding.textView.setOnClickListener {
            addTag(getInputValue())
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if(getInputValue().isNotEmpty()) {
                    addTag(getInputValue())
                }
            }
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the tag is added.
        return false
    }

    private fun onQueryUpdated(query: String) {
        // Done is enabled only when the field is empty and at least one address is collected, so a
        // half-typed address blocks sending.
        getNavigation().updateStateByFlag(ActionType.Done,
            query.isEmpty() && presenter?.getEmails()?.isNotEmpty() == true,
                State.Visible, State.Disabled)
        if (TextUtils.isEmpty(query)) {
            binding.flowLayout.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
        } else if(query.last() == ',' || query.last() == ' ') {
            if(query.length > 1) {
                val email = getInputValue().substring(0, getInputValue().length - 1)

                // strip leading and trailing whitespace
                var leadingIndex = 0
                var trailingIndex = email.length - 1

                var foundNonWhitespace = false
                while(leadingIndex <= trailingIndex) {
                    // Characters at or below 0x20 count as whitespace. The scan moves leadingIndex
                    // forward to the first other character, then moves trailingIndex back from the
                    // end. If every character is whitespace, leadingIndex passes trailingIndex and
                    // the slice is empty.
                    val current = email[if(!foundNonWhitespace) leadingIndex else trailingIndex].code <= 0x20
                    if(!foundNonWhitespace) {
                        if(!current) foundNonWhitespace = true
                        else leadingIndex++
                    } else {
                        if(current) trailingIndex--
                        else break
                    }
                }

                addTag(email.slice(leadingIndex..trailingIndex))
            }
        } else {
            // Any other text hides the tags and shows the search list while the presenter searches
            // for the typed value.
            binding.flowLayout.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE

            presenter?.selectTarget(getInputValue())
        }
    }

    private fun getInputValue(): String = binding.editText.value

    private fun createTagView(tag: String): View {
        val inflate = ItemTagEmailBinding.inflate(layoutInflater, binding.flowLayout, false)
        inflate.label.text = tag
        inflate.icon.setOnClickListener {
            removeTag(inflate.root, tag)
        }

        return inflate.root
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        if(ActionType.Done == actionType) {
            // With no presenter this falls back to an empty list, so finishing before the
            // permission is granted still returns an empty extra.
            val emails = presenter?.getEmails() ?: arrayListOf()
            Intent().also {
                it.putStringArrayListExtra("contact_emails", emails)
                setResult(50, it)
            }
            finish()
        }
    }

    private fun addTag(email: String) {
        // The tag view is added only when the presenter accepts the address, but the field is
        // cleared either way.
        if(presenter?.containsEmail(email) == true) {
            binding.flowLayout.addView(createTagView(email))
        }
        binding.editText.setText("")
    }

    private fun removeTag(view: View, tag: String) {
        presenter?.addEmail(tag)
        val isEmpty = presenter?.getEmails().isNullOrEmpty()

        // Once no address remains after a removal, the tag area hides and Done is disabled.
        binding.flowLayout.visibility = if(!isEmpty) View.VISIBLE else View.GONE
        getNavigation().updateStateByFlag(ActionType.Done,
            isEmpty, State.Disabled, State.Visible)
        binding.flowLayout.removeView(view)
    }

    /**
     * Addresses reported to the view take the same path as typed ones, including the presenter's
     * acceptance check.
     */
    override fun onEmail(email: String) {
        this.addTag(email)
    }
}
