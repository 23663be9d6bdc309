/*
 * The small status mark beside an avatar: a dot in the status colour (online, offline) or an icon
 * tinted with it (do not disturb, the lock of a private chat). A null type hides the mark. The
 * drawables and colours are the ones the Compose StatusType gives each mark.
 */
package com.dordavel.channel.desk.android.component.mondrian.status

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.extensions.setTint
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierStatusBinding
import io.channel.bezier.component.StatusType

class Status @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentBezierStatusBinding>(context, attrs, defStyleAttr) {

    var type: Type? = null
        set(value) {
            field = value
            isVisible = value != null
            when (val mark = value?.mark) {
                is StatusType.Picture -> {
                    binding.statusIcon.isVisible = false
                    binding.statusIndicator.isVisible = true
                    binding.statusIndicator.setBackgroundColor(ResUtils2.getColor(context, mark.colorRes))
                }
                is StatusType.Glyph -> {
                    binding.statusIndicator.isVisible = false
                    binding.statusIcon.isVisible = true
                    binding.statusIcon.setImageResource(mark.iconRes)
                    binding.statusIcon.setTint(ResUtils2.getColor(context, mark.tint))
                }
                null -> Unit
            }
        }

    init {
        type = null
    }

    enum class Type(val mark: StatusType) {
        Online(StatusType.Online),
        Offline(StatusType.Offline),
        OnlineDoNotDisturb(StatusType.DoNotDisturbOnline),
        OfflineDoNotDisturb(StatusType.DoNotDisturbOffline),
        Lock(StatusType.Lock),
    }
}
