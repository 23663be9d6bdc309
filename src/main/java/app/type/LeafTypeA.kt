/*
 * Has no members of its own and gets BaseMarker through IntermediateType, like LeafTypeB.
 */
package app.type

interface LeafTypeA : IntermediateType
