/*
 * Marks whether verification is ordinary or for changing email; it is Serializable.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import java.io.Serializable

@Suppress("EnumEntryName")
enum class VerificationPurpose : Serializable { Normal, ChangeEmail }
