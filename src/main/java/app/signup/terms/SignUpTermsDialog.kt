/*
 * Shows a bottom sheet where a new account accepts the sign-up terms and chooses marketing
 * consent, then hands those choices to a presenter that performs the sign-up. Each checkable row
 * is backed by a small model object. Every click handler changes the model and then calls
 * refreshCheckStates, the single place that copies model state into checkboxes, tints, row
 * visibility and the agree button. The device country, read once, decides which items exist: Korea
 * adds a required-terms item and a marketing state with SMS, app-push and email sub-channels. The
 * presenter reports back through the FenneToView callbacks, which show loading, show
 * messages or dismiss the sheet.
 */
package app.signup.terms

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.hilt.EntryPoints
import app.extensions.makeLinkClickable
import app.extensions.setTint
import androidx.core.text.HtmlCompat as HtmlTextUtils
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.ui.text.resolveString
import app.util2.CountryUtils
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.databinding.DialogSignUpTermsBinding
import com.dordavel.channel.desk.android.databinding.ViewDialogProgressBinding
import com.dordavel.channel.desk.android.enumerate.FenneToToastType
import com.dordavel.channel.desk.android.enumerate.showToast
import dialog.sheet.BaseBottomSheetDialog2
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.toggle

/**
 * Sheet that owns the model items, wires the row listeners and forwards the presenter's results to
 * the MessageListener supplied by the caller.
 */
@SuppressLint("ClickableViewAccessibility")
class SignUpTermsDialog(
    private val context: Context,
    private val signUpData: SignUpAccount,
    private val listener: MessageListener
) : BaseBottomSheetDialog2<SignUpTermsDialog>(context), FenneToView {

    // ---------------------------------------------------------------------------------------------
    // Internal types
    // ---------------------------------------------------------------------------------------------

    /** Anything that can be toggled inside the sheet. */
    sealed interface CheckableItem {
        /**
         * Click handlers change this directly; the views show the new value only after
         * refreshCheckStates runs.
         */
        var isChecked: Boolean

        /**
         * Options that decide whether the agree button is enabled; Required is created only for
         * Korean devices.
         */
        sealed interface SignUpOption : CheckableItem {
            class Required(override var isChecked: Boolean = false) : SignUpOption
            data class Terms(override var isChecked: Boolean = false) : SignUpOption
            data class Privacy(override var isChecked: Boolean = false) : SignUpOption
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Animation end listeners
    // ---------------------------------------------------------------------------------------------

    private class ExpandEndListener(private val view: View) : AnimatorListenerAdapter() {
        /**
         * Runs when the expand animation finishes and swaps the fixed pixel height used while
         * animating for wrap-content, so the section still resizes if its content changes later.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /**
     * Hides the collapsed section and resets its height to wrap-content, so it is not left pinned
     * at zero pixels when it is shown again.
     */
    private class CollapseEndListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // ---------------------------------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------------------------------

    private val binding = DialogSignUpTermsBinding.inflate(LayoutInflater.from(context))
    /**
     * Loading overlay; init adds it to the window above the sheet content, and setLoading shows or
     * hides it.
     */
    private val progressBinding = ViewDialogProgressBinding.inflate(LayoutInflater.from(context))
    /**
     * Read once, on first use in setupViews; "KR" decides which items exist and, together with
     * "JP", which link each label opens.
     */
    private val countryCode: String by lazy { CountryUtils.getCountryCode(context) }

    /**
     * These stay null when the country does not use the item; termsItems and allItems drop nulls,
     * so an absent item never blocks the agree button or the check-all states.
     */
    private var requiredItem: CheckableItem.SignUpOption.Required? = null
    private var termsItem: CheckableItem.SignUpOption.Terms? = null
    private var privacyItem: CheckableItem.SignUpOption.Privacy? = null
    private var marketingItem: MarketingState? = null

    /**
     * At most one detail section is open at a time; each toggle closes the other section before
     * opening its own.
     */
    private var requiredExpanded = false
    private var marketingExpanded = false
    /**
     * Set while refreshCheckStates writes checkbox states, so the checkbox listeners that test it
     * ignore those programmatic changes instead of toggling the model a second time.
     */
    private var isRefreshing = false

    /**
     * Created on first access, which requires the context to be an Activity and attaches this
     * dialog as the presenter's view.
     */
    private val presenter by lazy {
        EntryPoints.get(context as Activity, SignUpComponent::class.java)
            .signUpPresenter
            .also { it.attachView(this) }
    }

    /**
     * Rebuilt from the current fields on every read; outside Korea it holds only terms and
     * privacy.
     */
    private val termsItems: List<CheckableItem.SignUpOption>
        get() = listOfNotNull(requiredItem, termsItem, privacyItem)

    /**
     * Same as termsItems plus the marketing state; the root checkbox both reads and writes every
     * entry.
     */
    private val allItems: List<CheckableItem>
        get() = listOfNotNull(requiredItem, termsItem, privacyItem, marketingItem)

    // ---------------------------------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------------------------------

    init {
        // Full width with the height of its content, so the sheet sizes itself to its rows.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addContentView(binding.root)
        // Added to the window rather than to the sheet content, so while loading the overlay
        // covers the whole window.
        window?.addContentView(
            progressBinding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Runs last, after both layouts are attached, so the listeners and the first refresh act
        // on views that are in place.
        setupViews()
    }

    // ---------------------------------------------------------------------------------------------
    // Section expand/collapse animations
    // ---------------------------------------------------------------------------------------------

    /**
     * Animates [view] between collapsed (height 0) and expanded (wrap-content) states.
     * The target height is measured in a posted runnable, once the parent's width is known.
     */
    private fun animateSection(view: View, expand: Boolean) {
        if (expand) {
            view.visibility = View.VISIBLE
            // Starting at zero height keeps the section from appearing at full size before the
            // animation begins.
            view.layoutParams.height = 0
            view.requestLayout()

            // Posted so that the parent has been laid out and its width is known when measuring.
            view.post {
                val parentWidth = (view.parent as View).width
                // The width is fixed to the parent's and the height is unconstrained, so
                // measuredHeight is the section's natural height at that width; the parent must be
                // a View or the cast throws.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = view.measuredHeight

                // Runs for 250 ms from 0 up to the measured height, for example 0 to 180 px,
                // writing the height and requesting layout on each frame.
                ValueAnimator.ofInt(0, targetHeight).apply {
                    duration = 250
                    addUpdateListener {
                        view.layoutParams.height = it.animatedValue as Int
                        view.requestLayout()
                    }
                    addListener(ExpandEndListener(view))
                    start()
                }
            }
        } else {
            // Collapsing starts from the height currently on screen.
            val startHeight = view.height
            // There is nothing to animate when the view has no height, for example when it was
            // never laid out, so it is hidden at once.
            if (startHeight == 0) {
                view.visibility = View.GONE
                return
            }

            ValueAnimator.ofInt(startHeight, 0).apply {
                duration = 250
                addUpdateListener {
                    view.layoutParams.height = it.animatedValue as Int
                    view.requestLayout()
                }
                addListener(CollapseEndListener(view))
                start()
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Setup
    // ---------------------------------------------------------------------------------------------

    private fun setLocalizedText(view: TextView, textKey: TextRes) {
        // Looks up the localized string for the key and renders it as HTML, so a label can carry
        // markup such as the linked spans used below.
        val text = resolveString(textKey, context)
        view.text = HtmlTextUtils.fromHtml(text, 63)
    }

    /**
     * Builds the model items for the device country and wires every click and check listener, then
     * ends with refreshCheckStates so the views start in sync with the model.
     */
    private fun setupViews() {
        // Data items
        termsItem = CheckableItem.SignUpOption.Terms()
        privacyItem = CheckableItem.SignUpOption.Privacy()
        // Korean devices get the extra required item and the three-channel marketing state; every
        // other country gets a single marketing toggle.
        if (countryCode == "KR") {
            requiredItem = CheckableItem.SignUpOption.Required()
            marketingItem = KoreanMarketing()
        } else {
            marketingItem = OtherMarketing()
        }

        // Root checkbox row — toggles everything
        binding.borderLayout.setOnClickListener {
            // A click on the row goes through the checkbox, so the model is updated by the
            // checkbox's change listener.
            val checkbox = binding.checkbox1
            checkbox.updateState(checkbox.state.toggle())
        }
        // The root state is applied to every item, marketing included; turning it on checks
        // required, terms, privacy and marketing together.
        binding.checkbox1.setOnCheckChangedListener { checked ->
            allItems.forEach { item -> item.isChecked = checked == Checkbox.CheckboxState.On }
            refreshCheckStates()
        }

        // Check-all row (termsItems only)
        val toggleAllTerms: () -> Unit = {
            val newValue = !termsItems.all { it.isChecked }
            termsItems.forEach { it.isChecked = newValue }
            refreshCheckStates()
        }
        // Check-all sets every terms option to the opposite of "all checked". With terms checked
        // and privacy unchecked, both become checked; with all of them checked, all are cleared.
        // Marketing is left untouched.
        binding.layoutRow9.setOnClickListener { toggleAllTerms() }
        // Ignores the state that refreshCheckStates writes into checkbox3.
        binding.checkbox3.setOnCheckChangedListener { if (!isRefreshing) toggleAllTerms() }

        // Expand toggle for the required terms row
        binding.checkIcon8.setOnClickListener { toggleRequiredDetails() }

        // Individual toggles — required / terms / privacy
        binding.layoutRow1.setOnClickListener { requiredItem?.let { it.isChecked = !it.isChecked }; refreshCheckStates() }
        // The ?.let skips an item that is null for this country, and the refresh runs either way.
        binding.layoutRow11.setOnClickListener { termsItem?.let { it.isChecked = !it.isChecked }; refreshCheckStates() }
        binding.layoutRow7.setOnClickListener { privacyItem?.let { it.isChecked = !it.isChecked }; refreshCheckStates() }

        // Marketing row handling depends on country
        val toggleMarketing: () -> Unit = {
            marketingItem?.let { it.isChecked = !it.isChecked }
            refreshCheckStates()
        }
        binding.layoutRow5.setOnClickListener { toggleMarketing() }
        // As with checkbox3, only user changes toggle the marketing item.
        binding.checkbox2.setOnCheckChangedListener { if (!isRefreshing) toggleMarketing() }

        // Outside Korea the expand arrow is hidden, so the marketing details section can never be
        // opened there.
        if (countryCode == "KR") {
            // Korean — expand toggle for marketing sub-channels
            binding.checkIcon7.setOnClickListener { toggleMarketingDetails() }
        } else {
            // Other — no sub-channels, just a single toggle
            binding.checkIcon7.visibility = View.GONE
        }

        // Individual toggles — marketing sub-channels (Korean only)
        binding.layoutRow10.setOnClickListener {
            (marketingItem as? KoreanMarketing)?.let { it.smsChecked = !it.smsChecked; refreshCheckStates() }
        }
        // The sub-channel rows act only when the marketing state is the Korean one; otherwise the
        // cast yields null and the click does nothing.
        binding.layoutRow2.setOnClickListener {
            (marketingItem as? KoreanMarketing)?.let { it.appPushChecked = !it.appPushChecked; refreshCheckStates() }
        }
        binding.layoutRow3.setOnClickListener {
            (marketingItem as? KoreanMarketing)?.let { it.emailChecked = !it.emailChecked; refreshCheckStates() }
        }

        // Rich-text labels
        setLocalizedText(binding.textSignUpTermsTerms, Defaults.strings.signUpTerms.texts.termsText)
        setLocalizedText(binding.textSignUpTermsPrivacy, Defaults.strings.signUpTerms.texts.privacyText)

        // The link target is chosen at click time from the country code: a Korean page, a Japanese
        // page, or an English page for every other country.
        binding.textSignUpTermsTerms.makeLinkClickable {
            val url = when (countryCode) {
                "KR" -> "https://service.example/ko/terms?platform=mobile"
                "JP" -> "https://service.example/ja/terms?platform=mobile"
                else -> "https://service.example/en/terms?platform=mobile"
            }
            listener.onUrlClick(url)
        }
        // The privacy link uses the same three-way country choice.
        binding.textSignUpTermsPrivacy.makeLinkClickable {
            val url = when (countryCode) {
                "KR" -> "https://service.example/ko/privacy/agreement?platform=mobile#1.-(%ED%95%84%EC%88%98)-%EC%84%9C%EB%B9%84%EC%8A%A4-%EC%9D%B4%EC%9A%A9%EC%9D%84-%EC%9C%84%ED%95%9C-%EA%B0%9C%EC%9D%B8%EC%A0%95%EB%B3%B4-%EC%88%98%EC%A7%91/%EC%9D%B4%EC%9A%A9%EC%97%90-%EB%8C%80%ED%95%9C-%EB%8F%99%EC%9D%98-%EB%82%B4%EC%9A%A9"
                "JP" -> "https://service.example/ja/privacy?platform=mobile"
                else -> "https://service.example/en/privacy?platform=mobile"
            }
            listener.onUrlClick(url)
        }

        // Header
        binding.textLabel6.text = String.format(ResUtils2.getString("signup.terms.title"), signUpData.name)

        // Agree button
        binding.agreeButton.setOnClickListener { submitSignUp() }

        // Sync initial UI
        refreshCheckStates()
    }

    // ---------------------------------------------------------------------------------------------
    // Section expansion toggles
    // ---------------------------------------------------------------------------------------------

    private fun toggleRequiredDetails() {
        // If this opens the required section while marketing is open, the marketing section is
        // closed first, its summary label is brought back and its arrow is turned back to 0°.
        requiredExpanded = !requiredExpanded

        // Ensure mutually-exclusive expansion
        if (requiredExpanded && marketingExpanded) {
            marketingExpanded = false
            animateSection(binding.layoutSignUpTermsMarketingDetails, false)
            // Restore the "marketing" summary label when collapsing details
            animateSection(binding.textSignUpTermsMarketingSubtitle, true)
            binding.checkIcon7.animate().rotation(0f + 0f).setDuration(200).start()
        }

        animateSection(binding.layoutSignUpTermsRequiredDetails, requiredExpanded)

        // The arrow turns to 90° while the section is open and back to 0° when it closes, over 200
        // ms.
        val targetRotation = if (requiredExpanded) 90f else 0f + 0f
        binding.checkIcon8.animate().rotation(targetRotation).setDuration(200).start()

        // Refreshes so the rows inside the section show current visibility and tints.
        refreshCheckStates()
    }

    private fun toggleMarketingDetails() {
        // Mirrors toggleRequiredDetails; the required section has no summary label, so only that
        // section and its arrow are reset.
        marketingExpanded = !marketingExpanded

        if (marketingExpanded && requiredExpanded) {
            requiredExpanded = false
            animateSection(binding.layoutSignUpTermsRequiredDetails, false)
            binding.checkIcon8.animate().rotation(0f + 0f).setDuration(200).start()
        }

        // The summary subtitle and the details swap places, with one collapsing as the other
        // expands.
        animateSection(binding.layoutSignUpTermsMarketingDetails, marketingExpanded)

        // The summary label is shown only while the details are collapsed
        if (!marketingExpanded) {
            animateSection(binding.textSignUpTermsMarketingSubtitle, true)
        } else {
            animateSection(binding.textSignUpTermsMarketingSubtitle, false)
        }

        val targetRotation = if (marketingExpanded) 90f else 0f + 0f
        binding.checkIcon7.animate().rotation(targetRotation).setDuration(200).start()

        refreshCheckStates()
    }

    // ---------------------------------------------------------------------------------------------
    // Submission
    // ---------------------------------------------------------------------------------------------

    private fun submitSignUp() {
        // Reduces the marketing state to three allowed flags. The Korean state keeps each channel,
        // the other state applies its single toggle to all three, and no state allows nothing.
        // Example: a Korean state with only email checked gives unsubscribeEmail=false,
        // unsubscribeSms=true and unsubscribeAppPush=true.
        val (emailAllowed, smsAllowed, appPushAllowed) = when (val state = marketingItem) {
            is KoreanMarketing -> Triple(
                state.emailChecked,
                state.smsChecked,
                state.appPushChecked
            )
            is OtherMarketing -> Triple(state.isChecked, state.isChecked, state.isChecked)
            null -> Triple(false, false, false)
        }

        // The presenter takes unsubscribe flags (negation of consent), hence !allowed
        when (signUpData) {
            is SignUpAccount.Channel -> presenter.signUpWithChannel(
                email = signUpData.email,
                name = signUpData.name,
                password = signUpData.password,
                mobileNumber = signUpData.mobileNumber,
                unsubscribeSms = !smsAllowed,
                unsubscribeAppPush = !appPushAllowed,
                unsubscribeEmail = !emailAllowed
            )
            is SignUpAccount.ThirdParty -> presenter.signUpWithThirdParty(
                email = signUpData.email,
                name = signUpData.name,
                source = signUpData.source,
                unsubscribeSms = !smsAllowed,
                unsubscribeAppPush = !appPushAllowed,
                unsubscribeEmail = !emailAllowed,
                mobileNumber = signUpData.mobileNumber
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    // UI sync — single place that reflects model state into views
    // ---------------------------------------------------------------------------------------------

    private fun refreshCheckStates() {
        // Returns at once if re-entered, for example from a listener fired by a state written
        // below, so one refresh finishes before another starts.
        if (isRefreshing) return
        isRefreshing = true

        // Root checkbox: on when every child is on
        binding.checkbox1.state = allItems.all { it.isChecked }.toCheckboxState()

        // Check-all: on when every terms option is on
        binding.checkbox3.state = termsItems.all { it.isChecked }.toCheckboxState()

        // Visual state for individual checkIcons (expanded vs. collapsed)
        if (requiredExpanded) {
            // While the required section is open, each row is shown only when its item exists for
            // this country, and a missing item hides its row.
            requiredItem?.let {
                binding.layoutRow1.visibility = View.VISIBLE
                binding.checkIcon1.setTint(it.isChecked.getCheckboxColor(context))
            } ?: run { binding.layoutRow1.visibility = View.GONE }

            termsItem?.let {
                binding.layoutRow11.visibility = View.VISIBLE
                binding.checkIcon6.setTint(it.isChecked.getCheckboxColor(context))
            } ?: run { binding.layoutRow11.visibility = View.GONE }

            privacyItem?.let {
                binding.layoutRow7.visibility = View.VISIBLE
                binding.checkIcon4.setTint(it.isChecked.getCheckboxColor(context))
            } ?: run { binding.layoutRow7.visibility = View.GONE }
        } else {
            // While the section is closed, only the tints are refreshed and row visibility is left
            // as it was.
            requiredItem?.let { binding.checkIcon1.setTint(it.isChecked.getCheckboxColor(context)) }
            termsItem?.let { binding.checkIcon6.setTint(it.isChecked.getCheckboxColor(context)) }
            privacyItem?.let { binding.checkIcon4.setTint(it.isChecked.getCheckboxColor(context)) }
        }

        // The marketing row is shown whenever a marketing state exists and hidden otherwise.
        marketingItem?.let { state ->
            binding.layoutRow6.visibility = View.VISIBLE
            binding.checkbox2.state = state.isChecked.toCheckboxState()

            // This is null outside Korea, which hides the three sub-channel rows while the section
            // is open.
            val korean = state as? KoreanMarketing

            if (marketingExpanded) {
                if (korean == null) {
                    binding.layoutRow10.visibility = View.GONE
                } else {
                    binding.layoutRow10.visibility = View.VISIBLE
                    binding.checkIcon5.setTint(korean.smsChecked.getCheckboxColor(context))
                }
                if (korean == null) {
                    binding.layoutRow2.visibility = View.GONE
                } else {
                    binding.layoutRow2.visibility = View.VISIBLE
                    binding.checkIcon2.setTint(korean.appPushChecked.getCheckboxColor(context))
                }
                if (korean == null) {
                    binding.layoutRow3.visibility = View.GONE
                } else {
                    binding.layoutRow3.visibility = View.VISIBLE
                    binding.checkIcon3.setTint(korean.emailChecked.getCheckboxColor(context))
                }
            } else {
                // While collapsed, the sub-channel tints are still refreshed so they are current
                // when the section next opens.
                korean?.let {
                    binding.checkIcon5.setTint(it.smsChecked.getCheckboxColor(context))
                    binding.checkIcon2.setTint(it.appPushChecked.getCheckboxColor(context))
                    binding.checkIcon3.setTint(it.emailChecked.getCheckboxColor(context))
                }
            }
        } ?: run { binding.layoutRow6.visibility = View.GONE }

        // Submit is enabled once every sign-up option is checked
        binding.agreeButton.isEnabled = allItems
            .filterIsInstance<CheckableItem.SignUpOption>()
            .all { it.isChecked }

        // Cleared only after every view has been written, including the agree button, which counts
        // only SignUpOption items; for Korea those are required, terms and privacy.
        isRefreshing = false
    }

    // ---------------------------------------------------------------------------------------------
    // FenneToView
    // ---------------------------------------------------------------------------------------------

    override fun applyBehaviorState() {
        // Applied after a short delay on the main thread
        Handler(Looper.getMainLooper()).postDelayed({ super.applyBehaviorState() }, 100)
    }

    /**
     * Passes presenter messages on to the host listener.
     */
    override fun showMessage(message: String) {
        listener.showMessage(message)
    }

    /**
     * Success path: the sheet is dismissed first, then the toast is shown and the listener's
     * onDismiss runs.
     */
    override fun showToast(fenneToToastType: FenneToToastType) {
        dismiss()
        fenneToToastType.showToast(context)
        listener.onDismiss()
    }

    override fun setLoading(isLoading: Boolean) {
        // Shows or hides the full-window overlay that init added.
        progressBinding.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the presenter once the sheet leaves the window.
        presenter.release()
    }
}
