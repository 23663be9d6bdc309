/*
 * List helpers for holiday ranges. Adding and replacing flatten every range and rebuild the list
 * through mergeRanges, so adjacent dates fuse and repeated dates collapse, while removal only
 * filters.
 */
package app.holiday2

internal fun List<RensaRa2>.rawDateTexts(): List<String> = this
    .map(RensaRa2::holidays)
    .flatten()
    .map(DateEntry::asText)

/**
 * Existing holidays come before the addition, so on a repeated date distinctBy keeps the existing
 * entry.
 */
internal fun List<RensaRa2>.addHoliday(addition: RensaRa2) = this
    .map(RensaRa2::holidays)
    .flatten()
    .toMutableList()
    .apply {
        addAll(addition.holidays)
    }
    .let(RensaRa2.RensaRaFactory::mergeRanges)

internal fun List<RensaRa2>.removeHoliday(target: RensaRa2): List<RensaRa2> {
    return filter { it != target }
}

internal fun List<RensaRa2>.replaceHoliday(
    target: RensaRa2,
    to: RensaRa2,
): List<RensaRa2> {
    if (!this.contains(target)) return this
    return this.filter { target != it }
        .map(RensaRa2::holidays)
        .flatten()
        .toMutableList()
        .apply {
            addAll(to.holidays)
        }
        .let { RensaRa2.mergeRanges(it) }
}
