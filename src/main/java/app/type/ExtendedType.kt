/*
 * Adds no members to BaseMarker; it only extends that type hierarchy.
 */
package app.type

interface ExtendedType : BaseMarker
