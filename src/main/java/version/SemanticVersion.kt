/*
 * A dotted version such as 3.12.1, compared part by part as numbers; a missing part counts as 0
 * and anything after a '-' or '+' in a part is ignored. shouldUpdate tells whether another version
 * (the latest one) is newer than this one (the installed one).
 */
package version

class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    private val parts: List<Int> = version.trim().removePrefix("v").split('.')
        .map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }

    fun shouldUpdate(latest: SemanticVersion): Boolean = this < latest
}
