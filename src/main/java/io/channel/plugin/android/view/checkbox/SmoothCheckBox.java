/*
 * A round check box: a ring when unchecked, a disc in the checked colour with a tick in the tick
 * colour when checked. Colours are ColorSpecs, resolved in the view's theme when it draws.
 */
package io.channel.plugin.android.view.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

/**
 * The checked state is a single boolean, and each change redraws. Colours are kept as specs and
 * resolved on every draw, so the next invalidate after a theme change shows the new colours.
 */
public class SmoothCheckBox extends View implements Checkable, ChannelThemedView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private ColorSpec checkedColor = ColorSpec.BLACK;
    private ColorSpec tickColor = ColorSpec.WHITE;
    /**
     * The unchecked ring is a fixed light grey and does not change with the theme.
     */
    private ColorSpec uncheckedStrokeColor = new ColorSpec.Static(Color.LTGRAY);
    private boolean checked;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null spec draws nothing visible, because getThemedColor turns null into transparent.
     */
    public void setCheckedColor(ColorSpec color) {
        this.checkedColor = color;
        invalidate();
    }

    public void setTickColor(ColorSpec color) {
        this.tickColor = color;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again skips the redraw.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing fits the shorter side and is centred. A 48×36 view gives size 36, stroke 3,
        // centre (24, 18) and radius 15; a 6-pixel view still gets a stroke of 1.
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(1f, size / 12f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by a full stroke width, so the ring drawn on it, which spreads half
        // a stroke each way, stays inside the view.
        float radius = size / 2f - stroke;

        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getThemedColor(this, checkedColor));
            canvas.drawCircle(cx, cy, radius, paint);

            // The path object is reused between draws, so without the reset each draw would add
            // another tick on top of the old ones.
            tickPath.reset();
            // The tick points scale with the radius. With radius 15 at (24, 18), it runs from
            // (17.25, 18) down to (22.5, 23.25) and then up to (30.75, 13.5).
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            // The one paint is shared by every shape, so its style, width and colour are set again
            // before each drawing call.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(getThemedColor(this, tickColor));
            canvas.drawPath(tickPath, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(getThemedColor(this, uncheckedStrokeColor));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
