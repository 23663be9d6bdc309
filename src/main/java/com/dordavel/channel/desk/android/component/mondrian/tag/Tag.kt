/*
 * Renders a tag chip whose look is driven by four properties: size, color, text and removable,
 * each with a setter that pushes the new value straight into the bound views. The init block reads
 * the same properties from XML attributes, so every setter runs once at inflation. The frame view
 * doubles as the remove button: it is visible only when removable is true, and clicks on it are
 * forwarded to onRemoveListener.
 */
package com.dordavel.channel.desk.android.component.mondrian.tag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ResourceStyleableIds
import app.tag2.tagColorResourceId
import app.util2.FormatUtils2
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentMondrianTagBinding
import io.channel.desk.android.domain.enumerate.TagColor

class Tag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseComponent<ComponentMondrianTagBinding>(context, attrs, defStyleAttr) {

    /**
     * Invoked with no arguments when the frame is clicked; while null, clicks on the frame do
     * nothing.
     */
    var onRemoveListener: (() -> Unit)? = null

    /**
     * Each assignment converts the size's dp values to pixels for this context. For M, 4dp of
     * horizontal padding goes on the left of content and the right of frame, corners round at 6dp,
     * the container height becomes 24dp and the label text becomes 15 in DIP units, which ignore
     * the user's font scale.
     */
    var size: Size = Size.S
        set(value) {
            field = value
            val horizontalPadding =
                FormatUtils2.dpToPxContext(context, value.paddingHorizontal)

            binding.content.setPadding(horizontalPadding, 0, 0, 0)
            binding.label.setPadding(
                binding.label.paddingLeft, 0,
                binding.label.paddingRight, 0
            )
            binding.frame.setPadding(0, 0, horizontalPadding, 0)

            val radius =
                FormatUtils2.dpToPxContext(context, value.layoutRadius).toFloat()
            binding.tagLayout.setCornerRadii(radius, radius, radius, radius)

            (binding.tagLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = FormatUtils2.dpToPxContext(context, value.height)
            }

            binding.label.layoutParams
                .let { it as? ConstraintLayout.LayoutParams }
                ?.let {
                    it.goneEndMargin = horizontalPadding
                    binding.label.layoutParams = it
                }

            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.textSize.toFloat())
        }

    var color: TagColor = TagColor.Normal
        set(value) {
            field = value
            val newColor = value.tagColorResourceId()
            // The enum is first mapped to a color resource id, which is then resolved to a color
            // value for the container background.
            binding.tagLayout.backColor = ResUtils2.getColor(context, newColor)
        }

    var text: String? = null
        set(value) {
            field = value
            binding.label.text = value
        }
    var removable: Boolean = false
        set(value) {
            field = value

            // The frame is the click target for removal, so hiding it with GONE also removes it
            // from layout and disables removal.
            if (removable) {
                binding.frame.visibility = VISIBLE
            } else {
                binding.frame.visibility = GONE
            }
        }

    /**
     * The defaults passed to getInt and getBoolean are the current property values, so an
     * attribute left out of XML keeps Normal, S or false while its setter still runs.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, ResourceStyleableIds.mondrianTag, 0, 0).apply {
            try {
                color = TagColor.fromId(
                    getInt(ResourceStyleableIds.mondrianTagColor, color.id)
                )
                size = Size.fromId(
                    getInt(ResourceStyleableIds.mondrianTagSize, size.id)
                )
                text = getString(ResourceStyleableIds.mondrianTagText)
                removable = getBoolean(ResourceStyleableIds.mondrianTagRemovable, removable)
            } finally {
                // The typed array is recycled even if one of the setters throws.
                recycle()
            }
        }

        binding.frame.setOnClickListener(::onRemoveClick)
    }

    private fun onRemoveClick(v: View) {
        onRemoveListener?.invoke()
    }

    /**
     * All dimensions are in dp, with textSize applied as DIP units; id is the number stored in the
     * XML size attribute.
     */
    enum class Size(
        val id: Int,
        val layoutRadius: Int,
        val height: Int,
        val paddingHorizontal: Int,
        val textSize: Int
    ) {
        XS(0, 4, 20, 3, 12),
        S(1, 6, 22, 3, 14),
        M(2, 6, 24, 4, 15),
        L(3, 6, 28, 6, 16);

        companion object {
            /**
             * Unknown ids fall back to S: id 2 gives M, while id 7 gives S.
             */
            fun fromId(id: Int): Size = values().find { it.id == id } ?: S
        }
    }
}
