/*
 * Composes four notification categories, each a different nested text holder built with that
 * holder's defaults, so no resource ids appear here directly.
 */
package app.ui.text

class NotificationTypes(
    val announcement: SimpleTitle = SimpleTitle(),
    val guide: NotAvailableTitle = NotAvailableTitle(),
    val marketing: TitleOnlyModelWithDefault = TitleOnlyModelWithDefault(),
    val sns: TitleText9 = TitleText9()
)
