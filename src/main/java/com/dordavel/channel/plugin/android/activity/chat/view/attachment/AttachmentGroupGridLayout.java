/*
 * Lays out image and video thumbnails as a grid of equal square cells. The cell side is the width
 * left after padding and the gaps between columns, divided by the column count. onMeasure gives
 * every visible child that square and sets the height from the row count, then onLayout places
 * children by their child index. setAttachments adds the thumbnails; clear releases them, and
 * resetView also removes them so the view can be reused.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.SquareAttachmentMediaThumbnailView;

import java.util.List;

import com.annimon.stream.Stream;

public class AttachmentGroupGridLayout extends ViewGroup implements MessageContentView {
  private Context context;
  /**
   * Gap in pixels both between columns and between rows, read from ch_aggl_margin.
   */
  private int divider = 0;
  /**
   * Kept at least 1, so the divisions by columnSize in onMeasure and onLayout never divide by
   * zero.
   */
  private int columnSize = 1;

  public AttachmentGroupGridLayout(Context context) {
    super(context);
    init(context, null);
  }

  public AttachmentGroupGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AttachmentGroupGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    this.context = context;

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachmentGroupGridLayout);
      try {
        divider = a.getDimensionPixelSize(R.styleable.AttachmentGroupGridLayout_ch_aggl_margin, 0);
        columnSize = Math.max(a.getInt(R.styleable.AttachmentGroupGridLayout_ch_aggl_columnSize, columnSize), 1);
      } finally {
        a.recycle();
      }
    }
  }

  @Override
  public void clear() {
    if (getChildCount() > 0) {
      View childView;
      // Only thumbnails are cleared, and the children stay attached until resetView removes them.
      for (int i = 0; i < getChildCount(); i++) {
        childView = getChildAt(i);
        if (childView instanceof MediaThumbnailView) {
          ((MediaThumbnailView) childView).clear();
        }
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int width = r - l - getPaddingLeft() - getPaddingRight();
    final int count = getChildCount();
    // Example: 300 px inner width, 2 columns and a 4 px divider give (300 - 4) / 2 = 148 px cells.
    // Math.max holds it at 0 when the dividers exceed the width.
    final int itemWidth = Math.max(0, (width - (divider * (columnSize - 1))) / columnSize);
    final int itemWithDivider = itemWidth + divider;
    final int y = getPaddingTop();
    final int x = getPaddingLeft();
    int index = 0;
    int i = 0;

    for (int idx = 0; idx < count; idx++) {
      final View child = getChildAt(idx);
      if (child.getVisibility() != GONE) {
        // Column and row come from the child's index among all children, so a GONE child still
        // takes its cell and leaves a gap.
        index = (int) idx % columnSize;
        i = (int) idx / columnSize;
        child.layout(
            x + (index * itemWithDivider),
            y + (i * itemWithDivider),
            x + (index * itemWithDivider) + itemWidth,
            y + (i * itemWithDivider) + itemWidth
        );
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    final int height = getPaddingTop() + getPaddingBottom();
    final int count = getChildCount();
    final int itemWidth = Math.max(0, (width - (divider * (columnSize - 1))) / columnSize);
    // With 2 columns, (count + 1) / 2 rounds up, so 3 children give 2 rows and 4 also give 2. GONE
    // children are counted too.
    final int rowSize = (int) (count + columnSize - 1) / columnSize;

    // Measure each visible child as a square cell
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        child.measure(
            MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
        );
      }
    }

    // The width is the full spec size. The height is the padding plus the rows of square cells
    // plus one divider between each pair of rows, so 2 rows of 148 with a 4 px divider give 300
    // plus padding.
    setMeasuredDimension(parentWidth, height + (itemWidth * rowSize) + (divider * Math.max(0, rowSize - 1)));
  }

  @Override
  public void resetView() {
    if (getChildCount() > 0) {
      clear();
      removeAllViews();
    }
  }

  /**
   * Old children are cleared but not removed, so new thumbnails are appended after them unless
   * resetView ran first. Only "image" and "video" files get a cell, and other types are skipped.
   */
  public void setAttachments(String requestId, List<File> attachments, final OnAttachmentContentActionListener listener) {
    clear();

    Stream.of(attachments)
        .forEachIndexed((idx, e) -> {
          switch (e.getType()) {
            case "image":
            case "video":
              SquareAttachmentMediaThumbnailView mediaThumbnailView = new SquareAttachmentMediaThumbnailView(context);
              mediaThumbnailView.setAttachment(requestId, e, listener);
              addView(mediaThumbnailView);
              return;
            default:
          }
        });
  }
}
