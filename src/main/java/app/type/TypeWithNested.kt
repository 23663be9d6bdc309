/*
 * NestedType extends BaseMarker directly rather than TypeWithNested, so it is not a subtype of its
 * enclosing interface.
 */
package app.type

// Nested type with shared base
interface TypeWithNested : BaseMarker {
    interface NestedType : BaseMarker
}
