/*
 * Produces round avatar bitmaps. A remote avatar is loaded synchronously through Glide, or the
 * bundled default avatar is decoded instead, and either result is masked to a circle by
 * circleCrop.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.extensions.GlideProvider
import app.resources.ResourceIdsB
import java.util.concurrent.TimeUnit

object AvatarBitmaps {

    fun loadAvatarBitmap(context: Context, avatarUrl: String?) = circleCrop(

        runCatching {
            GlideProvider.getGlide(context)
                ?.asBitmap()
                ?.load(avatarUrl)
                ?.error(ResourceIdsB.defaultAvatar)
                ?.submit()
                ?.get(3000, TimeUnit.MILLISECONDS)

        }.getOrNull() ?: BitmapFactory.decodeResource(context.getResources(), ResourceIdsB.defaultAvatar)
    )

    fun circleCrop(bitmap: Bitmap): Bitmap {

        val bitmapEdit = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapEdit)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)

        paint.setAntiAlias(true)
        // The new ARGB_8888 bitmap is cleared to fully transparent, so everything outside the
        // circle stays transparent.
        canvas.drawARGB(0, 0, 0, 0)

        val color = 0xFF424242.toInt()

        paint.color = color
        // The radius is half the width. A 100 by 60 bitmap gets a circle of radius 50 centred at
        // (50, 30), cut off at the top and bottom.
        canvas.drawCircle(
            bitmap.width / 2F,
            bitmap.height / 2F,
            bitmap.width / 2F, paint
        )
        // SRC_IN keeps the source bitmap only where the circle was drawn
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return bitmapEdit
    }
}
