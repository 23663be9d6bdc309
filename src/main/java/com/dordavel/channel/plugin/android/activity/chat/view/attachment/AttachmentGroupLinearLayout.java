/*
 * Stacks a message's attachments vertically with one view per file: images and videos become
 * full-size thumbnails, and every other type becomes a file row. clear releases what those
 * children hold but keeps them attached. resetView clears them and then removes them, so the
 * layout can be filled again.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.OriginAttachmentMediaThumbnailView;

import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.List;

import com.annimon.stream.Stream;

public class AttachmentGroupLinearLayout extends ChLinearLayout implements MessageContentView {
  private Context context;

  public AttachmentGroupLinearLayout(Context context) {
    super(context);
    init(context);
  }

  public AttachmentGroupLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AttachmentGroupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    this.context = context;

    // The vertical orientation puts each attachment on its own row.
    setOrientation(LinearLayout.VERTICAL);
  }

  @Override
  public void clear() {
    if (getChildCount() > 0) {
      View childView;
      // Thumbnails and file rows are both cleared, and any other child is left as it is.
      for (int i = 0; i < getChildCount(); i++) {
        childView = getChildAt(i);
        if (childView instanceof MediaThumbnailView) {
          ((MediaThumbnailView) childView).clear();
        }
        if (childView instanceof FileAttachmentView) {
          ((FileAttachmentView) childView).clear();
        }
      }
    }
  }

  @Override
  public void resetView() {
    if (getChildCount() > 0) {
      clear();
      removeAllViews();
    }
  }

  /**
   * As in the grid, this only clears and does not remove views, so callers must call resetView
   * before refilling or the new views are added after the old ones. Unlike the grid, other file
   * types are not dropped but shown as a file row.
   */
  public void setAttachments(String requestId, List<File> attachments, final OnAttachmentContentActionListener listener) {
    clear();

    Stream.of(attachments)
        .forEach(e -> {
          switch (e.getType()) {
            case "image":
            case "video":
              OriginAttachmentMediaThumbnailView mediaThumbnailView = new OriginAttachmentMediaThumbnailView(context);
              mediaThumbnailView.setAttachment(requestId, e, listener);
              addView(mediaThumbnailView);
              return;
            // The file row's setAttachment takes no requestId, unlike the thumbnail's.
            default:
              FileAttachmentView fileAttachment = new FileAttachmentView(context);
              fileAttachment.setAttachment(e, listener);
              addView(fileAttachment);
          }
        });
  }
}
