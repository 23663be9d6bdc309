/*
 * A bottom sheet that stacks full-width icon buttons vertically in the order they are added and
 * closes after any button is tapped. Callers chain addButton calls, each building a button with a
 * ripple background and appending it to the content area.
 */
package dialog.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.extensions.setRippleBackground
import com.dordavel.channel.desk.android.custom.view.dialog.bottom_sheet.icon_button.IconButtonView

class ButtonsBottomSheetDialog(context: Context) :
	BaseBottomSheetDialog2<ButtonsBottomSheetDialog>(context) {

	private var buttonCount = 0

	/**
	 * Six dp each, converted to pixels by the base onCreate.
	 */
	private val paddingTop2 = 6
	private val paddingBottom2 = 6

	companion object {

		private fun onButtonClick(
			listener: () -> Unit,
			dialog: ButtonsBottomSheetDialog,
			view: View,
		) {
			// The caller's action runs before the dialog is dismissed.
			listener.invoke()
			dialog.dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setOrientation(LinearLayout.VERTICAL)
	}

	override fun getPaddingTop(): Int {
		return paddingTop2
	}

	override fun getPaddingBottom(): Int {
		return paddingBottom2
	}

	private fun createButton(
		iconDrawableId: Int,
		messageText: String,
		iconColorId: Int,
		textColorId: Int,
		listener: () -> Unit,
	): IconButtonView {
		return IconButtonView(context).apply {
			layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
			)
			setIconAndText(iconDrawableId, messageText, iconColorId, textColorId)
			setOnClickListener { onButtonClick(listener, this@ButtonsBottomSheetDialog, it) }
		}
	}

	fun addButton(
		iconDrawableId: Int,
		messageText: String,
		iconColorId: Int,
		textColorId: Int,
		listener: () -> Unit,
	): ButtonsBottomSheetDialog {
		buttonCount++
		val button = createButton(iconDrawableId, messageText, iconColorId, textColorId, listener)
		button.setRippleBackground()
		addContentView(button)
		// Returns the dialog itself so calls can be chained before show.
		return this
	}
}
