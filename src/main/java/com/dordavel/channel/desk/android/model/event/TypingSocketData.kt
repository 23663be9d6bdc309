/*
 * SocketData carrying one non-null Typing; equality is by reference.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.model.etc.Typing

class TypingSocketData(
    val typing: Typing,

) : SocketData
