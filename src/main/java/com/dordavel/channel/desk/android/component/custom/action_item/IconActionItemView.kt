/*
 * A list-row view whose leading slot shows a drawable, a remote image loaded with Coil, or an
 * emoji, followed by two text lines, an optional trailing child and a navigator icon. Attributes
 * from SummaryPanel.IconActionItem are applied once in init through the same setters callers use,
 * and each setter pushes its value directly into the binding. Tinting is shared between iconColor
 * and applyIconColor through updateIconColor. Navigator visibility combines showNavigator with the
 * enabled state.
 */
package com.dordavel.channel.desk.android.component.custom.action_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.extensions.loadEmoji
import app.extensions.setTint
import app.res.SummaryPanel
import app.resources.ThemeAttrs
import app.util2.ResUtils2
import coil.imageLoader
import coil.request.ImageRequest
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer
import com.dordavel.channel.desk.android.databinding.ComponentCustomIconActionItemBinding

class IconActionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseComponent<ComponentCustomIconActionItemBinding>(context, attrs, defStyleAttr) {

    /**
     * title is rendered in binding.subtitle and colored by titleColor; description goes to
     * binding.title and is colored by descriptionColor.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.subtitle.text = value
        }

    var description: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * Reveals frame and appends the child at its end (index -1); each call adds another child and
     * keeps earlier ones.
     */
    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        binding.frame.apply {
            visibility = View.VISIBLE
            addView(child, -1, params)
        }
    }

    // The id itself is not kept; only the icon is updated.
    var iconId: Int = 0
        set(value) {
            // Zero hides the left content slot and the icon view; any other value is used as a
            // drawable resource.
            binding.container.setContentVisible(ListItemContainer.ContentPosition.Left, value != 0)
            binding.icon.apply {
                if (value != 0) {
                    visibility = View.VISIBLE
                    setImageResource(value)
                } else {
                    visibility = View.GONE
                }
            }
        }

    // The url itself is not kept; only the icon is updated.
    var iconUrl: String? = null
        set(value) {
            binding.container.setContentVisible(ListItemContainer.ContentPosition.Left, value != null)
            binding.icon.apply {
                if (value != null) {
                    visibility = View.VISIBLE
                    // Queued asynchronously with the icon view as target, so the slot becomes
                    // visible before Coil finishes loading the image.
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(value)
                            .target(this)
                            .build()
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }

    // The name itself is not kept; only the icon is updated.
    var emojiName: String? = null
        set(value) {
            binding.container.setContentVisible(ListItemContainer.ContentPosition.Left, value != null)
            binding.icon.apply {
                if (value != null) {
                    visibility = View.VISIBLE
                    loadEmoji(value)
                } else {
                    visibility = View.GONE
                }
            }

            // Turns tinting off so the emoji keeps its own colors; it stays off for later icons
            // until applyIconColor is set to true again.
            applyIconColor = false
        }

    /**
     * Private, so it can only come from the size XML attribute; the setter forwards it to the
     * container.
     */
    private var size: ListItemContainer.Size = ListItemContainer.Size.M
        set(value) {
            field = value
            binding.container.size = value
        }
    var applyIconColor: Boolean = true
        set(value) {
            field = value
            updateIconColor()
        }
    var iconColor: Int = ResUtils2.getColorFromContext(context, ThemeAttrs.iconColor)
        set(value) {
            field = value
            updateIconColor()
        }

    var titleColor: Int = ResUtils2.getColorFromContext(context, ThemeAttrs.titleColor)
        set(value) {
            field = value
            binding.subtitle.setTextColor(value)
        }
    var descriptionColor: Int = ResUtils2.getColorFromContext(context, ThemeAttrs.descriptionColor)
        set(value) {
            field = value
            binding.title.setTextColor(value)
        }

    /**
     * Passing null when applyIconColor is false removes any earlier tint instead of leaving it in
     * place.
     */
    private fun updateIconColor() {
        if (applyIconColor) binding.icon.setTint(iconColor)
        else binding.icon.setTint(null)
    }

    var showNavigator: Boolean = true
        set(value) {
            field = value
            updateNavigatorVisibility()
        }

    /**
     * Hidden unless both showNavigator and isEnabled are true, e.g. showNavigator=true on a
     * disabled row gives GONE.
     */
    private fun updateNavigatorVisibility() {
        binding.secondaryIcon.visibility =
            if (showNavigator && isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Needed because the navigator depends on isEnabled, which has no other hook in this class.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateNavigatorVisibility()
    }

    /**
     * The check runs on every click, so a listener set while the row is disabled starts firing
     * once it is enabled.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener { view ->
            if (isEnabled && l != null) {
                l.onClick(view)
            }
        }
    }

    /**
     * Reads the XML attributes once. applyIconColor is read before iconId and iconColor, so the
     * tint applied when iconColor is set already respects it. Missing strings become null, and
     * other missing attributes keep their current defaults.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            SummaryPanel.IconActionItem,
            0,
            0
        ).apply {
            try {
                // When the attribute is absent the default is the current size's id, so fromId
                // maps it back to Size.M.
                size = ListItemContainer.Size.fromId(getInt(SummaryPanel.IconActionItem_size, size.id))
                applyIconColor = getBoolean(SummaryPanel.IconActionItem_applyIconColor, applyIconColor)
                iconId = getResourceId(SummaryPanel.IconActionItem_iconId, iconId)
                iconColor = getColor(SummaryPanel.IconActionItem_iconColor, iconColor)
                title = getString(SummaryPanel.IconActionItem_title)
                titleColor = getColor(SummaryPanel.IconActionItem_titleColor, titleColor)
                description = getString(SummaryPanel.IconActionItem_description)
                descriptionColor = getColor(SummaryPanel.IconActionItem_descriptionColor, descriptionColor)
                showNavigator = getBoolean(SummaryPanel.IconActionItem_showNavigator, showNavigator)
            } finally {
                // The typed array must be returned even if a read throws.
                recycle()
            }
        }
    }
}
