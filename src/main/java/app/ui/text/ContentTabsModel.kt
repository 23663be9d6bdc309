/*
 * Combines the content, contentTab and participantTab holders with a title TextRes. Each default
 * is built anew for every instance.
 */
package app.ui.text

import app.res.ResourceIds

class ContentTabsModel(val content: TabHolder2 = TabHolder2(), val contentTab: TranscriptionScreen = TranscriptionScreen(), val participantTab: ComingSoonTitleState = ComingSoonTitleState(), val title: TextRes = TextRes(ResourceIds.contentTabsTitle))
