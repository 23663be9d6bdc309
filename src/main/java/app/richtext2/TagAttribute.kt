/*
 * Groups a member role, a name and an optional value into one attribute.
 */
package app.richtext2

class TagAttribute(val type: TypedTagSpan.MemberRole, val name: String, val value: String?)
