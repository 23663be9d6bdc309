/*
 * Field-less push variant: one shared instance, serialized under the pushType discriminator.
 */
package io.channel.desk.android.domain.model.push

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("pushType")
data object DefaultPush : Push
