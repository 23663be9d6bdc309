/*
 * ValueSource with fixed values: empty text and a zero timestamp.
 */
package app.source

/**
 * 값이 없는 빈 소스.
 */
internal class EmptyValueSource : ValueSource {
    override fun text(): String? = ""
    override fun timestamp(): Long = 0L
}
