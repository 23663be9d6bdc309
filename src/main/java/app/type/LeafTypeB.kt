/*
 * Has no members of its own and gets BaseMarker through IntermediateType, like LeafTypeA.
 */
package app.type

interface LeafTypeB : IntermediateType
