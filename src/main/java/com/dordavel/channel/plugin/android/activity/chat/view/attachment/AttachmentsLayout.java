/*
 * Splits a message's attachments into three stacked groups inflated from one layout: a vertical
 * column of full-size media, a square-cell grid of images, and a vertical list of other files.
 * setAttachments sorts the files into these groups and hides any group left empty. clear and
 * resetView pass down to all three groups. The width is capped at a dimension resource, so the
 * attachments never grow wider than that cap.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class AttachmentsLayout extends ChLinearLayout implements MessageContentView {
  private AttachmentGroupLinearLayout layoutAttachmentsGroupOrigin;
  private AttachmentGroupGridLayout layoutAttachmentsGroupGrid;
  private AttachmentGroupLinearLayout layoutAttachmentsGroupOthers;
  /**
   * Upper bound in pixels for this view's width, read once in init.
   */
  private int attachmentsMaxWidth;

  public AttachmentsLayout(Context context) {
    super(context);
    init(context);
  }

  public AttachmentsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AttachmentsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // Inflating into this view makes the three groups its children, and the casts assume the
    // layout declares those ids with these classes.
    LayoutInflater.from(context).inflate(R.layout.ch_holder_item_layout_attachments, this);
    layoutAttachmentsGroupOrigin = (AttachmentGroupLinearLayout) findViewById(R.id.ch_layoutAttachmentsGroupOrigin);
    layoutAttachmentsGroupGrid = (AttachmentGroupGridLayout) findViewById(R.id.ch_layoutAttachmentsGroupGrid);
    layoutAttachmentsGroupOthers = (AttachmentGroupLinearLayout) findViewById(R.id.ch_layoutAttachmentsGroupOthers);
    attachmentsMaxWidth = ResUtils.getDimen(context, R.dimen.ch_chat_message_attachments_max_width);
  }

  @Override
  public void clear() {
    layoutAttachmentsGroupOrigin.clear();
    layoutAttachmentsGroupGrid.clear();
    layoutAttachmentsGroupOthers.clear();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    // A parent that offers more than the cap gets the cap as an EXACTLY spec, and narrower specs
    // pass through unchanged with their mode.
    if (parentWidth > attachmentsMaxWidth) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(attachmentsMaxWidth, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void resetView() {
    // Only this container is hidden here, and setAttachments toggles the three groups but never
    // this view's own visibility.
    setVisibility(View.GONE);

    layoutAttachmentsGroupOrigin.resetView();
    layoutAttachmentsGroupGrid.resetView();
    layoutAttachmentsGroupOthers.resetView();
  }

  public void setAttachments(String requestId, List<File> attachments, final OnAttachmentContentActionListener listener) {
    ArrayList<File> videoAttachments = Stream.of(attachments)
        .filter(File::isVideo)
        .collect(Collectors.toCollection(ArrayList::new));
    ArrayList<File> imageAttachments = Stream.of(attachments)
        .filter(File::isImage)
        .collect(Collectors.toCollection(ArrayList::new));
    ArrayList<File> otherAttachments = Stream.of(attachments)
        .filter(e -> !e.isVideo() && !e.isImage())
        .collect(Collectors.toCollection(ArrayList::new));

    // A lone image joins the videos at full size instead of filling a one-cell grid, while two or
    // more images stay in the grid. For example, 1 video and 1 image both go to the origin group,
    // and the grid stays hidden.
    if (imageAttachments.size() == 1) {
      videoAttachments.addAll(imageAttachments);
      imageAttachments.clear();
    }

    // Each group is hidden when its list is empty, but it still receives that empty list.
    Views.setVisibility(layoutAttachmentsGroupOrigin, videoAttachments.size() > 0);
    layoutAttachmentsGroupOrigin.setAttachments(requestId, videoAttachments, listener);

    Views.setVisibility(layoutAttachmentsGroupGrid, imageAttachments.size() > 0);
    layoutAttachmentsGroupGrid.setAttachments(requestId, imageAttachments, listener);

    Views.setVisibility(layoutAttachmentsGroupOthers, otherAttachments.size() > 0);
    layoutAttachmentsGroupOthers.setAttachments(requestId, otherAttachments, listener);
  }

  /**
   * The grid is left out, so only the two vertical groups follow the requested gravity.
   */
  @Override
  public void setGravity(int gravity) {
    super.setGravity(gravity);
    layoutAttachmentsGroupOrigin.setGravity(gravity);
    layoutAttachmentsGroupOthers.setGravity(gravity);
  }
}
