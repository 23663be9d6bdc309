/*
 * Runs each model through an EventMapper first. When the mapper returns null, the result is null
 * and nothing is serialized.
 */
package app.event

import app.batch.c_2

class MappingSerializer<T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: c_2<T>
) : c_2<T> {
    override fun a(model: T): String? {
        return eventMapper.map(model)?.let(serializer::a)
    }
}
