/*
 * Bundles the bottom sheet's text references: a nested TitleOnly plus button, notice, subtitle and
 * title, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SheetContent(
    private val bottomSheet: TitleOnly =
        TitleOnly(),
    private val button: TextRes =
        TextRes(ResourceIds.bottom_sheet_button),
    private val notice: TextRes =
        TextRes(ResourceIds.bottom_sheet_notice),
    private val subtitle: TextRes =
        TextRes(ResourceIds.bottom_sheet_subtitle),
    private val title: TextRes =
        TextRes(ResourceIds.bottom_sheet_title),
)
