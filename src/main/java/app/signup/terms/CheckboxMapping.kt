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

fun Boolean.getCheckboxColor(context: Context): Int =
    ResUtils2.getColor(context, ifTrue(ResourceIdsA.checkedColor, ResourceIdsA.uncheckedColor))

fun Boolean.toCheckboxState(): Checkbox.CheckboxState =
    ifTrue(Checkbox.CheckboxState.On, Checkbox.CheckboxState.Off)
