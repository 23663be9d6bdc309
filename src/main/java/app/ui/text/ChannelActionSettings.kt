/*
 * Groups the text for channel actions. Plain labels are TextRes values built from ResourceIds
 * entries, while nested groups such as the edit dialog and operation time are other text-holder
 * classes created with their own defaults.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so ChannelActionSettings() gives the full set, and named
 * arguments replace single entries; header is private, so it is fixed at construction and not
 * readable from outside.
 */
class ChannelActionSettings(
    val dormeLorClosedChat: app.ui.text.NotUseItem = app.ui.text.NotUseItem(),
    val defaultOperation: app.ui.text.DescriptionState4 = app.ui.text.DescriptionState4(),
    val editDialog: app.ui.text.TitleDescription2 = app.ui.text.TitleDescription2(),
    val followingChannelSettings: app.ui.text.ExtendedDescription = app.ui.text.ExtendedDescription(),
    private val header: TextRes = TextRes(ResourceIds.channelActionHeader),
    val operationTime: app.ui.text.OperationTimeZoneState = app.ui.text.OperationTimeZoneState(),
    val remove: TextRes = TextRes(ResourceIds.channelActionRemove),
    val rename: TextRes = TextRes(ResourceIds.channelActionRename),
    val responseDelay: TextRes = TextRes(ResourceIds.channelActionResponseDelay),
    val updsert: app.ui.text.RenameHolder = app.ui.text.RenameHolder(),
    val upsert: app.ui.text.AddRequest = app.ui.text.AddRequest()
)
