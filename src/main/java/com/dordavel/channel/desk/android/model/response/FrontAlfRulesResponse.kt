/*
 * Wraps deserialized FrontAlfRule entries; a missing frontAlfRules field decodes to an empty list.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfRulesResponse(
    val frontAlfRules: List<FrontAlfRule> = emptyList(),
)
