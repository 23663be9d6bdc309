/*
 * Groups four nested text models. Each default argument builds a fresh instance per construction,
 * so no argument is required.
 */
package app.ui.text

class OrderSnippetConfig(
    val appOrder: BookingLabels = BookingLabels(),
    val common: NoRelatedInfoModel = NoRelatedInfoModel(),
    val naverOrder: LoadErrorTitle = LoadErrorTitle(),
    val snippet: LoadingErrorText = LoadingErrorText()
)
