/*
 * Lays out a grouped section: a header label, a list of child views and a description or error
 * line, inside a card whose look comes from Style. Each public property stores its value and then
 * re-runs updateLabel or updateMessages. Those methods hide everything first and then recompute
 * visibility from the current state, so the order in which setters are called does not change the
 * result. The XML attributes are read once, in init. Inflated children are routed by
 * addChildToRoot: a SectionLabel replaces the header, and anything else is appended to the list.
 */
package com.dordavel.channel.desk.android.component.mondrian.section_group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel
import com.dordavel.channel.desk.android.databinding.ComponentBezierSectionGroupBinding
import app.resources.Colors
import app.extensions.ifTrue
import app.extensions.orDefault
import resources.SoccerClassName
import app.util2.FormatUtils2
import app.util2.ResUtils2

class SectionGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): BaseComponent<ComponentBezierSectionGroupBinding>(context, attrs, defStyleAttr) {

  @get:DrawableRes
  @setparam:DrawableRes
  var iconId = 0
    set(iconId) {
      field = iconId
      updateLabel()
    }

  var title: String? = null
    set(value) {
      field = value
      updateLabel()
    }

  var description: CharSequence? = null
    set(value) {
      field = value
      updateMessages()
    }

  var error: String? = null
    set(value) {
      field = value
      updateMessages()
    }

  /**
   * Setting a style restyles the card and the containers, converting each dp value to pixels. It
   * then refreshes the messages, because the top divider rule depends on the style.
   */
  private var style = Style.Solid
    private set(value) {
      field = value

      with(binding) {
        sectionGroupCard.run {
          setCardBackgroundColor(ResUtils2.getColor(this@SectionGroup.context, (value == Style.Card).ifTrue(Colors.sectionCardBackground, Colors.sectionSolidBackground)))
          cardElevation = FormatUtils2.dpToPxContext(this@SectionGroup.context, value.elevation).toFloat()
          maxCardElevation = FormatUtils2.dpToPxContext(this@SectionGroup.context, value.elevation).toFloat()
          radius = FormatUtils2.dpToPxContext(this@SectionGroup.context, value.radius).toFloat()
        }

        // Vertical padding is symmetric: Card gives 10dp at the top and bottom, and Solid gives
        // none.
        labelLayout.setPadding(0, FormatUtils2.dpToPxContext(context, value.basePaddingVertical), 0, FormatUtils2.dpToPxContext(context, value.basePaddingVertical))
        lowerDivider.visibility = if (value.showDivider) VISIBLE else GONE
      }

      updateMessages()
    }

  init {
    val a = context.theme.obtainStyledAttributes(attrs, SoccerClassName.sectionGroupAttrs, 0, 0)
    a.apply {
      try {
        // Style is read first, so the description setter's call to updateMessages already sees the
        // final style. An unknown id falls back to Solid.
        style = Style.fromId(getInt(SoccerClassName.sectionGroupStyle, style.styleId))
        iconId = getResourceId(SoccerClassName.sectionGroupIcon, iconId)
        title = getString(SoccerClassName.sectionGroupTitle)
        description = getString(SoccerClassName.sectionGroupDescription)
      } finally {
        recycle()
      }
    }

    clipChildren = false
  }

  private fun updateMessages() {
    with(binding) {
      titleText.visibility = GONE
      subtitleText.visibility = GONE

      // An error wins over a description. With both set, only the error is shown, in subtitleText,
      // while a description alone goes to titleText.
      if (!error.isNullOrEmpty()) {
        subtitleText.visibility = VISIBLE
        subtitleText.text = error
      } else if (!description.isNullOrEmpty()) {
        titleText.visibility = VISIBLE
        titleText.text = description
      }

      upperDivider.run {
        // The return exits updateMessages, not just run. Card hides the divider when both texts
        // are null. Solid always shows it with a 0dp margin, while Card insets it by 16dp on each
        // side.
        if (style != Style.Solid && description == null && error == null) {
          visibility = GONE
          return
        }

        visibility = VISIBLE
        (layoutParams as? MarginLayoutParams)
            ?.setMargins(
                FormatUtils2.dpToPxContext(this@SectionGroup.context, style.dividerMarginHorizontal),
                0,
                FormatUtils2.dpToPxContext(this@SectionGroup.context, style.dividerMarginHorizontal),
                0
            )
      }
    }
  }

  private fun updateLabel() {
    with(binding) {
      sectionLabel.visibility = GONE
      contentFrame.visibility = GONE

      // A SectionLabel added as a child takes precedence, and the built-in sectionLabel stays
      // hidden even when iconId or title are set.
      if (contentFrame.childCount > 0) {
        contentFrame.visibility = VISIBLE
        return
      } else if (iconId == 0 && title == null) {
        return
      }

      sectionLabel.run {
        icon = iconId
        title = this@SectionGroup.title
        visibility = VISIBLE
      }
    }
  }
  override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
    if (child is SectionLabel) {
      binding.contentFrame.run {
        // Only one custom label is kept, since an earlier one is removed first. MATCH_PARENT is
        // passed as the index, -1, which appends the child.
        removeAllViews()
        addView(child, ViewGroup.LayoutParams.MATCH_PARENT, params)
      }
      updateLabel()
    }
    else {
      binding.itemsLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, params)
    }
  }

  enum class Style(
      val styleId: Int,
      val elevation: Int,
      val radius: Int,
      val basePaddingVertical: Int,
      val dividerMarginHorizontal: Int,
      val showDivider: Boolean
  ) {
    Solid(0, 0, 0, 0, 0, true),
    Card(1, 3, 16, 10, 16, false);

    companion object {
      /**
       * Unknown ids map to Solid, so fromId(5) returns Solid.
       */
      fun fromId(id: Int) = entries.firstOrNull { it.styleId == id }.orDefault(Solid)
    }
  }
}
