package app.ui.text

import app.res.ResourceIds

class ItemsListState(
    private val desc: TextRes = TextRes(ResourceIds.itemsListDesc),
    private val items: EtcText = EtcText(),
    private val title: TextRes = TextRes(ResourceIds.itemsListTitle),
)
