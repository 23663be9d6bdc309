/*
 * A search field view that inflates its binding through BaseView and sends each watched text
 * change to a listener that can be replaced. It also applies a hint key and an icon size from XML
 * attributes.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView

internal class ChSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(
    context,
    attrs,
    defStyleAttr
) {

    var onTextChangeListener: (text: String) -> Unit = {}

    init {
        // onTextChangeListener is read on every change, so a listener assigned after construction
        // still takes effect.
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener { text ->
            onTextChangeListener.invoke(text)
        }

        // Without XML attributes, the hint and the icon bounds stay as the inflated layout sets
        // them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChSearchView)

            try {
                binding.chTextFieldViewSearchKeyword.setHintTextKey(
                    typedArray.getString(R.styleable.ChSearchView_ch_search_hintKey)
                )

                // The size falls back to 20dp, converted to pixels for this context, when the
                // attribute is absent.
                val iconSize = typedArray.getDimensionPixelSize(
                    R.styleable.ChSearchView_ch_search_iconSize,
                    Utils.dpToPx(context, 20F).toInt()
                )
                with(binding.chTextFieldViewSearchKeyword) {
                    // The start drawable is mutated before its bounds are set, so other users of
                    // the same drawable keep their size. A null start drawable stays null, and the
                    // top, end and bottom slots are always cleared.
                    val icon = compoundDrawablesRelative[0]?.also { icon ->
                        icon.mutate().setBounds(0, 0, iconSize, iconSize)
                    }

                    setCompoundDrawablesRelative(icon, null, null, null)
                }
            } finally {
                // The TypedArray is recycled even when reading an attribute throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * This is null when the field has no text.
     */
    val text: String?
        get() = binding.chTextFieldViewSearchKeyword.text?.toString()

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding
            .inflate(LayoutInflater.from(context), this, true)
    }
}
