/*
 * View and ImageView helpers. They load and clear Glide images through GlideProvider, where a null
 * request manager turns the call into a no-op. They also attach the host activity's lifecycle
 * owner to a view, give haptic feedback gated by SDK level, make the first underlined span of a
 * TextView clickable, and set ripple backgrounds and tints.
 */
package app.extensions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

import com.dordavel.channel.desk.android.plugin.view.textview.LinkMovementMethodOverride

import java.net.URLEncoder

inline fun <reified IV : ImageView> IV.clearGlideImage() {
    GlideProvider.getGlideFromView(this)?.clear(this)
}

fun View.bindLifecycle(context: Context) {
    // The owners are taken from the activity's decor view, so this view shares that lifecycle. If
    // no Activity is found in the context chain, nothing is set.
    context.findActivity()?.let { activity ->
        val lifecycleOwner = activity.window.decorView.findViewTreeLifecycleOwner()
        val savedStateRegistryOwner = activity.window.decorView.findViewTreeSavedStateRegistryOwner()
        setViewTreeLifecycleOwner(lifecycleOwner)
        setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
    }
}

fun View.hapticConfirm() = run {
    // Feedback is requested only at or above the checked SDK level. On older devices these three
    // haptic helpers do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        performHapticFeedback(25)
    }
}

fun View.hapticClick() = run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        performHapticFeedback(13)
    }
}

fun View.hapticReject() = run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        performHapticFeedback(27)
    }
}

inline fun <reified IV : ImageView> IV.loadCountryFlag(countryCode: String) {
    // The country code is lowercased and formatted into the flag image path. If getGlide returns
    // null, the whole chain is skipped.
    GlideProvider.getGlide(context)?.load(
        "https://cdn.vendor.example/plugin/images/flags/%s.png".format(
            countryCode.lowercase(),
        ),
    )?.centerCrop()?.transition(DrawableTransitionOptions.withCrossFade())?.diskCacheStrategy(DiskCacheStrategy.DATA)?.into(this)
}

inline fun <reified IV : ImageView> IV.loadEmoji(emojiName: String?) {
    // Any tint is cleared first so that an earlier setTint color does not recolor the emoji. The
    // name is URL-encoded as UTF-8 before it replaces the placeholder.
    clearColorFilter()
    if (emojiName == null) {
        clearGlideImage()
        return
    }
    GlideProvider.getGlideFromView(this)
        ?.load(
            "https://cf.vendor.example/asset/emoji/images/80/%s.png".replace(
                "%s",
                URLEncoder.encode(emojiName, "UTF-8"),
            ),
        )?.fitCenter()?.diskCacheStrategy(DiskCacheStrategy.DATA)?.into(this)
}

fun TextView.makeLinkClickable(onClick: () -> Unit) {
    setOnTouchListener(LinkMovementMethodOverride())

    // Only the first UnderlineSpan gets a ClickableSpan over the same range. Text that is not
    // Spanned, or that has no underline, is left as it is. The touch listener is installed in
    // every case.
    if (text is Spanned) {
        val span = SpannableString(this.text)
        span.getSpans(0, span.length, UnderlineSpan::class.java)
            .firstOrNull()
            ?.let { urlSpan ->
                val start = span.getSpanStart(urlSpan)
                val end = span.getSpanEnd(urlSpan)
                val clickableSpan =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClick()
                        }
                    }
                span.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                this.text = span
            }
    }
}

fun View.setRippleBackground() {
    with(TypedValue()) {
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        setBackgroundResource(resourceId)
    }
}

fun <IV : ImageView> IV.setTint(color: Int?) {
    if (color == null) {
        clearColorFilter()
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
