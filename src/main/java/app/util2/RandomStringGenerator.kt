/*
 * Builds a string of the requested length, drawing each character independently at random from a
 * list that defaults to ASCII letters and digits.
 */
package app.util2

object RandomStringGenerator {

    private val defaultCharacters: List<Char> =
        mutableListOf<Char>().apply {
            addAll(('a'..'z'))
            addAll(('A'..'Z'))
            addAll(('0'..'9'))
        }.toList()

    fun generate(
        length: Int,
        characterRange: List<Char> = defaultCharacters
    ): String {
        // A length of zero or less gives an empty range and so an empty string.
        return (1..length)
            .map {
                characterRange.random()
            }
            .joinToString("")
    }
}
