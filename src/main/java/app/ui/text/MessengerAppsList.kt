/*
 * MessengerAppsList is itself a TextRes and nests four per-app text holders, each of a different
 * type; only appKakao is private.
 */
package app.ui.text

import app.res.ResourceIds

class MessengerAppsList(
        val appInstagramMessenger: NameText2 = app.ui.text.NameText2(),
        private val appKakao: NameLabel = app.ui.text.NameLabel(),
        val appLine: NameText3 = app.ui.text.NameText3(),
        val appNaverTalk: NameState = app.ui.text.NameState()
) : TextRes(ResourceIds.messengerAppsList)
