/*
 * Returns the display size in pixels from the context's display metrics. It falls back to
 * Point(0,0) when resources or metrics are null. screenHeight takes y from that same result.
 */
package app.screensize

import android.content.Context
import android.graphics.Point

/**
 * 화면 크기(px)를 구하는 도우미 클래스
 */
class ScreenSizes {

    companion object {
        fun screenSize(context: Context): Point {
            return context.resources?.displayMetrics?.let { dis ->
                Point(dis.widthPixels, dis.heightPixels)
            } ?: Point(0,0)
        }

        fun screenHeight(context: Context): Int {
            return screenSize(context).y
        }
    }
}
