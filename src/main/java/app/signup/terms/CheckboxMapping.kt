/*
 * Maps a boolean checked flag onto checkbox visuals: a color resolved from resources, and the On
 * or Off check state.
 */
package app.signup.terms

import android.content.Context
import app.extensions.ifTrue
import app.resources.ResourceIdsA
import app.util2.ResUtils2
import io.channel.bezier.component.Checkbox

fun getCheckboxColor(isChecked: Boolean, context: Context): Int =
    ResUtils2.getColor(context, isChecked.ifTrue(ResourceIdsA.checkedColor, ResourceIdsA.uncheckedColor))

fun toCheckboxState(isChecked: Boolean): Checkbox.CheckboxState =
    isChecked.ifTrue(Checkbox.CheckboxState.On, Checkbox.CheckboxState.Off)
