/*
 * Shows a dialog assembled by chained calls. The setters and add methods only record the title,
 * description, content views, buttons and orientation in fields and return the dialog itself;
 * nothing reaches the views until onCreate. There, the lazily inflated binding becomes the content
 * view, and updateViews copies the recorded state into four sections, hiding each section that has
 * nothing to show. Configuration must happen before the dialog is first shown, because updateViews
 * runs only from onCreate. Every button runs its optional listener and then dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ComponentMondrianDialogBinding
import app.extensions.bindLifecycle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class MondrianDialog(context: Context) : Dialog(context) {
    /**
     * Rendered into binding.message, while description goes into binding.title.
     */
    private var title: String? = null
    private var orientation: Orientation = Orientation.Horizontal
    private val buttons: MutableList<Button> = mutableListOf()
    private var description: CharSequence? = null
    private val contentViews: MutableList<View> = mutableListOf()

    /**
     * Inflated on first access, normally in onCreate; reading it from outside earlier inflates it
     * sooner, and the same instance is used afterwards.
     */
    val binding: ComponentMondrianDialogBinding by lazy { inflateBinding(context) }

    private fun inflateBinding(context: Context): ComponentMondrianDialogBinding {
        return ComponentMondrianDialogBinding.inflate(LayoutInflater.from(context))
    }

    private fun createButton(
        buttonText: String,
        buttonType: Button.ButtonType2,
        buttonColor: Button.ButtonColor2,
        listener: (() -> Unit)?
    ): Button {
        return Button(context).apply {
            size = Button.ButtonSize.L
            type = buttonType
            color = buttonColor
            text = buttonText
            // Any button press, including one without a listener, ends by dismissing the dialog.
            setOnClickListener { onButtonClick(listener, this@MondrianDialog, it) }
        }
    }

    private fun onButtonClick(listener: (() -> Unit)?, mondrianDialog: MondrianDialog, it: View) {
        listener?.invoke()
        mondrianDialog.dismiss()
    }

    private fun updateViews() {
        // The second section wraps all text and content, so it shows if any of them exists; the
        // fourth section depends on text alone.
        binding.secondSection.isVisible = title != null || description != null || contentViews.isNotEmpty()
        binding.fourthSection.isVisible = title != null || description != null

        title?.let {
            binding.message.isVisible = true
            binding.message.text = it
        } ?: kotlin.run {
            binding.message.isVisible = false
        }
        description?.apply {
            binding.title.isVisible = true
            binding.title.text = this
        } ?: kotlin.run {
            binding.title.isVisible = false
        }
        binding.thirdSection.isVisible = contentViews.isNotEmpty()
        // Views are appended with addView, so each content view must not already have a parent.
        contentViews.forEach {
            binding.thirdSection.addView(it)
        }

        // Buttons are only laid out horizontally when there are at most two of them.
        val actOrientation = if (orientation.isHorizontal && buttons.size <= 2) {
            Orientation.Horizontal
        } else {
            Orientation.Vertical
        }
        // Example: Horizontal with three buttons gives Vertical, so the section stacks them; with
        // two buttons they share one row.
        binding.firstSection.orientation = actOrientation.orientationValue
        if (buttons.isNotEmpty()) {
            binding.firstSection.isVisible = true
            buttons.forEach {
                // Index -1 appends in insertion order, and every button gets the same LayoutParams
                // instance held by the enum.
                binding.firstSection.addView(it, -1, actOrientation.layoutParams)
            }
        } else {
            binding.firstSection.isVisible = false
        }
    }

    fun addAction(
        type: DialogAction,
        listener: (() -> Unit)? = null,
    ): MondrianDialog {
        // The label comes from the localized common texts, and the button uses the addButton
        // defaults, Secondary and Monochrome.
        val text = type.label(context)

        return addButton(
            buttonText = text,
            listener = listener,
        )
    }

    fun addButton(
        buttonText: String,
        buttonType: Button.ButtonType2 = Button.ButtonType2.Secondary,
        buttonColor: Button.ButtonColor2 = Button.ButtonColor2.Monochrome,
        listener: (() -> Unit)? = null,
    ): MondrianDialog {
        buttons.add(createButton(buttonText, buttonType, buttonColor, listener))
        return this
    }

    fun addContent(content: View): MondrianDialog {
        contentViews.add(content)
        return this
    }

    fun setDismissable(allow: Boolean): MondrianDialog {
        setCancelable(allow)
        return this
    }

    fun setOrientation(orientation: Orientation): MondrianDialog {
        this.orientation = orientation
        return this
    }

    fun setCancelableOnTouchOutside(canceled: Boolean): MondrianDialog {
        super.setCanceledOnTouchOutside(canceled)
        return this
    }

    fun setDescription(description: CharSequence?): MondrianDialog {
        this.description = description
        return this
    }

    fun setTitleText(title: String?): MondrianDialog {
        this.title = title
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        updateViews()
        // A transparent window background leaves only the layout's own drawing visible, and
        // setLayout spans the full width while keeping the height to the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.decorView?.let {
            it.bindLifecycle(context)
        }
    }

    /**
     * Horizontal gives each button zero width and weight 1, so the row splits evenly; Vertical
     * makes each button fill the width.
     */
    enum class Orientation(val orientationValue: Int, val layoutParams: LinearLayout.LayoutParams) {
        Horizontal(
            LinearLayout.HORIZONTAL,
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        ),
        Vertical(
            LinearLayout.VERTICAL,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0f
            )
        );

        val isHorizontal: Boolean
            get() = this == Horizontal
    }

    enum class DialogAction {
        Ok,
        Cancel;

        fun label(context: Context): String {
            return when (this) {
                Ok -> {
                    Defaults.commonTexts.okText().resolveString(context)
                }
                Cancel -> {
                    Defaults.commonTexts.cancelText().resolveString(context)
                }
            }
        }
    }

}
