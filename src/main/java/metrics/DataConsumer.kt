/*
 * Contract for anything that accepts DataPoint values through consume.
 */
package metrics

import datapoint.DataPoint

/** DataPoint 소비자. */
internal interface DataConsumer {
    fun consume(data: DataPoint)
}
