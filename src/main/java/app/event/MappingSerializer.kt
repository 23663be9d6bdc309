/*
 * Runs each model through an EventMapper first. When the mapper returns null, the result is null
 * and nothing is serialized.
 */
package app.event

import com.datadog.android.core.persistence.Serializer

class MappingSerializer<T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>
) : Serializer<T> {
    override fun serialize(model: T): String? {
        return eventMapper.map(model)?.let(serializer::serialize)
    }
}
