/*
 * Serializable response whose only field is a URI string.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SamlIdpResponse(val uri: String)
