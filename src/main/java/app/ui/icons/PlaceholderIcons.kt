/*
 * Icons that screens name under app.ui.icons and the icon set has no drawing for: plain
 * placeholders, as in app.icons.PlaceholderIcons.
 */
package app.ui.icons

import app.icons.placeholderIcon
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.MentionBlue: ThemeProvider
    get() = placeholderIcon("MentionBlue")

val ThemeDefaults.MentionDefault: ThemeProvider
    get() = placeholderIcon("MentionDefault")

val ThemeDefaults.excelIcon: ThemeProvider
    get() = placeholderIcon("excelIcon")

val ThemeDefaults.faqIcon: ThemeProvider
    get() = placeholderIcon("faqIcon")

val ThemeDefaults.fileIcon: ThemeProvider
    get() = placeholderIcon("fileIcon")

val ThemeDefaults.openLinkIcon: ThemeProvider
    get() = placeholderIcon("openLinkIcon")

val ThemeDefaults.pdfIcon: ThemeProvider
    get() = placeholderIcon("pdfIcon")

val ThemeDefaults.referenceLabelIcon: ThemeProvider
    get() = placeholderIcon("referenceLabelIcon")

val ThemeDefaults.websiteIcon: ThemeProvider
    get() = placeholderIcon("websiteIcon")
