/*
 * A list-row view with an optional leading icon or emoji, two text lines and a trailing navigator
 * icon, set up from SummaryPanel.DescriptionActionItem XML attributes at construction. Each
 * property setter writes straight into the view binding, so the views reflect the last assignment.
 * The icon tint depends on both iconColor and applyIconColor through updateIconColor. The
 * navigator's visibility depends on both showNavigator and the enabled state.
 */
package com.dordavel.channel.desk.android.component.custom.action_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.extensions.loadEmoji
import app.extensions.setTint
import app.res.SummaryPanel
import app.resources.ThemeAttrs
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer
import com.dordavel.channel.desk.android.databinding.ComponentCustomDescriptionActionItemBinding

class DescriptionActionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseComponent<ComponentCustomDescriptionActionItemBinding>(context, attrs, defStyleAttr) {

    /**
     * Zero means no icon: the container's left content slot and the icon view are hidden; any
     * non-zero value is used as a drawable resource id.
     */
    var iconId: Int = 0
        set(value) {
            field = value
            binding.itemContainer.setContentVisible(
                ListItemContainer.ContentPosition.Left,
                value != 0
            )
            binding.leadingIcon.apply {
                if (value != 0) {
                    visibility = View.VISIBLE
                    setImageResource(value)
                } else {
                    visibility = View.GONE
                }
            }
        }

    // The name itself is not kept; only the icon is updated.
    var emojiName: String? = null
        set(value) {
            binding.itemContainer.setContentVisible(ListItemContainer.ContentPosition.Left, value != null)
            binding.leadingIcon.apply {
                if (value != null) {
                    visibility = View.VISIBLE
                    loadEmoji(value)
                } else {
                    visibility = View.GONE
                }
            }
            // Turns tinting off so the emoji keeps its own colors; later icons stay untinted until
            // applyIconColor is set back to true.
            applyIconColor = false
        }

    var iconColor: Int = ResUtils2.getColorFromContext(context, ThemeAttrs.iconColor)
        set(value) {
            field = value
            updateIconColor()
        }

    var applyIconColor: Boolean = true
        set(value) {
            field = value
            updateIconColor()
        }

    /**
     * When applyIconColor is false the tint is cleared rather than left as it was, so toggling it
     * restores the drawable's own colors.
     */
    private fun updateIconColor() {
        if (applyIconColor) binding.leadingIcon.setTint(iconColor)
        else binding.leadingIcon.setTint(null)
    }

    /**
     * This colors descriptionText, the same view that title writes into.
     */
    var titleColor: Int = ResUtils2.getColorFromContext(context, ThemeAttrs.titleColor)
        set(value) {
            field = value
            binding.descriptionText.setTextColor(value)
        }

    /**
     * Shown in titleText, which title does not touch.
     */
    var description: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var title: String? = null
        set(value) {
            field = value
            binding.descriptionText.text = value
        }

    var hint: String? = null
        set(value) {
            field = value
            binding.descriptionText.hint = value
        }

    var showNavigator: Boolean = true
        set(value) {
            field = value
            updateNavigatorVisibility()
        }

    /**
     * The navigator shows only when both flags hold, e.g. showNavigator=true on a disabled row
     * gives GONE.
     */
    private fun updateNavigatorVisibility() {
        binding.trailingIcon.visibility =
            if (showNavigator && isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Re-evaluates the navigator after the enabled flag changes, because the flag is not observed
     * any other way.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateNavigatorVisibility()
    }

    /**
     * The listener is wrapped so the enabled check runs on every click; clicks on a disabled row
     * are dropped, and the same listener fires again once the row is enabled.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener { view ->
            if (isEnabled && l != null) {
                l.onClick(view)
            }
        }
    }

    /**
     * Reads the XML attributes once, and each assignment goes through its setter so the binding is
     * updated. Missing colors and booleans fall back to the current theme-derived values, while
     * missing strings become null.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            SummaryPanel.DescriptionActionItem,
            0,
            0
        ).apply {
            try {
                iconId = getResourceId(SummaryPanel.DescriptionActionItem_iconId, iconId)
                iconColor = getColor(SummaryPanel.DescriptionActionItem_iconColor, iconColor)
                title = getString(SummaryPanel.DescriptionActionItem_title)
                titleColor = getColor(SummaryPanel.DescriptionActionItem_titleColor, titleColor)
                hint = getString(SummaryPanel.DescriptionActionItem_hint)
                description = getString(SummaryPanel.DescriptionActionItem_description)
                showNavigator = getBoolean(SummaryPanel.DescriptionActionItem_showNavigator, showNavigator)
            } finally {
                // The typed array must be returned even if a read throws, hence the finally.
                recycle()
            }
        }
    }
}
