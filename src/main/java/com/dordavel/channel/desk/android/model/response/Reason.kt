/*
 * Serializable message with optional link text and link, both defaulting to null.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Reason(
  val msg: String,
  val linkText: String? = null,
  val link: String? = null
)
