/*
 * Pairs an EmailTemplateStrings group with a GuideStrings group, both created through no-argument
 * constructors.
 */
package app.ui.text

class AnnouncementGuide(
    val announcement: EmailTemplateStrings =
        EmailTemplateStrings(),
    val guide: GuideStrings =
        GuideStrings(),
)
