/*
 * Marks a read-only list of one enum type's constants.
 */
package enums

public interface EnumEntries<E : Enum<E>> : List<E>
