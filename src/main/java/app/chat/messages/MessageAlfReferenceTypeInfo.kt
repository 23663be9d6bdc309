/*
 * Holds a type string together with a flag that marks it as mixed.
 */
package app.chat.messages

data class MessageAlfReferenceTypeInfo(
  val typeString: String,
  val isMixedType: Boolean
)
