/*
 * Builds a bitmask of the fields that differ between this item and another, and wraps it in a
 * ValreToState. A null other marks every field as changed.
 */
package channel.diff

import transform.ExpandablePanel

public fun DeskDaggerComponent.diff(other: DeskDaggerComponent?): ValreToState {
  // Each differing field ORs in its own bit. For example, if only title and count differ, the
  // result is 0x2 or 0x8 = 0xA.
  var s: Int = 0
  // id, title and subtitle are compared with ExpandablePanel.areEqual, while the other fields use
  // plain !=.
  if (other == null || !ExpandablePanel.areEqual(id, other.id)) s = s or 0x1
  if (other == null || !ExpandablePanel.areEqual(title, other.title)) s = s or 0x2
  if (other == null || !ExpandablePanel.areEqual(subtitle, other.subtitle)) s = s or 0x4
  if (other == null || count != other.count) s = s or 0x8
  if (other == null || icon != other.icon) s = s or 0x10
  if (other == null || color != other.color) s = s or 0x20
  // position takes bit 0x800, which is listed out of order, so the twelve flags stay distinct.
  if (other == null || position != other.position) s = s or 0x800
  if (other == null || payload != other.payload) s = s or 0x40
  if (other == null || tags != other.tags) s = s or 0x80
  if (other == null || enabled != other.enabled) s = s or 0x100
  if (other == null || level != other.level) s = s or 0x200
  if (other == null || options != other.options) s = s or 0x400
  return ValreToState(s)
}
