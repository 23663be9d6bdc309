/*
 * Shows chat tags as a row of Tag views separated by a divider drawable. When the styled limited
 * flag is on, which is the default, the row never wraps, shows at most three tags, trims
 * folder-style names, adds a "+N" count, and splits its width evenly in onMeasure. When the flag
 * is off, the row wraps and every full name is shown. setTags records visibleCount and
 * overflowCountView, and the next measure pass reads them.
 */
package com.dordavel.channel.desk.android.component.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import app.extensions.orDefault
import app.extensions.ternary
import app.res.Drawables
import app.res.SummaryPanel
import app.resources.Colors
import app.util2.FormatUtils2
import app.util2.ResUtils2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag
import io.channel.desk.android.domain.enumerate.TagColor
import io.channel.desk.android.domain.model.ChatTag
import kotlin.math.max
import kotlin.math.min

class TagContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    companion object {
        const val maxVisibleTags = 3
    }

    private val limited: Boolean
    /**
     * Holds the number of Tag views made by setTags. It is the divisor for sharing the width and
     * is raised to at least 1 there.
     */
    private var visibleCount = 0
    private var overflowCountView: TextView? = null

    init {
        val a = context.theme.obtainStyledAttributes(attrs, SummaryPanel.tagContainer, 0, 0)

        limited = try {
            a.getBoolean(SummaryPanel.tagContainerLimited, true)
        } finally {
            a.recycle()
        }

        flexWrap = limited.ternary(FlexWrap.NOWRAP, FlexWrap.WRAP)
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        alignItems = AlignItems.CENTER
        setDividerDrawable(ResUtils2.getDrawable(context, Drawables.tagDivider))
        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    /**
     * @param tags          the tags to show
     * @param chatTags      supply tags' color information
     * @param size          tag size
     */
    fun setTags(tags: List<String>, chatTags: Map<String, ChatTag?>?, size: Tag.Size) {
        // Removes the old tags and any old count view, so each call rebuilds the container from
        // the given list.
        removeAllViews()
        overflowCountView = null

        // allocate visible slots
        visibleCount = if (limited) min(maxVisibleTags, tags.size) else tags.size

        // make list of tags to view
        val mutableTags = if (limited) tags.toMutableList() else tags

        // if (needs to remove parent folders from tag) -> show only the last element
        val formattedTags =
            if (limited && mutableTags.size != 1) {
                // Keeps only the last path segment, so "/team/sales" becomes "/sales". Names
                // without a leading slash are unchanged, and a single tag keeps its full path.
                mutableTags.map {
                    val path =
                        if (it.startsWith("/")) "/" + it.split("/").last() else it
                    return@map path
                }
            } else mutableTags

        // append tag views with data
        for (i in 0 until visibleCount) {
            Tag(context).apply {
                this.size = size
                text = formattedTags[i]
                // Looks up the colour by the full tag name, not the trimmed label, and falls back
                // to TagColor.Normal.
                color = chatTags?.get(mutableTags[i])?.colorVariant.orDefault(TagColor.Normal)
                onRemoveListener = {
                    // Removes this tag from the container when its remove control fires.
                    removeView(this)
                }
                // Index -1 appends the tag, which keeps list order.
                this@TagContainer.addView(
                    this,
                    -1,
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

        // append overflow count view
        if (limited && tags.size > maxVisibleTags) {
            TextView(context).apply {
                // Counts the tags beyond the first three; for example, five tags show three tags
                // and "+2".
                text = "+${tags.size - maxVisibleTags}"

                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                setTextColor(ResUtils2.getColor(context, Colors.tagOverflowCount))
                maxLines = 1
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    order = 2
                    flexShrink = 0f
                    flexGrow = 0f
                }
            }.also {
                addView(it)
                overflowCountView = it
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (limited) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // This is the width from the previous measure pass, so it is 0 before the count view
            // has been measured.
            val overflowWidth = overflowCountView?.measuredWidth.orDefault(0)
            val dividerCount = max(0, childCount - 1)
            val dividerTotal = FormatUtils2.dpToPx(context, 4) * dividerCount
            val visibleSlots = max(1, visibleCount)
            // With 300px of width, a 30px count and four children whose three 4dp gaps come to
            // 24px at density 2, each of three tags gets (300 - 30 - 24) / 3 = 82px.
            val equalTagWidth = (width - overflowWidth - dividerTotal) / visibleSlots
            for (i in 0 until childCount) {
                getChildAt(i)?.let { view ->
                    // give each tag the same slot width
                    (view as? Tag)?.apply {
                        // Only Tag children take the shared width; the count view keeps its
                        // wrap-content size.
                        layoutParams = (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            maxWidth = equalTagWidth
                        }
                    }
                }
            }
        }
        // Runs after the layout params are updated, so the flexbox measures with the new widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
