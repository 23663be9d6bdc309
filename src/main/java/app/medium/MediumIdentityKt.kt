/*
 * Adds a shorthand check for whether an identity's type is Native.
 */
package app.medium

import io.channel.desk.android.domain.enumerate.MediumType

val MediumIdentity.isNative get() = mediumType == MediumType.Native
