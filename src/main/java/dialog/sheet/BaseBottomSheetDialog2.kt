/*
 * A base bottom sheet dialog with a loading area and a content area, sized from overridable
 * getters. The constructor inflates the layout and subscribes to an event bus; onCreate pads the
 * content and registers a show listener. Each show sizes the sheet and then sets its starting
 * state, an orientation event repeats only the sizing, and detaching from the window releases the
 * disposables and the subscription.
 */
package dialog.sheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.extensions.bindLifecycle
import app.extensions.ifEqual
import com.dordavel.channel.desk.android.R
import app.screensize.ScreenSizes
import app.util2.FormatUtils2
import app.util2.RxBus2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.databinding.DialogBottomsheetBaseBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import com.dordavel.channel.desk.android.model.event.OrientationBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseBottomSheetDialog2<E : BaseBottomSheetDialog2<E>>(
    context: Context,
) : BottomSheetDialog(context), DisposableHost {

    final override val keyDisposables = hashMapOf<Action, Disposable>()
    final override val disposables = CompositeDisposable()
    final override val multipleDisposables =
        hashMapOf<MultipleBindAction, CompositeDisposable>()

    companion object {

        // Runs on every show; the state is applied only when the sheet frame was found, since
        // setupBehavior returns null otherwise.
        private fun onShow(dialog: BaseBottomSheetDialog2<*>, di: DialogInterface) {
            dialog.setupBehavior()?.apply {
                dialog.applyBehaviorState()
            }
        }

        private fun onBusEvent(dialog: BaseBottomSheetDialog2<*>, event: Any) {
            if (event is OrientationBus) {
                dialog.onOrientationChanged()
            }
        }
    }

    private val binding =
        DialogBottomsheetBaseBinding.inflate(LayoutInflater.from(context))

    /**
     * Null leaves the peek height as the behavior already has it.
     */
    private var peekHeight: Int? = null
    private var paddingTop = 0
    private var paddingBottom = 0
    private var fullHeight = false
    private var fitToContents = false

    private val defaultState = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Subscribed at construction, so orientation events reach the dialog even before it is shown;
     * the subscription is disposed on detach.
     */
    private val orientationDisposable =
        RxBus2.subscribe { onBusEvent(this, it) }

    init {
        setContentView(binding.root)
    }

    /**
     * Returns null when no design_bottom_sheet frame is found; the size values are read from the
     * getters on every call.
     */
    private fun setupBehavior(): BottomSheetBehavior<FrameLayout>? {
        return findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { view ->
                val sheetBehavior = BottomSheetBehavior.from(view)

                val peekHeight = getPeekHeight()

                if (peekHeight != null) {
                    behavior.setPeekHeight(peekHeight)
                }

                if (isFitToContents()) {
                    behavior.setFitToContents(false)
                    // Uses a tenth of the screen height, so a screen height of 2000 gives 200, and
                    // pads the sheet's bottom by the same amount.
                    behavior.setExpandedOffset((0.1 * ScreenSizes.screenHeight(context)).toInt())
                    behavior.setHalfExpandedRatio(0.0001f)
                    (0.1 * ScreenSizes.screenHeight(context)).toInt()
                        .also { view.setPadding(0, 0, 0, it) }
                }

                if (isFullHeight()) {
                    // Sets the sheet to 90 percent of the screen height, 1800 for 2000;
                    // requestLayout makes the new height take effect.
                    view.layoutParams.height = (0.9 * ScreenSizes.screenHeight(context)).toInt()
                    view.requestLayout()
                }

                sheetBehavior
            }
    }

    protected open fun isFitToContents(): Boolean {
        return fitToContents
    }

    open fun onOrientationChanged() {
        setupBehavior()
    }

    open fun applyBehaviorState() {
        behavior.setState(getDefaultState())
        behavior.setSkipCollapsed(getDefaultState().ifEqual(BottomSheetBehavior.STATE_EXPANDED, true, false))
    }

    fun setOrientation(orientation: Int) {
        binding.secondLayout.orientation = orientation
    }

    fun addContentView(view: View) {
        binding.secondLayout.addView(view)
    }

    /**
     * The two areas are toggled as a pair so exactly one of them is visible.
     */
    fun hideLoading() {
        binding.firstLayout.isVisible = true
        binding.frameLayout.isVisible = false
    }

    fun showLoading() {
        binding.firstLayout.isVisible = false
        binding.frameLayout.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.bindLifecycle(context)
        // Routes each show through the companion's onShow, which sizes the sheet and then applies
        // its state.
        setOnShowListener { onShow(this, it) }
        // Paddings come from the overridable getters in dp and are converted to pixels, so
        // subclass values are read here, not at construction.
        binding.secondLayout.setPadding(
            0,
            FormatUtils2.dpToPxContext(context, getPaddingTop()),
            0,
            FormatUtils2.dpToPxContext(context, getPaddingBottom()),
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAll()
        // Disposes the bus subscription only if it is still active, so a repeated detach does
        // nothing extra.
        orientationDisposable.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * These hooks return fixed base values: expanded state, no peek height, zero padding and both
     * size modes off; subclasses override them to change the sheet.
     */
    protected open fun getDefaultState(): Int {
        return defaultState
    }

    protected open fun getPeekHeight(): Int? {
        return peekHeight
    }

    protected open fun getPaddingTop(): Int {
        return paddingTop
    }

    protected open fun getPaddingBottom(): Int {
        return paddingBottom
    }

    protected open fun isFullHeight(): Boolean {
        return fullHeight
    }
}
