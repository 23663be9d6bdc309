/*
 * Groups one nested text holder for each contact or chat source, and ContactSources() builds all
 * of them from their own defaults.
 */
package app.ui.text

class ContactSources(
  val deviceContacts: TitleModel2 = TitleModel2(),
  val managerContacts: TitleSectionState = TitleSectionState(),
  val message: TitleCaption2 = TitleCaption2(),
  val teamChat: OverviewTitleStrings = OverviewTitleStrings(),
  val userChat: HeadlineHolder = HeadlineHolder(),
  val userContacts: TitleItem = TitleItem(),
)
