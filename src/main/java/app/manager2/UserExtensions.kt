/*
 * Provides User helpers for the contact description line, lead checks and mapping a user type to
 * badge colour, profile text and translation key.
 */
package app.manager2

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.util2.PhoneFormat
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge
import io.channel.desk.android.domain.model.User

fun User.buildCallableDescription(): String? {
    val isEmail = email != null
    val isPhone = mobileNumber != null
    // An unnamed user with exactly one of email or phone gets no description. For example, with
    // only an email this returns null, while with both it returns "email, phone".
    if (this.named == false && isEmail.xor(isPhone)) {
        return null
    }

    return listOfNotNull(
        email,
        PhoneFormat.formatWithFormatter(mobileNumber, PhoneFormat.nationalFormatter)
    ).joinToString(", ").takeIf { it.isNotEmpty() }
}

fun User.isLead(): Boolean {
    return type == User.Type.Lead
}

fun User.Type.toBadgeColor() = when (this) {
    User.Type.Member -> Badge.Color.Normal
    User.Type.Lead -> Badge.Color.MonochromeLight
    User.Type.Unified -> Badge.Color.Normal
}

fun User.Type.toKeyElement(): TextRes? {
    return when (this) {
        User.Type.Member -> Defaults.instance.userProfile.keyElements.member
        User.Type.Lead -> Defaults.instance.userProfile.keyElements.lead
        else -> null
    }
}

fun User.Type.toTranslationKey(): String {
    return when (this) {
        User.Type.Member -> "user_profile.user_type.member"
        User.Type.Lead -> "user_profile.user_type.lead"
        // Unified maps to the literal key "unknown".
        User.Type.Unified -> "unknown"
    }
}
