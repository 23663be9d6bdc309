/*
 * Groups a badge holder, an item-title holder and two section-title holders, each defaulted to a
 * new instance.
 */
package app.ui.text

class ItemSection(
    val itemBadge: ComingSoonState = ComingSoonState(),
    val itemTitle: MeetTypeLabels = MeetTypeLabels(),
    val userSection: TitleHolder15 = TitleHolder15(),
    val whisperModeMeetSection: TitleHolder16 = TitleHolder16(),
) {
}
