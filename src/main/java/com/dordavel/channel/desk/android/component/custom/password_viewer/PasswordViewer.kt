/*
 * Eye icon for a TextField. attachTextField inserts it as the field's trailing view. Each tap
 * flips the field between Password and VisiblePassword and swaps the icon to match.
 */
package com.dordavel.channel.desk.android.component.custom.password_viewer

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField.InputType
import com.dordavel.channel.desk.android.databinding.ComponentCustomPasswordViewerBinding
import app.resources.DrawableIds

class PasswordViewer(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): BaseComponent<ComponentCustomPasswordViewerBinding>(context, attrs, defStyleAttr) {

  init {
    setOnClickListener { toggleInputType() }
  }

  private var textField: TextField? = null
  private var inputType: InputType = InputType.Password

  private fun toggleInputType() {
    // Any value other than Password maps back to Password.
    val newInputType = when (inputType) {
      InputType.Password -> InputType.VisiblePassword
      else -> InputType.Password
    }
    // Before attachTextField has run, textField is null. A tap then only flips the icon and the
    // stored state.
    textField?.inputType = newInputType
    binding.icon.setImageResource(when (newInputType) {
      InputType.VisiblePassword -> DrawableIds.passwordShownIcon
      else -> DrawableIds.passwordHiddenIcon
    })
    inputType = newInputType
  }

  fun attachTextField(textField: TextField) {
    // A view can have only one parent. So a second attach, or an attach while the viewer already
    // sits elsewhere, is ignored and the first field stays bound.
    if (parent == null) {
      textField.addRightView(this)
      this.textField = textField
    }
  }
}
