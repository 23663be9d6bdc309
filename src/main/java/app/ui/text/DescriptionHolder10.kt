/*
 * Wraps a single TitleNotice as description, created through its no-argument constructor.
 */
package app.ui.text

class DescriptionHolder10(
    val description: TitleNotice = TitleNotice(),
)
