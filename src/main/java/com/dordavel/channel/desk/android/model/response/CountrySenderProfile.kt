/*
 * Requires a follow-up sender; the phone-consultation sender is optional and decodes as null when
 * absent.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CountrySenderProfile(
    val followUp: Sender,
    val phoneConsultation: Sender? = null
)
