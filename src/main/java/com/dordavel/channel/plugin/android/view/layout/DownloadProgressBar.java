/*
 * Draws a circular progress arc. init reads thickness, progress, colour and range from XML and
 * builds two stroke paints from the colour, one at 30% alpha. onMeasure forces a square of the
 * smaller side and fits rectF inside it, inset by half the stroke. onDraw sweeps an arc clockwise
 * from the top in proportion to progress over max, and setProgress stores a new value and redraws.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChView;

public class DownloadProgressBar extends ChView {
    private Paint backgroundPaint;
    private Paint foregroundPaint;
    private RectF rectF;
    private float strokeWidth = 4f;
    private float progress = 0f;
    private int min = 0, max = 100;
    /**
     * -90 degrees is twelve o'clock, because Canvas angles start at three o'clock.
     */
    private int startAngle = -90;
    private int color = 0;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private int adjustAlpha(int originalColor, float factor) {
        // Scales only the alpha channel, e.g. alpha 255 with factor 0.3 gives 77; red, green and
        // blue are kept.
        int alpha = Math.round(Color.alpha(originalColor) * factor);
        int red = Color.red(originalColor);
        int green = Color.green(originalColor);
        int blue = Color.blue(originalColor);
        return Color.argb(alpha, red, green, blue);
    }

    private void init(Context context, AttributeSet attrs) {
        rectF = new RectF();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar, 0, 0);
        try {
            strokeWidth = ta.getDimension(R.styleable.DownloadProgressBar_ch_progressBarThickness, strokeWidth);
            progress = ta.getFloat(R.styleable.DownloadProgressBar_ch_progress, progress);
            color = ta.getInt(R.styleable.DownloadProgressBar_ch_progressbarColor, color);
            min = ta.getInt(R.styleable.DownloadProgressBar_ch_min, min);
            max = ta.getInt(R.styleable.DownloadProgressBar_ch_max, max);

        } finally {
            ta.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(adjustAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(color);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. progress 25 with max 100 gives 90 degrees, a quarter circle.
        float sweepAngle = progress * 360f / max;
        canvas.drawOval(rectF, backgroundPaint);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Taking the smaller side keeps the arc circular when the spec is not square.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
        // The stroke is centred on the path, so insetting by half its width keeps it from being
        // clipped at the edges.
        rectF.set(strokeWidth / 2f + 0, strokeWidth / 2f + 0, size - strokeWidth / 2f, size - strokeWidth / 2f);
    }

    public void setProgress(float progress) {
        // No clamping is applied; invalidate makes onDraw sweep for the new value.
        this.progress = progress;
        invalidate();
    }
}
