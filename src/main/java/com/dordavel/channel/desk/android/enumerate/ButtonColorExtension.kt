/*
 * Two exhaustive mappings from ButtonColor: one to a Colors entry for button text, and one to a
 * localized color name resolved with a Context. With no else branch, a new color fails compilation
 * until both are updated.
 */
package com.dordavel.channel.desk.android.enumerate

import android.content.Context
import app.resources.Colors
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import io.channel.desk.android.domain.enumerate.ButtonColor

val ButtonColor.buttonColorTextColorId: Int
    get() = when(this) {
        ButtonColor.Black -> Colors.buttonTextBlack
        ButtonColor.Cobalt -> Colors.buttonTextCobalt
        ButtonColor.Green -> Colors.buttonTextGreen
        ButtonColor.Orange -> Colors.buttonTextOrange
        ButtonColor.Pink -> Colors.buttonTextPink
        ButtonColor.Purple -> Colors.buttonTextPurple
        ButtonColor.Red -> Colors.buttonTextRed
        ButtonColor.Unknown -> Colors.buttonTextUnknown
    }

/**
 * Each branch walks the Defaults text tree and resolves the entry with the given Context. Branch
 * order differs from the getter above, but every constant is covered exactly once, including
 * Unknown with its own label.
 */
fun ButtonColor.buttonColorTranslate(context: Context): String {
    return when(this) {
        ButtonColor.Black -> Defaults.buttonColor().colors().black().resolveString(context)
        ButtonColor.Cobalt -> Defaults.buttonColor().colors().cobalt().resolveString(context)
        ButtonColor.Green -> Defaults.buttonColor().colors().green().resolveString(context)
        ButtonColor.Orange -> Defaults.buttonColor().colors().orange().resolveString(context)
        ButtonColor.Red -> Defaults.buttonColor().colors().red().resolveString(context)
        ButtonColor.Pink -> Defaults.buttonColor().colors().pink().resolveString(context)
        ButtonColor.Purple -> Defaults.buttonColor().colors().purple().resolveString(context)
        ButtonColor.Unknown -> Defaults.buttonColor().colors().unknown().resolveString(context)
    }
}
