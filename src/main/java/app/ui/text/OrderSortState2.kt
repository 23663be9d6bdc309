package app.ui.text

import app.res.ResourceIds

class OrderSortState2(
    val latestOrder: TextRes = TextRes(ResourceIds.latestOrder),
    val oldestOrder: TextRes = TextRes(ResourceIds.oldestOrder),
    val tab: CallStatusSection = CallStatusSection(),
    val title: InboxFilterTexts = InboxFilterTexts(),
)
