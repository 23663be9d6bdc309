/*
 * Adds no members to ExtendedType; LeafTypeA and LeafTypeB both extend it.
 */
package app.type

interface IntermediateType : ExtendedType
