package enums

/**
 * Wraps [entries] as an [EnumEntries] list.
 */
public fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
