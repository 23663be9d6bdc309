/*
 * Shows the sign-up form and turns it into either a password sign-up or a third-party sign-up,
 * depending on the launch parameters. Each text change asks the presenter to re-check the form,
 * and the presenter answers through showValidationResults and setSignUpEnabled. The button asks
 * the presenter to validate the request, which calls back onPasswordSignUp or onThirdPartySignUp.
 * Both callbacks build a SignUpAccount and open the terms dialog. Dismissing that dialog either
 * finishes with a result code for accept flows or starts email verification, and when verification
 * returns, resultLauncher routes to the next screen.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.dordavel.channel.desk.android.component.custom.mobile_number_country_selector.MobileNumberCountrySelector
import com.dordavel.channel.desk.android.component.custom.password_viewer.PasswordViewer
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivitySignUpFormBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose
import com.dordavel.channel.desk.android.model.error.Error
import app.extensions.registerResultLauncher
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.resources.Icons
import app.util2.IntentBuilder as IntentUtils
import javax.inject.Inject
import app.password.PasswordRule
import notice.NoticeLauncher
import app.signup.terms.MessageListener
import app.signup.terms.SignUpAccount
import app.signup.terms.SignUpTermsDialog
import app.ui.text.TranslationKeys as InterfaceText
import app.ui.text.resolveString
import app.emailverification.launch.EmailVerificationIntents

class SignUpFormActivity : SignUpFormInjectingActivity<ActivitySignUpFormBinding>(), SignUpFormView {

  @Inject
  lateinit var presenter: SignUpFormPresenter

  override fun getReleasable(): SignUpFormPresenter = presenter

  /**
   * Launch options that every branch below reads; getFormParams returns this same instance.
   */
  private var formParams = SignUpFormParams()
  /**
   * Built in onCreate and shared by the mobile field and the submit button, which reads its
   * calling code; as a lateinit it must not be touched before onCreate.
   */
  private lateinit var countrySelector: MobileNumberCountrySelector
  /**
   * Registered as a field initializer, so it exists before the activity starts; its callback
   * ignores the returned result and always routes to the next screen once email verification comes
   * back.
   */
  private val resultLauncher: ActivityResultLauncher<Intent> =
      registerResultLauncher { openNextScreen() }

  override fun onCreate(): Boolean {
    navigationView
        .setIcon()
        .setTitle(InterfaceText.signUpForm().title().resolveString(this))

    countrySelector = MobileNumberCountrySelector(this)

    // Field 1 is the email: it is read-only when the launch supplied one, and tapping it then
    // shows a toast only for Google or SAML accept flows.
    binding.textField1.run {
      readOnly = formParams.hasEmail()

      if (formParams.hasEmail()) {
        setOnClickWrapperListener {
          val feedbackMessage: String? = when {
            formParams.isFromAldaVia -> InterfaceText.accept().googleEmailNotice().resolveString(this@SignUpFormActivity)
            formParams.isFromSamlAccept -> InterfaceText.accept().samlEmailNotice().resolveString(this@SignUpFormActivity)
            else -> null
          }

          feedbackMessage?.let {
            Toast.show(
                context = this@SignUpFormActivity,
                text = feedbackMessage,
                icon = Toast.ResourceIcon(Icons.toastNotice)
            )
          }
        }
      }

      // Focus copies this field's placeholder into the shared textView1 label, and every text
      // change re-runs local form validation so the button state follows the input.
      onFocusChangeListener = { textField, hasFocus -> showFieldPlaceholder(textField, hasFocus) }
      onTextChangeListener = { submitSignUp() }
      // orEmpty turns a missing email into an empty field.
      text = formParams.email.orEmpty()
    }

    binding.textField3.run {
      onFocusChangeListener = { textField, hasFocus -> showFieldPlaceholder(textField, hasFocus) }
      onTextChangeListener = { submitSignUp() }
    }

    binding.textField4.run {
      // The password is hidden whenever an email was supplied, matching validateForm, which skips
      // password rules when hasEmail is true.
      visibility = if (formParams.hasEmail()) View.GONE else View.VISIBLE
      onFocusChangeListener = { textField, hasFocus ->
        showFieldPlaceholder(textField, hasFocus)
        // The rule label and the rule grid are visible only while the password field has focus.
        this@SignUpFormActivity.binding.textView2.visibility = if (hasFocus) View.VISIBLE else View.GONE
        this@SignUpFormActivity.binding.passwordRuleGrid.visibility = if (hasFocus) View.VISIBLE else View.GONE
      }

      onTextChangeListener = { submitSignUp() }
      PasswordViewer(this@SignUpFormActivity).attachTextField(this)
    }

    binding.textField2.run {
      onFocusChangeListener = { textField, hasFocus -> showFieldPlaceholder(textField, hasFocus) }
      onTextChangeListener = { submitSignUp() }
      // The country selector supplies the calling code that the submit button puts in front of the
      // number.
      addLeftView(countrySelector)
    }

    // Example: calling code 82 and input 1012345678 give +821012345678, while an empty field sends
    // null.
    binding.button.setOnClickListener {
      val mobileNumberText = binding.textField2.text.takeIf(String::isNotEmpty)
      val mobileNumber = if (mobileNumberText != null) {
        "+${countrySelector.callingCode}${binding.textField2.text}"
      } else {
        null
      }

      val source = formParams.source
      // A non-null source ("saml" or "google") takes the third-party path, which sends no
      // password; otherwise the password path is used.
      if (source != null) {
        presenter.validateThirdPartySignUp(
            email = binding.textField1.text,
            name = binding.textField3.text,
            mobileNumber = mobileNumber,
            source = source
        )
      } else {
        presenter.validatePasswordSignUp(
            email = binding.textField1.text,
            name = binding.textField3.text,
            password = binding.textField4.text,
            mobileNumber = mobileNumber
        )
      }
    }

    // SAML accept launches also show a notice as soon as the form opens.
    if (formParams.isFromSamlAccept) {
      Toast.show(
          context = this,
          text = InterfaceText.accept().samlSignUpNotice().resolveString(this),
          icon = Toast.ResourceIcon(Icons.toastNotice)
      )
    }

    return true
  }

  /**
   * Only re-checks the form locally through the presenter and never submits; it passes the mobile
   * number without a calling code and treats any supplied email as third-party.
   */
  private fun submitSignUp() {
    presenter.validateForm(
        email = binding.textField1.text,
        name = binding.textField3.text,
        password = binding.textField4.text,
        mobileNumber = binding.textField2.text.takeIf(String::isNotEmpty),
        isThirdParty = formParams.hasEmail()
    )
  }

  /**
   * Only gaining focus updates the label, so losing focus leaves the last field's placeholder
   * shown.
   */
  private fun showFieldPlaceholder(view: TextField, hasFocus: Boolean) {
    if (!hasFocus) return
    binding.textView1.text = view.placeholder
  }

  fun getFormParams(): SignUpFormParams = formParams

  override val navigationState2: SignUpFormParams get() = formParams

  /**
   * Called after the presenter's password validation succeeds; it wraps the values as a
   * ChannelSignUp for the terms dialog.
   */
  override fun onPasswordSignUp(
      email: String,
      name: String,
      password: String,
      mobileNumber: String?
  ) {
    val account = SignUpAccount.Channel(
        email = email,
        name = name,
        password = password,
        mobileNumber = mobileNumber
    )

    showSignUpTermDialog(account)
  }

  /**
   * Called after third-party validation succeeds; the account carries the source instead of a
   * password.
   */
  override fun onThirdPartySignUp(
      email: String,
      name: String,
      mobileNumber: String?,
      source: String
  ) {
    val account = SignUpAccount.ThirdParty(
        email = email,
        name = name,
        source = source,
        mobileNumber = mobileNumber
    )

    showSignUpTermDialog(account)
  }

  /**
   * Resets the error on all four inputs; the presenter calls this before each server validation,
   * even one it then skips as a duplicate.
   */
  override fun clearErrors() {
    listOf(binding.textField1, binding.textField3, binding.textField4, binding.textField2)
        .forEach { it.error = null }
  }

  /**
   * Routes a server error to the field named in error.field and returns whether it was handled;
   * for example "mobileNumber" shows the message on the phone field, a password error only moves
   * focus, and an unknown field returns false.
   */
  override fun handleError(error: Error, requestFocus: Boolean): Boolean {
    return when (error.field) {
      "email" -> binding.textField1.setErrorAndFocus(error.message, requestFocus)
      "name" -> binding.textField3.setErrorAndFocus(error.message, requestFocus)
      "password" -> true
          .also { if (requestFocus) binding.textField4.requestFocus() }
      "mobileNumber" -> binding.textField2.setErrorAndFocus(error.message, requestFocus)
      else -> false
    }
  }

  override fun showValidationResults(results: Map<PasswordRule, Boolean>) {
    binding.passwordRuleGrid.setValidationResults(results)
  }

  override fun setSignUpEnabled(enabled: Boolean) {
    binding.button.setEnabled(enabled)
  }

  /**
   * The terms dialog is the last step on this screen, and its listener decides where the user goes
   * once it is dismissed.
   */
  private fun showSignUpTermDialog(account: SignUpAccount) {
    val messageListener = object : MessageListener {
      override fun showMessage(message: String) {
        Toast.showMessage(this@SignUpFormActivity, message)
      }

      override fun onDismiss() {
        // Screens opened from an accept flow hand back a result code instead of verifying the email.
        when {
          // SAML is checked before Google, so a launch with both flags set returns 95.
          formParams.isFromSamlAccept -> {
            setResult(95)
            finish()
          }
          formParams.isFromAldaVia -> {
            setResult(98)
            finish()
          }
          else -> {
            // Ordinary sign-ups verify the account's email; when that screen returns,
            // resultLauncher calls openNextScreen.
            EmailVerificationIntents
                .createLauncher(this@SignUpFormActivity)
                .launch(
                    activityResultLauncher = resultLauncher,
                    email = account.email,
                    purpose = VerificationPurpose.Normal,
                    disableBack = true
                )
          }
        }
      }

      override fun onUrlClick(url: String) {
        IntentUtils.webView(this@SignUpFormActivity, url).putRootFlag()
      }
    }

    SignUpTermsDialog(
        context = this,
        signUpData = account,
        listener = messageListener
    ).show()
  }

  /**
   * Starts the channel list, where a new account continues as after sign-in, with the flags from
   * IntentUtils.newTaskClearFlags and no transition animation.
   */
  private fun openNextScreen() {
    NoticeLauncher
        .create(this)
        .withIntentFlags(IntentUtils.newTaskClearFlags)
        .withAnimation(Animation.None)
        .start()
  }
}
