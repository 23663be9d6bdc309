/*
 * Displays an Instagram feed. It has a swipeable pager of the selected post's media, a page
 * counter, like and comment counts, and a volume toggle for video pages. When there is more than
 * one post, it also shows a dock of post thumbnails. setInstagram shows the first post and builds
 * the dock, and tapping a thumbnail moves the border and reloads the pager through setData.
 * ViewPager page changes go to onPageChanged, which updates the counter and the volume button and
 * tells the adapter which page is active. onPause and onResume must be forwarded so the active
 * page is deactivated and later restored.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.dock.DockLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.layout.PhotoViewPager;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.annimon.stream.Stream;

public class InstagramView extends ChFrameLayout implements OnInstagramThumbnailClickListener {

    private ChBorderLayout buttonVolume;
    private InstagramMediaAdapter adapter;
    private DockLayout dockLayout;
    private HorizontalScrollView scrollInstagramDock;
    private ChImageView iconVolume;
    private PhotoViewPager viewPager;
    private ChBorderLayout viewPage;
    private ChTextView textPage;
    private ChTextView textUsername;
    private ChTextView textLike;
    private ChTextView textComment;
    /**
     * Link for the current post. The username row, the action row and the see-more button all open
     * it.
     */
    private String permalink;

    /**
     * Volume state carries over when switching posts, because setData does not reset it and the
     * adapter hands it to every new page.
     */
    private boolean isVolumeOn = false;
    /**
     * Indexed by page position. It starts empty, so any lookup before setData falls back to hiding
     * the volume button.
     */
    private List<Boolean> volumeVisibility = Collections.emptyList();

    private int totalPages = 0;

    public InstagramView(Context context) {
        super(context);
        init(context);
    }

    public InstagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ch_view_integration_instagram, this);

        scrollInstagramDock = findViewById(R.id.ch_scrollInstagramDock);
        dockLayout = findViewById(R.id.ch_dockInstagram);

        adapter = new InstagramMediaAdapter(context);
        viewPager = findViewById(R.id.ch_viewPagerInstagram);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                InstagramView.this.onPageChanged(position);
            }
        });

        textUsername = findViewById(R.id.ch_textInstagramUsername);
        viewPage = findViewById(R.id.ch_viewInstagramPage);
        textPage = findViewById(R.id.ch_textInstagramPage);

        iconVolume = findViewById(R.id.ch_iconInstagramVolume);
        buttonVolume = findViewById(R.id.ch_viewInstagramVolume);
        buttonVolume.setOnClickListener(v -> {
            // Each tap flips the flag and the icon, then pushes the flag to the adapter. The
            // adapter applies it to live pages and remembers it for later ones.
            isVolumeOn = !isVolumeOn;
            if (iconVolume != null) {
                iconVolume.setImageResource(isVolumeOn ? R.drawable.ch_icon_volume_up_filled : R.drawable.ch_icon_volume_off_filled);
            }
            if (adapter != null) {
                adapter.changeVideoVolumeState(isVolumeOn);
            }
        });


        textLike = findViewById(R.id.ch_textInstagramLike);
        textComment = findViewById(R.id.ch_textInstagramComment);

        findViewById(R.id.ch_layoutInstagramUsername).setOnClickListener(v -> {
            Executor.openExternalBrowser(getContext(), permalink);
        });

        findViewById(R.id.ch_layoutInstagramAction).setOnClickListener(v -> {
            Executor.openExternalBrowser(getContext(), permalink);
        });

        findViewById(R.id.ch_buttonSeeMoreInstagram).setOnClickListener(v -> {
            Executor.openExternalBrowser(getContext(), permalink);
        });
    }

    private void onPageChanged(int position) {
        // Locale.US keeps the digits ASCII. For example, position 0 of 3 pages shows "1/3".
        textPage.setText(String.format(Locale.US, "%d/%d", position + 1, totalPages));
        // The size check keeps an out-of-range position from throwing. The button shows only on
        // pages whose flag is true.
        Views.setVisibility(buttonVolume, position < volumeVisibility.size() && volumeVisibility.get(position));
        if (adapter != null) {
            adapter.onPageChanged(position);
        }
    }

    private void setBorder(int position) {
        if (dockLayout != null) {
            // Children that are not preview tiles are skipped but still counted, so position must
            // be the child's index in the dock.
            for (int i = 0; i < dockLayout.getChildCount(); i++) {
                View instagramItem = dockLayout.getChildAt(i);
                if (instagramItem instanceof InstagramPreviewItemView) {
                    ((InstagramPreviewItemView)instagramItem).setBorder(i == position);
                }
            }
        }
    }

    private void setData(InstagramData data) {
        volumeVisibility = Stream.of(data.getData())
                .map(entity -> entity.getVideoUrl() != null)
                .toList();
        // This must be set before onPageChanged(0) below, which uses it for the counter.
        totalPages = data.getData().size();
        permalink = data.getPermalink();
        adapter.setItems(data);

        textUsername.setText(data.getUsername());
        Views.setVisibility(viewPage, data.getData().size() > 1);
        // Counts use US grouping, so 12345 becomes "12,345".
        textLike.setText(NumberFormat.getInstance(Locale.US).format(data.getLikeCount()));
        textComment.setText(NumberFormat.getInstance(Locale.US).format(data.getCommentsCount()));

        // Called directly so the counter, the volume button and the active page are right at once.
        // The posted setCurrentItem then runs after the pager has taken the new items.
        onPageChanged(0);
        viewPager.post(() -> viewPager.setCurrentItem(0));
    }

    public void clear() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onDataClick(InstagramData data, int position) {
        setBorder(position);
        setData(data);
    }

    public void onPause() {
        if (adapter != null) {
            adapter.onPause();
        }
    }

    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }

    public void setInstagram(Instagram instagram) {
        // With no posts, the pager keeps its previous content and only the dock is reset below.
        if (!instagram.getData().isEmpty()) {
            InstagramData data = instagram.getData().get(0);
            setData(data);
        }

        dockLayout.removeAllViews();
        // The dock appears only when there are several posts to choose from.
        if (instagram.getData().size() > 1) {
            scrollInstagramDock.setVisibility(View.VISIBLE);
            for (InstagramData data : instagram.getData()) {
                dockLayout.addView(new InstagramPreviewItemView(getContext(), data, this));
            }
        } else {
            scrollInstagramDock.setVisibility(View.GONE);
        }
        // Marks the first tile, which matches the post loaded above. With no tiles this does
        // nothing.
        setBorder(0);
    }
}
