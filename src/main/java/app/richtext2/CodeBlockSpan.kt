/*
 * Draws a code block as one replacement span: a rounded, filled and optionally bordered box with a
 * row of widgets on top, a gap, then the monospace code text, cut to maxHeight with a fade.
 * Nothing is drawn until setWidth supplies a positive width. getSize then lazily builds the
 * StaticLayout, measures every widget, reports the full box height through the font metrics and
 * stores each widget's position. draw reuses that layout and those positions, so getSize must run
 * before draw. hitsWidget and clickWidget test coordinates relative to the box's top-left against
 * the same stored positions.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class CodeBlockSpan(
    val id: String,  // 代码块 id
    val text: String,  // 原始文本
    private val fontSize: Float,  // 字体大小
    backgroundColor: Int,  // 背景色
    private val maxHeight: Float,  // 最大高度（<=0 表示不限制）
    private val paddingHorizontal: Float,  // 水平方向内边距
    private val paddingVertical: Float,  // 垂直方向内边距
    private val widgetPaddingVertical: Float,  // widget垂直方向上下padding
    private val codeMarginTop: Float,  // widget 区域与代码文本之间的间距
    private val borderColor: Int,  // 边框颜色（0 表示不绘制）
    private val borderWidth: Float,  // 边框宽度
) : ReplacementSpan() {

    /**
     * Built by getSize for the current width and reset to null by setWidth; draw returns early
     * while it is null.
     */
    private var layout: Layout? = null
    /**
     * -1 means no width yet; getSize returns 0 until setWidth stores a positive value.
     */
    private var width: Int = -1  // 存储测量的宽度

    /**
     * Blended over white so the fade gradient and copyWithText work with an opaque colour; passing
     * this value to a copy leaves it unchanged there because its alpha is already 255.
     */
    private val backgroundColor: Int = compositeOnWhite(backgroundColor)

    /**
     * 计算可见高度（考虑最大高度限制）
     */
    private fun Layout.getVisibleHeight(): Int {
        // maxHeight is truncated to an int first. Example: with maxHeight 200 and a 350px layout,
        // 200 is used; with a 120px layout, 120 is used.
        return if (maxHeight > 0) {
            // 限制高度：使用最小值，避免超过布局总高度
            minOf(maxHeight.toInt(), height)
        } else {
            height
        }
    }

    // 将半透明颜色合成到白色背景上
    private fun compositeOnWhite(color: Int): Int {
        val alpha = android.graphics.Color.alpha(color)
        if (alpha == 255) return color  // 完全不透明，直接返回

        // Alpha blend over white: a channel of 100 at alpha 51 has a factor of 0.2 and becomes
        // 100*0.2 + 255*0.8 = 224.
        val factor = alpha / 255f
        val red = (android.graphics.Color.red(color) * factor + 255 * (1 - factor)).toInt()
        val green = (android.graphics.Color.green(color) * factor + 255 * (1 - factor)).toInt()
        val blue = (android.graphics.Color.blue(color) * factor + 255 * (1 - factor)).toInt()
        return android.graphics.Color.argb(255, red, green, blue)
    }


    /**
     * A widget is measured by getSize, positioned by getSize from its alignment, drawn by draw
     * with the canvas already moved to that position, and hit-tested against the same stored
     * position. width and height are written only by the subclass measure, so they stay 0 until
     * the first getSize.
     */
    abstract class CodeWidget {

        var width: Float = 0f
            protected set
        var height: Float = 0f
            protected set
        private var left: Float = Float.NaN
        private var top: Float = Float.NaN

        /**
         * 计算尺寸
         */
        abstract fun measure(
            availableWidth: Float,  // 可用宽度
            availableHeight: Float,
            contentLayout: Layout  // 代码文本布局
        )


        /**
         * 绘制Widget
         */
        internal abstract fun draw2(
            canvas: Canvas,
            paint: Paint
        )

        /**
         * 左，上。
         */
        fun getPosition(): Pair<Float, Float> {
            return left to top
        }

        /**
         * 设置widget相对于内容区域左、上的偏移
         */
        fun setPosition(
            left: Float, top: Float
        ) {
            this.left = left
            this.top = top
        }

        /**
         * widget在内容区域位置（左对齐、右对齐）
         */
        abstract val alignment: WidgetAlignment

        /**
         * 点击事件
         */
        open fun onClick() {

        }

        /**
         * 测试点击是否命中
         * @param x 相对于code的x
         * @param y 相对于code的y
         */
        open fun hitTest(
            x: Float, y: Float
        ): Boolean {
            // left and top are NaN until the first setPosition, so a widget that has not been
            // positioned never registers a hit.
            if (left.isNaN() || top.isNaN()) return false
            // Edges are inclusive: a 40x20 widget at (100, 10) is hit for x from 100 to 140 and y
            // from 10 to 30.
            return x >= left && x <= left + width && y >= top && y <= top + height
        }

        /**
         * 复制
         */
        internal abstract fun copy(): CodeWidget

    }


    /**
     * 用于计算text渲染时，widget所在的位置
     */
    fun interface WidgetAlignment {

        /**
         * Returns the widget's left offset inside the content width; getSize then clamps the
         * result so that the widget stays within the content.
         */
        fun offset(containerWidth: Float, widgetWidth: Float): Float


        companion object {

            /**
             * Always 0, so the widget sits against the content's left edge.
             */
            val startAlign: WidgetAlignment = WidgetAlignment { _, _ ->
                0f
            }

            /**
             * With a content width of 300 and a widget 80 wide this gives 220, which puts the
             * widget flush right.
             */
            val endAlign: WidgetAlignment = WidgetAlignment { availableWidth, widgetWidth ->
                (availableWidth - widgetWidth)
            }
        }
    }


    /**
     * 代码的文本类型的widget
     */
    class TextWidget(
        private val text: String = "Code",
        private val fontSize: Float = 12f,
        @ColorInt private val textColor: Int = Color.BLACK,
    ) : CodeWidget() {

        /**
         * The widget keeps its own paint, which decides both its size and its drawing; draw2 does
         * not use the paint passed in.
         */
        private val paint = TextPaint().apply {
            isAntiAlias = true
            typeface = Typeface.MONOSPACE;
            textSize = fontSize
            color = textColor
        }

        override val alignment: WidgetAlignment = WidgetAlignment.startAlign

        override fun copy(): CodeWidget {
            return TextWidget(
                text, fontSize, textColor,
            )
        }

        override fun measure(
            availableWidth: Float, availableHeight: Float, contentLayout: Layout
        ) {
            // Size depends only on the label and this paint: the width comes from measureText and
            // the height runs from ascent to descent, with no padding.
            val textWidth = paint.measureText(text)
            val fm = paint.fontMetrics
            val textHeight = fm.descent - fm.ascent
            this.width = textWidth
            this.height = textHeight
        }

        override fun draw2(
            canvas: Canvas, paint: Paint
        ) {
            val textHeight = this.paint.fontMetrics
            // A baseline at -ascent puts the top of the text at the widget's top, which matches
            // the height measured above.
            val baseline = -textHeight.ascent
            canvas.drawText(text, 0f, baseline, this.paint)
        }
    }


    /**
     * 代码的按钮类型的widget
     */
    class ButtonWidget(
        private val text: String = "Edit",
        private val innerPaddingVertical: Float = 12f,
        private val fontSize: Float = 12f,
        @ColorInt private val textColor: Int = Color.BLACK,
        private val iconDrawable: Drawable? = null,
        private val iconSize: Float = 0f,
        private val iconTextSpacing: Float = 0f,
        private val onClick: () -> Unit
    ) : CodeWidget() {

        private val paint = TextPaint().apply {
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD;
            textSize = fontSize
            color = textColor
        }

        override val alignment: WidgetAlignment = WidgetAlignment.endAlign

        /**
         * The copy gets the same drawable and click callback objects, so every copy triggers the
         * same action.
         */
        override fun copy(): CodeWidget {
            return ButtonWidget(
                text,
                innerPaddingVertical,
                fontSize,
                textColor,
                iconDrawable,
                iconSize,
                iconTextSpacing,
                onClick
            )
        }

        override fun onClick() {
            onClick.invoke()
        }

        override fun measure(
            availableWidth: Float, availableHeight: Float, contentLayout: Layout
        ) {
            val textWidth = paint.measureText(text)
            val fm = paint.fontMetrics
            val textHeight = fm.descent - fm.ascent

            // inline width: icon + spacing + text
            val hasIcon = iconDrawable != null && iconSize > 0f
            // Spacing is counted only when an icon and non-empty text are both present: icon 16,
            // spacing 4 and text 40 give 60, while empty text gives 16.
            val inlineWidth = (if (hasIcon) iconSize else 0f) + (if (hasIcon && textWidth > 0f) iconTextSpacing else 0f) + textWidth
            val inlineHeight = if (hasIcon) maxOf(textHeight, iconSize) else textHeight
            // The height is the taller of text and icon, plus innerPaddingVertical above and
            // below: text 16, icon 20 and padding 12 give 44. No horizontal padding is added.
            val totalHeight = inlineHeight + innerPaddingVertical * 2
            this.width = inlineWidth
            this.height = totalHeight
        }

        override fun draw2(
            canvas: Canvas, paint: Paint
        ) {
            val icon = iconDrawable
            var x = 0f
            if (icon != null && iconSize > 0f) {
                // Centres the icon vertically within the measured height, e.g. (44 - 20) / 2 = 12.
                val iconTop = (height - iconSize) / 2f
                // Saving and restoring keeps the icon's translate from moving the text drawn
                // afterwards.
                val saveCount = canvas.save()
                canvas.translate(0f, iconTop)
                try {
                    // draw icon
                    icon.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
                    icon.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
                x += iconSize + iconTextSpacing
            }

            // draw text
            val textHeight = this.paint.fontMetrics
            // The baseline lies innerPaddingVertical plus the ascent below the top, so the text is
            // top-aligned under the padding rather than centred against a taller icon.
            val baseline = innerPaddingVertical - textHeight.ascent
            canvas.drawText(text, x, baseline, this.paint)

        }
    }

    /**
     * 添加内部widget
     */
    fun addWidget(widget: CodeWidget) {
        // A widget added after getSize has zero size and no position until the next getSize runs.
        widgets.add(widget)
    }

    /**
     * 创建一个新的代码块Span，保留所有配置但替换代码文本
     * 注意：这里要求所有widget都支持无参数copy()
     */
    fun copyWithText(newText: String): CodeBlockSpan {
        // The copy starts with width -1 and no layout, so it shows nothing until it receives
        // setWidth and getSize.
        val copy = CodeBlockSpan(
            id = id,
            text = newText,
            fontSize = fontSize,
            backgroundColor = backgroundColor,
            maxHeight = maxHeight,
            paddingHorizontal = paddingHorizontal,
            paddingVertical = paddingVertical,
            widgetPaddingVertical = widgetPaddingVertical,
            codeMarginTop = codeMarginTop,
            borderColor = borderColor,
            borderWidth = borderWidth
        )
        // Widgets are copied, not shared, so each span measures and positions its own widgets.
        copy.widgets.addAll(widgets.map { it.copy() })
        return copy
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // A null layout means getSize has not yet run with a positive width, so nothing is drawn.
        val layout = layout ?: return

        // 可见文字高度：根据 maxHeight 裁剪或全部
        val visibleTextHeight = layout.getVisibleHeight()
        // 所有 widget 的最大高度，没有 widget 时为 0
        val widgetMaxHeight = widgets.maxOfOrNull { it.height } ?: 0f

        // 预定空间：widget 区域高度 + codeMarginTop + 文本高度 + 顶/底内边距
        val widgetAreaTotalHeight = widgetMaxHeight + widgetPaddingVertical * 2f
        val preReservedHeight = widgetAreaTotalHeight + codeMarginTop
        // This must match requestedHeight in getSize, or the box would not fill the line height
        // reported there. Example: widgets 44 high, widgetPaddingVertical 8, codeMarginTop 6,
        // visible text 200 and paddingVertical 12 give 60 + 6 + 200 + 24 = 290.
        val totalHeight = preReservedHeight + visibleTextHeight + paddingVertical * 2
        val innerWidth = width - 2 * paddingHorizontal
        // The corner radius is the smaller padding, e.g. 16 horizontal and 12 vertical give 12.
        val backgroundRadius = minOf(paddingHorizontal, paddingVertical)

        // 创建圆角路径（用于背景和边框）
        val roundRectPath = Path().apply {
            addRoundRect(
                x,  // 使用传入的x坐标
                top.toFloat(),
                x + width,  // 使用传入的x坐标
                top + totalHeight,
                backgroundRadius,
                backgroundRadius,
                Path.Direction.CW
            )
        }

        val saveCount = canvas.save()
        // Clipping to the rounded path makes the plain rectangle fill, the fade and the widgets
        // all follow the rounded corners.
        canvas.clipPath(roundRectPath)

        try {
            // 绘制背景
            canvas.drawRect(x, top.toFloat(), x + width, top + totalHeight, fillPaint)

            // 绘制边框
            if (borderColor != Color.TRANSPARENT) {
                // The stroke is centred on the same path that clips the canvas, so only its inner
                // half is visible.
                canvas.drawPath(roundRectPath, borderPaint)
            }

            // 绘制文字：内容区域内预留 widget 区域高度 + codeMarginTop
            val textLeft = x + paddingHorizontal
            // The text starts below the top padding, the widget row with its own padding, and the
            // gap, which is the same offset that getSize counts into the height.
            val textTop = top + paddingVertical + widgetAreaTotalHeight + codeMarginTop

            val translateCount = canvas.save()
            canvas.translate(textLeft, textTop.toFloat())
            try {
                val clipCount = canvas.save()
                // Clips to the visible height so lines beyond maxHeight are cut off, and to the
                // inner width so the text stays inside the horizontal padding.
                canvas.clipRect(
                    0f,
                    0f,
                    innerWidth.toFloat(),
                    visibleTextHeight.toFloat()
                )
                try {
                    layout.draw(canvas)
                } finally {
                    canvas.restoreToCount(clipCount)
                }
            } finally {
                canvas.restoreToCount(translateCount)
            }

            // 如果有高度限制且内容被裁剪，绘制渐变
            if (layout.height > visibleTextHeight) {
                val gradientHeight = paddingVertical.toFloat();
                // With the example heights the box bottom is at 290, which gives 290 - 212 = 78;
                // this equals textTop, 12 + 60 + 6, so the fade runs from the first visible line
                // down to the bottom edge.
                val gradientTop = (top + totalHeight - (visibleTextHeight + gradientHeight))
                    .coerceAtLeast(textTop.toFloat());
                val gradientPaint = Paint()
                // Vertical gradient from transparent to the opaque background, so the cut-off text
                // fades into the fill at the bottom.
                gradientPaint.shader = LinearGradient(
                    0f,
                    gradientTop,
                    0f,
                    top + totalHeight,
                    intArrayOf(Color.TRANSPARENT, backgroundColor),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                canvas.drawRect(x, gradientTop, x + width, top + totalHeight, gradientPaint)
            }

            // 绘制widget列表
            widgets.forEach { widget ->
                val (widgetX, widgetY) = widget.getPosition()
                val widgetSaveCount = canvas.save()
                // Positions stored by getSize are relative to the box's top-left, so only x and
                // top are added.
                canvas.translate(x + widgetX, top + widgetY)
                try {
                    widget.draw2(canvas, paint)
                } finally {
                    canvas.restoreToCount(widgetSaveCount)
                }
            }

        } finally {
            canvas.restoreToCount(saveCount)
        }
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: android.graphics.Paint.FontMetricsInt?
    ): Int {
        val width = this.width;

        // Without a width from setWidth, the span takes no space and no layout is built.
        if (width <= 0) return 0;

        // 延迟创建和测量layout
        if (layout == null) {
            // Copies the line's paint, keeping its colour and other settings, and switches to
            // monospace at fontSize.
            val textPaint = TextPaint(paint).apply {
                typeface = Typeface.MONOSPACE
                textSize = fontSize
            }

            // Example: a width of 360 and a paddingHorizontal of 16 give a layout width of 328.
            val contentWidth = (width - 2 * paddingHorizontal).toInt();
            layout = StaticLayout.Builder.obtain(
                this.text, 0, this.text.length, textPaint, contentWidth
            ).build()
        }

        val layout = layout;
        layout ?: return width;

        // 可见文字高度
        val visibleTextHeight = layout.getVisibleHeight()
        val innerContentWidth = width - 2 * paddingHorizontal;

        // 先测量所有 widget，便于后续计算总高度
        widgets.forEach {
            // Widgets are measured first because the row height, the reported height and the
            // positions all depend on their sizes.
            it.measure(innerContentWidth.toFloat(), visibleTextHeight.toFloat(), layout);
        }

        val widgetMaxHeight = widgets.maxOfOrNull { it.height } ?: 0f
        val widgetAreaHeight = widgetMaxHeight + widgetPaddingVertical * 2f;
        val requestedHeight = widgetAreaHeight + codeMarginTop + visibleTextHeight + paddingVertical * 2f;

        // 设置字体度量（行高）
        fm?.apply {
            // The whole block sits above the baseline: ascent and top get the negated height and
            // descent and bottom get 0, so the line is requestedHeight tall, e.g. -290 for the
            // example in draw.
            val totalHeight = -requestedHeight.toInt();
            ascent = totalHeight;
            descent = 0;
            top = totalHeight;
            bottom = 0;
        }

        // 现在根据最终的 innerContentWidth 计算每个 widget 的 left，并设置位置
        widgets.forEach {
            val widgetWidth = it.width;
            val widgetHeight = it.height;
            // 计算 left（使用对齐），再根据最终 innerContentWidth 做 clamp，保证不会超出内容区域
            var left = it.alignment.offset(innerContentWidth.toFloat(), widgetWidth);
            // The clamp keeps the widget inside the content: with a content width of 300, an
            // 80-wide end-aligned widget stays at 220, and a widget wider than 300 is pinned to 0.
            left = left.coerceIn(0f, (innerContentWidth - widgetWidth).coerceAtLeast(0f));
            // The stored position is relative to the box: x adds paddingHorizontal, and y adds
            // both vertical paddings and centres shorter widgets in the row, e.g. a 20-high widget
            // in a 44-high row gets 12 more.
            it.setPosition(
                paddingHorizontal + left,
                paddingVertical + widgetPaddingVertical + (widgetMaxHeight - widgetHeight) / 2f
            );
        }

        // The returned width is the full width, padding included.
        return width;
    }

    fun setWidth(width: Int) {
        // Non-positive and unchanged widths are ignored, so the layout is rebuilt only when the
        // width really changes.
        if (width > 0 && width != this.width) {
            this.width = width
            // Forces the next getSize to rebuild the layout and re-measure the widgets at the new
            // width.
            layout = null
        }
    }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = this@CodeBlockSpan.backgroundColor
    }
    /**
     * An antialiased stroke of borderWidth, drawn only when borderColor is not transparent.
     */
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        color = borderColor
    }
    private val widgets = mutableListOf<CodeWidget>()


    /**
     * 检查点击事件是否命中widget
     * 参数是相对于code开头的坐标
     */
    fun hitsWidget(x: Float, y: Float): Boolean {
        // Coordinates use the box's top-left as origin, the same frame as the positions stored by
        // getSize.
        return widgets.any { it.hitTest(x, y) }
    }

    fun clickWidget(x: Float, y: Float): Boolean {
        // Only the first widget hit, in the order the widgets were added, gets the click; the
        // method returns false when no widget is hit.
        widgets.forEach {
            if (it.hitTest(x, y)) {
                it.onClick()
                return true
            }
        }
        return false
    }
}
