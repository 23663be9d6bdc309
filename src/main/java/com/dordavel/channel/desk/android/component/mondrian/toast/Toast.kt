/*
 * Shows short messages as a system toast that carries a custom view with optional icon, placed
 * near the top of the screen. The other public functions funnel into show, which builds a
 * fresh view on the application context, fills in text and icon, and shows the toast for
 * LENGTH_LONG. The view is inflated with the opposite night mode of the given context. On Android
 * R and later, the two shared companion fields coordinate toasts: a request made while one is
 * showing cancels it and waits for the hide callback before appearing.
 */
package com.dordavel.channel.desk.android.component.mondrian.toast

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import app.extensions.loadEmoji
import app.extensions.setTint
import resources.ResourceDrawableIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.FormatUtils2
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierToastBinding
import coil.Coil
import coil.request.ImageRequest

class Toast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentBezierToastBinding>(
    createNightModeContext(context), attrs, defStyleAttr
) {

    /**
     * Reads and writes of text go straight through the message view.
     */
    private var text: CharSequence
        get() = binding.toastText.text
        set(value) {
            binding.toastText.text = value
        }
    /**
     * Null hides the icon view; any other value shows it and loads the image according to its
     * kind. Only UrlIcon applies a tint, and the field is stored after the view has been updated.
     */
    private var icon: Icon? = null
        set(value) {
            with(binding.toastIcon) {
                if (value == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    when (value) {
                        is ResourceIcon -> {
                            setImageResource(value.iconId)
                        }
                        is UrlIcon -> {
                            val url = value.url
                            Coil.imageLoader(binding.toastIcon.context).enqueue(
                                ImageRequest.Builder(binding.toastIcon.context)
                                    .data(url)
                                    .target(binding.toastIcon)
                                    .build()
                            )
                            value.tint?.let { this.setTint(it) }
                        }
                        is EmojiIcon -> loadEmoji(
                            value.emojiName
                        )
                    }
                }
            }
            field = value
        }

    companion object {
        /**
         * Assigned a toast only by the shown callback, which exists on R and later, so on older
         * versions it stays null and every toast shows at once.
         */
        private var currentToast: android.widget.Toast? = null
        /**
         * Holds at most one waiting toast; a newer request made while one is showing overwrites
         * it.
         */
        private var queuedToast: android.widget.Toast? = null

        fun showMessage(context: Context, message: String) {
            show(context, message, null)
        }

        fun showEmoji(context: Context) {
            val resolvedText = Defaults.instance.toastTexts().success().resolveString(context)
            show(context, resolvedText, ResourceIcon(ResourceDrawableIds.successIcon))
        }

        fun showUpdateSuccess(context: Context) {
            val message = ResUtils2.getString("common.update.success_toast")
            show(context, message, ResourceIcon(ResourceDrawableIds.successIcon))
        }

        fun showError(context: Context) {
            val message = ResUtils2.getString("common.errorMessage")
            show(context, message, null)
        }

        fun showPermissionDenied(context: Context) {
            val message = ResUtils2.getString("permission.denied")
            show(context, message, null)
        }

        fun showCopied(context: Context) {
            val message = ResUtils2.getString("common.copied")
            show(context, message, ResourceIcon(ResourceDrawableIds.successIcon))
        }

        fun showSnoozed(context: Context) {
            val message = ResUtils2.getString("chatState.options.labels.snoozed")
            show(context, message, ResourceIcon(ResourceDrawableIds.successIcon))
        }

        /**
         * The plain success toast, the same as showEmoji: the success text beside its icon.
         */
        fun show(context: Context) {
            showEmoji(context)
        }

        fun show(context: Context, text: String, icon: Icon? = null) {
            // Captured before the cancel below clears currentToast, because this is what decides
            // whether the new toast waits.
            val shouldQueueToast = currentToast != null || queuedToast != null

            currentToast?.cancel()
            currentToast = null

            val appContext = context.applicationContext
            val toast = android.widget.Toast(appContext)
            // A new view is made per toast, built on the application context rather than the
            // caller's.
            val view = Toast(appContext)

            view.text = text
            if (icon != null) {
                view.icon = icon
            } else {
                view.icon = null
            }

            toast.view = view
            // The toast sits 10dp below the top edge, centered horizontally.
            toast.setGravity(
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                FormatUtils2.dpToPxContext(appContext, 10)
            )
            toast.duration = android.widget.Toast.LENGTH_LONG

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val callback = object : android.widget.Toast.Callback() {
                    override fun onToastShown() {
                        currentToast = toast
                    }

                    override fun onToastHidden() {
                        currentToast = null

                        // Posted to the main looper instead of being called inline, so the queued
                        // toast is shown after this hide callback has returned.
                        Handler(Looper.getMainLooper()).post {
                            showQueued()
                        }
                    }

                    private fun showQueued() {
                        // Shown by whichever toast hides next, including the one cancelled to make
                        // room for it.
                        queuedToast?.show()
                        queuedToast = null
                    }
                }

                toast.addCallback(callback)

                // A toast requested while another one was visible is shown once that one hides.
                if (shouldQueueToast) {
                    queuedToast = toast
                    return
                }
            }

            toast.show()
        }

        // Returns a context whose night mode is the opposite of the given one.
        private fun createNightModeContext(context: Context): Context {
            val mask = android.content.res.Configuration.UI_MODE_NIGHT_MASK
            // A context in dark mode yields a light-mode context, and any other mode yields dark.
            val uiMode = if ((context.resources.configuration.uiMode and mask) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                android.content.res.Configuration.UI_MODE_NIGHT_NO
            } else {
                android.content.res.Configuration.UI_MODE_NIGHT_YES
            }
            // Copying the current configuration keeps locale, density and the other settings; only
            // uiMode is replaced.
            val config = Configuration(context.resources.configuration)
            config.uiMode = uiMode
            return context.createConfigurationContext(config)
        }
    }

    /**
     * Icon kinds handled by the icon setter: a drawable resource id, a remote image URL with an
     * optional tint, or an emoji name.
     */
    sealed class Icon

    class ResourceIcon(val iconId: Int) : Icon()

    class UrlIcon(val url: String, val tint: Int?) : Icon()

    class EmojiIcon(val emojiName: String) : Icon()
}
