/*
 * Supplies a string key plus x, y and scale values as doubles.
 */
package repository

interface MetricsProvider {
    fun getKey(): String
    fun getX(): Double
    fun getY(): Double
    fun getScale(): Double
}
