/*
 * A frame whose four corners each have their own radius (ch_rc_topLeftCornerRadius ... in XML, or
 * setRoundCornerRadius clockwise from the top left): its background colour (ch_rc_backColor) fills
 * that rounded shape and its children are clipped to it, as a chat bubble whose corners facing the
 * neighbouring messages are tighter.
 */
package io.channel.plugin.android.view.round_corner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * The corner radii live in four fields. Every change goes through applyRadii, which reshapes the
 * background drawable and rebuilds the clip path, while a size change rebuilds only the path.
 */
public class ChRoundCornerLayout extends ChFrameLayout {

    /**
     * The path and the rect are reused on each rebuild, so resizing allocates nothing new for
     * them.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * This one drawable is set as the view's background once in init, so later radius changes
     * reshape it in place without setting it again.
     */
    private final GradientDrawable background = new GradientDrawable();

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public ChRoundCornerLayout(Context context) {
        super(context);
        // Built without attributes, every radius stays 0 and the back colour stays null, so the
        // corners are square until setRoundCornerRadius is called.
        init(null);
    }

    public ChRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChRoundCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The colour stays null both when attrs is null and when ch_rc_backColor is not set.
        ColorStateList backColor = null;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChRoundCornerLayout);
            try {
                // Each missing radius attribute falls back to 0, which gives a square corner.
                topLeftRadius = ta.getDimension(R.styleable.ChRoundCornerLayout_ch_rc_topLeftCornerRadius, 0f);
                topRightRadius = ta.getDimension(R.styleable.ChRoundCornerLayout_ch_rc_topRightCornerRadius, 0f);
                bottomRightRadius = ta.getDimension(R.styleable.ChRoundCornerLayout_ch_rc_bottomRightCornerRadius, 0f);
                bottomLeftRadius = ta.getDimension(R.styleable.ChRoundCornerLayout_ch_rc_bottomLeftCornerRadius, 0f);
                backColor = ta.getColorStateList(R.styleable.ChRoundCornerLayout_ch_rc_backColor);
            } finally {
                ta.recycle();
            }
        }
        background.setColor(backColor);
        setBackground(background);
        applyRadii();
    }

    /**
     * Radii in pixels, clockwise from the top left corner.
     */
    public void setRoundCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomRightRadius = bottomRight;
        bottomLeftRadius = bottomLeft;
        applyRadii();
    }

    /**
     * GradientDrawable and addRoundRect both take eight values, an x and a y radius per corner in
     * clockwise order. Equal pairs make each corner a circular arc: radii 16, 16, 4, 16 give
     * [16,16,16,16,4,4,16,16].
     */
    private float[] radii() {
        return new float[] {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
    }

    private void applyRadii() {
        background.setCornerRadii(radii());
        updateClipPath();
        invalidate();
    }

    /**
     * The path uses the current width and height, which are 0 before the first layout;
     * onSizeChanged rebuilds it once the real size is known.
     */
    private void updateClipPath() {
        clipPath.reset();
        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radii(), Path.Direction.CW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without this rebuild, children would stay clipped to the bounds from the previous size.
        updateClipPath();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is drawn before dispatchDraw and is shaped by its own radii; this clip
        // applies only to the children. Restoring to the saved count keeps the clip from reaching
        // anything drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
