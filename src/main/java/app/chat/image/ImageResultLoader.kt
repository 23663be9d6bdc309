/*
 * Declares a suspending contract that takes an Android context, a loader, a result and a painter,
 * and produces a t_2 value.
 */
package app.chat.image

import android.content.Context
import androidx.compose.ui.graphics.painter.b_2
import app.bootstrap.h_2
import jh.t_2
import r9.q_2

interface ImageResultLoader {
    suspend fun loadImage(
        context: Context,
        imageLoader: h_2,
        result: q_2,
        painter: b_2,
    ): t_2
}
