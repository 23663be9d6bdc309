/*
 * Copies feature availability records between the entity and the domain model, field for field.
 */
package app.entity

import io.channel.desk.android.domain.model.FeatureAvailability

/**
 * id, channelId, feature and limited pass through unchanged in both directions.
 */
fun FeatureAvailabilityEntity.toFeatureAvailability(): FeatureAvailability = FeatureAvailability(
    id = id,
    channelId = channelId,
    feature = feature,
    limited = limited,
)

fun FeatureAvailability.toFeatureAvailabilityEntity(): FeatureAvailabilityEntity = FeatureAvailabilityEntity(
    id = id,
    channelId = channelId,
    feature = feature,
    limited = limited,
)
