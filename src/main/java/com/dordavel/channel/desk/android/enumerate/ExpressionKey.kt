/*
 * Profile fields referenced by dotted paths under user.profile, one key per entry.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ExpressionKey(val key: String) {
    Name("user.profile.name"),
    Email("user.profile.email"),
    MobileNumber("user.profile.mobileNumber"),
    LandlineNumber("user.profile.landlineNumber")
}
