/*
 * Screen for entering a new user contact's name, email and mobile number and handing them to the
 * presenter. The text listeners feed onEmailChanged and onMobileNumberChanged, which keep the
 * latest values and enable Add once either one is non-blank. Pressing Add reads the fields and
 * calls tryUserContactCreating. The presenter answers through the view methods with field errors,
 * a usage-limit dialog, the paid state, or onUserCreated, which returns the new id and closes the
 * screen. initialName, initialEmail and initialPhoneNumber are read only in onCreate, so they must
 * be set before it runs to prefill the form.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import android.content.Intent
import android.view.View
import app.billing.BillStatus
import app.payment.usage.UsageDialogType
import app.payment.usage.showUserCreatedDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.CountryUtils
import app.util2.PhoneNumberWatcher
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.channel.desk.android.databinding.ActivityCreateUserContactBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.zalvilix.model.ZalviLix as BillUsage

class CreateUserContactActivity : CreateUserContactActivityBase<ActivityCreateUserContactBinding>(), CreateUserContactView {
    override lateinit var presenter: CreateUserContactPresenter

    /**
     * Optional prefill values, applied once in onCreate.
     */
    var initialName: String? = null
    var initialEmail: String? = null
    var initialPhoneNumber: PhoneNumber? = null

    /**
     * Latest typed values, kept so that a change in one field can re-evaluate the Add button
     * together with the other field.
     */
    private var mobileNumber: String? = null
    private var email: String? = null

    /**
     * Built on first use in onCreate and seeded with the device country code; picking a country in
     * the selector later replaces that code.
     */
    private val phoneNumberWatcher: PhoneNumberWatcher by lazy {
        PhoneNumberWatcher {
            onMobileNumberChanged(it)
        }.apply {
            setCountryCode(CountryUtils.getLocaleCountryCode())
        }
    }

    /**
     * The new value is passed straight to updateAddButtonState, so storing it afterwards does not
     * change the result.
     */
    private fun onEmailChanged(value: String) {
        updateAddButtonState(mobileNumber, value)
        email = value
    }

    private fun onMobileNumberChanged(value: String) {
        updateAddButtonState(value, email)
        mobileNumber = value
    }

    private fun updateAddButtonState(mobileNumber: String?, email: String?) {
        val needToEnableAddButton = mobileNumber.isNullOrBlank().not() || email.isNullOrBlank().not()

        getNavigation().updateState(ActionType.Add, if (needToEnableAddButton) State.Visible else State.Disabled)
    }

    override fun showEmailError(emailError: String?) {
        binding.sectionGroup1.error = emailError
    }

    override fun showMobileNumberError(mobileNumberError: String?) {
        binding.sectionGroup2.error = mobileNumberError
    }

    override fun showNameError(nameError: String?) {
        binding.sectionGroup3.error = nameError
    }

    override fun showZalviLixLimitDialog(channelId: String, name: String?, mobileNumber: String?, email: String?, zalviLix: BillUsage) {
        // A usage that maps to no dialog type shows nothing.
        val type = UsageDialogType.fromZalviLix(zalviLix)?: return
        // Extending the limit retries through createUserContact directly, skipping the usage check
        // in tryUserContactCreating.
        showUserCreatedDialog(this, type, onUserCreated = {
            presenter.createUserContact(channelId, name, mobileNumber, email)
        })
    }

    override fun onUserCreated(userId: String) {
        // Add is disabled before finishing so that it cannot send the same contact again.
        getNavigation().updateState(ActionType.Add, State.Disabled)
        setResult(
            90,
            Intent()
                .putExtra("userId", userId)
        )
        finish()
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon()
            .setTitle(resolveString(Defaults.createUserContact.title, this))
            .addActionWithText(ActionType.Add, State.Disabled, resolveString(Defaults.common.add, this))

        presenter.init(channelId)
        binding.textField3.text = initialName ?: ""
        binding.textField3.requestEditorFocus()
        binding.textField2.textWatcher = phoneNumberWatcher
        binding.countrySelector.onChangeCountryCode = { _, countryCode ->
            phoneNumberWatcher.setCountryCode(countryCode)
        }
        binding.textField1.onTextChangeListener = {
            onEmailChanged(it)
        }

        initialPhoneNumber?.let {
            val t = it.countryCode
            val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(t)
            binding.countrySelector.updateCountry(t, region)

            val tt = it.rawInput
            // A raw input that starts with "+" already carried its country code, which the
            // selector now shows, so only the national number goes in the field; any other input
            // is shown as it was typed.
            binding.textField2.text = (if (tt.startsWith("+")) {
                it.nationalNumber.toString()
            } else tt)
        }
        // onEmailChanged is called directly so that the stored email and the Add button reflect
        // the prefill.
        initialEmail?.let {
            onEmailChanged(it)
            binding.textField1.text = it
        }

        return true
    }

    override fun updatePaidState(paidState: BillStatus) {
        // The text view is shown only for the paid status; every other status, including the
        // fallback that the presenter emits on error, hides it.
        if(paidState is BillStatus.Paid) binding.textView.visibility = View.VISIBLE
        else binding.textView.visibility = View.GONE
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            ActionType.Add -> {
                // Blank name and email are sent as null; only the email is trimmed.
                val name = binding.textField3.text.takeIf { it.isNotBlank() }
                val email = binding.textField1.text.takeIf { it.isNotBlank() }?.trim()
                // Joins "+", the selected calling code and the typed digits, so code 44 with
                // "7700900123" becomes "+447700900123"; an empty field gives null whatever country
                // is selected.
                val mobileNumber = "+${binding.countrySelector.callingCode}".let {
                    val text = binding.textField2.text
                    if(text.isNotEmpty()) it + text
                    else null
                }

                presenter.tryUserContactCreating(channelId, name, mobileNumber, email)
            }

            else -> Unit
        }
    }
}
