/*
 * Shows an optional icon and a text label, and places its inflated children into three containers
 * according to an alignment attribute that each child declares. generateLayoutParams gives every
 * child a LabelLayoutParams that reads that attribute, and addChildToRoot then switches on it. The
 * icon and title come from the view's own attributes in init and are pushed into the binding
 * through their setters.
 */
package com.dordavel.channel.desk.android.component.mondrian.section_label

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.android.flexbox.FlexboxLayout
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierSectionLabelBinding
import app.extensions.orDefault
import resources.SoccerClassName

class SectionLabel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): BaseComponent<ComponentBezierSectionLabelBinding>(context, attrs, defStyleAttr) {
  @get:DrawableRes
  @setparam:DrawableRes
  var icon = 0
    set(iconId) {
      field = iconId

      // An id of 0 means no icon, so the image is hidden. Any other id is loaded and shown, and
      // the return skips the hide.
      with(binding.labelIcon) {
        if (iconId != 0) {
          visibility = VISIBLE
          setImageResource(iconId)
          return
        }
        visibility = GONE
      }
    }

  var title: String? = null
    set(value) {
      field = value

      binding.labelText.text = value
    }

  init {
    val a = context.theme.obtainStyledAttributes(attrs, SoccerClassName.sectionLabelAttrs, 0, 0)
    a.apply {
      try {
        icon = getResourceId(SoccerClassName.sectionLabelIcon, 0)
        title = getString(SoccerClassName.sectionLabelTitle)
      } finally {
        recycle()
      }
    }
  }

  override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
    // A child whose params are not LabelLayoutParams returns here without being added.
    val p = params as? LabelLayoutParams ?: return

    when (p.alignment) {
      // MATCH_PARENT is passed as the index, -1, so each child is appended after the existing
      // ones.
      Alignment.Button -> binding.labelLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, params)
      Alignment.NonButton -> binding.labelContentLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, params)
      Alignment.Left -> {
        // Left children get new FlexboxLayout params built only from width and height, so margins
        // from their XML params are not carried over.
        binding.labelFlexbox.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, p.run {
          FlexboxLayout.LayoutParams(width, height).also {
            it.flexGrow = 0f
            it.flexShrink = 0f
          }
        })
      }
    }
  }

  enum class Alignment(val alignmentId: Int) {
    Left(0),
    NonButton(1),
    Button(2);

    companion object {
      /**
       * Unknown ids fall back to Button, the same default that LabelLayoutParams uses.
       */
      fun fromId(id: Int) = entries.firstOrNull { it.alignmentId == id }.orDefault(Button)
    }
  }

  private inner class LabelLayoutParams : FrameLayout.LayoutParams {
    /**
     * Stays Button when the attribute is absent, including params from
     * generateDefaultLayoutParams, which reads no attributes.
     */
    var alignment = Alignment.Button
      private set

    constructor(width: Int, height: Int) : super(width, height)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      context.theme.obtainStyledAttributes(attrs, SoccerClassName.sectionLabelLayoutAttrs, 0, 0).apply {
        try {
          alignment = Alignment.fromId(getInt(SoccerClassName.sectionLabelLayoutAlignment, alignment.alignmentId))
        } finally {
          recycle()
        }
      }
    }
  }

  /**
   * Returning LabelLayoutParams here is what lets addChildToRoot read each inflated child's
   * alignment.
   */
  override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams? {
    return LabelLayoutParams(context, attrs)
  }

  override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams? {
    return LabelLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }
}
