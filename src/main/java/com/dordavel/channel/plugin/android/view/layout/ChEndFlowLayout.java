/*
 * Arranges children in wrapping rows aligned to the right edge. onMeasure measures each visible
 * child, allowing at most the usable width, and adds up row heights plus verticalSpacing. onLayout
 * repeats the same left-to-right row-breaking walk, and whenever a row fills it hands that index
 * range to appendChild, which places the children against the right padding. The two passes must
 * break rows at the same points, so their width tests have to change together. Spacing comes from
 * XML attributes or the public fields.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;

public class ChEndFlowLayout extends ViewGroup {
    public int horizontalSpacing;
    public int verticalSpacing;

    public ChEndFlowLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ChEndFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChEndFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // Lays out children from index `to` down to `from`, aligned to `right`; returns the row height.
    private int appendChild(int from, int to, int right, int top) {
        // Tracks the tallest child, so a row of mixed heights advances by its tallest member.
        int maxHeight = 0;
        while (to >= from) {
            View childView = getChildAt(to);
            if (childView.getVisibility() == View.GONE) {
                to--;
                continue;
            }

            // Each child ends at the current right edge; since placement starts from the highest
            // index, the row's last child sits flush right.
            childView.layout(right - childView.getMeasuredWidth(), top, right, top + childView.getMeasuredHeight());

            // Moves the edge left past this child and the gap, e.g. right 300, width 80, spacing 8
            // gives 212.
            right -= childView.getMeasuredWidth() + horizontalSpacing;
            maxHeight = Math.max(maxHeight, childView.getMeasuredHeight());

            to--;
        }
        return maxHeight;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChEndFlowLayout, 0, 0);
        try {
            horizontalSpacing = (int) ta.getDimension(R.styleable.ChEndFlowLayout_ch_fl_horizontalSpacing, 0);
            verticalSpacing = (int) ta.getDimension(R.styleable.ChEndFlowLayout_ch_fl_verticalSpacing, 0);
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int usefulWidth = (r - l) - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int widthUsed = 0;
        int startIndex = 0;

        // Runs one step past the last child, so the final partial row is laid out when index
        // equals count.
        for (int index = 0; index <= count; index++) {
            if (index == count) {
                // The final row's height is discarded because nothing is placed below it.
                appendChild(startIndex, index - 1, (r - l) - getPaddingRight(), top);
            } else {
                View childView = getChildAt(index);
                if (childView.getVisibility() == View.GONE) { continue; }
                // A child wider than the row is capped, so it fills a row on its own.
                int childWidth = Math.min(childView.getMeasuredWidth(), usefulWidth);

                // E.g. usefulWidth 200, widthUsed 150 and a 60-wide child overflow, so the row
                // [startIndex, index-1] is placed and this child opens the next row with 60 plus
                // spacing used.
                if (widthUsed + childWidth > usefulWidth) {
                    // Advances top by the placed row's height plus verticalSpacing.
                    top += appendChild(startIndex, index - 1, (r - l) - getPaddingRight(), top) + verticalSpacing;
                    startIndex = index;
                    widthUsed = childWidth + horizontalSpacing;
                } else {
                    widthUsed += childWidth + horizontalSpacing;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usefulWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        int lineHeight = 0;
        int widthUsed = 0;
        int heightUsed = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childHeightMeasureSpec;
        // AT_MOST passes the parent's height limit, minus padding, down to the children; other
        // modes let children pick their own height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightUsed, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) { continue; }
            // Each child is limited to the usable width, matching the cap in onLayout.
            child.measure(MeasureSpec.makeMeasureSpec(usefulWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
            int childWidth = Math.min(usefulWidth, child.getMeasuredWidth());
            if (widthUsed + childWidth > usefulWidth) {
                widthUsed = childWidth + horizontalSpacing;
                // Starting a new row commits the previous row's height plus the gap.
                height += lineHeight + verticalSpacing;
                lineHeight = child.getMeasuredHeight();
            } else {
                widthUsed += childWidth + horizontalSpacing;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        // Always reports the full available width, whatever the content needs.
        int wantedWidth = usefulWidth + getPaddingLeft() + getPaddingRight();
        // The last row's height is added here because the loop only commits a row when the next
        // one starts.
        int wantedHeight = height + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(wantedWidth, wantedHeight);
    }
}
