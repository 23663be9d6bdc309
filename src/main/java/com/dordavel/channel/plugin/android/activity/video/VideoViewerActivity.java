/*
 * Plays a remote video whose url and file name arrive as intent extras, and offers a button that
 * hands the same url and name to DownloadActivity. onCreate builds an ExoPlayer with an adaptive
 * track selector and an HTTP source that sends the session JWT, then prepares it. onStop saves the
 * position and play flag and pauses, and onStart seeks back and restores them, so playback resumes
 * where it left off after the screen is hidden. onDestroy releases the player.
 */
package com.dordavel.channel.plugin.android.activity.video;

import android.net.Uri;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import io.channel.plugin.android.extension.ViewExtensionsKt;
import io.channel.plugin.android.global.ChannelFrontJWT;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.Collections;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class VideoViewerActivity extends BaseActivity {

  private String url;
  private String fileName;

  private View rootView;
  private PlayerView videoPlayerView;
  private BezierButton downloadButton;

  private SimpleExoPlayer exoPlayer;

  /**
   * Playback position in milliseconds; it starts from EXTRA_START_AT (0 when that extra is absent)
   * and is refreshed on every onStop.
   */
  private long lastPosition;
  /**
   * Starts true so the first onStart begins playback on its own; after that it mirrors the
   * player's flag as it was at the last onStop.
   */
  private boolean playWhenReady = true;

  @Initializer
  @Override
  protected boolean onCreate() {
    init(R.layout.ch_plugin_activity_video_viewer);

    EdgeToEdge.enable(
      this,
      SystemBarStyle.dark(ResUtils.getThemedColor(this, R.color.ch_bgtxt_absolute_black_dark)),
      SystemBarStyle.dark(ResUtils.getThemedColor(this, R.color.ch_bgtxt_absolute_black_dark))
    );

    url = getIntent().getStringExtra("url");
    fileName = getIntent().getStringExtra("filename");

    lastPosition = getIntent().getLongExtra("EXTRA_START_AT", 0L);

    rootView = findViewById(R.id.ch_rootVideo);

    videoPlayerView = findViewById(R.id.ch_viewVideoPlayer);

    downloadButton = findViewById(R.id.exo_download);

    ViewExtensionsKt.applyWindowSystemBarPadding(rootView, true, true);

    // Returning here leaves exoPlayer null, so onStart, onStop and onDestroy skip all player work;
    // the window padding above is still applied.
    if (url == null || fileName == null) return false;

    downloadButton.setOnClickListener(v -> IntentUtils.setNextActivity(VideoViewerActivity.this, DownloadActivity.class)
            .putExtra("url", url)
            .putExtra("filename", fileName)
            .putExtra("EXTRA_TYPE", "video")
            .setTransition(Transition.NONE)
            .startActivity());

    // The player measures throughput with the bandwidth meter, and the adaptive factory lets the
    // track selector pick a stream variant from it.
    DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

    DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);

    exoPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
    videoPlayerView.setPlayer(exoPlayer);

    DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "ChannelTalkSDK"));
    // Default request properties go on every request this factory opens, so each media fetch
    // carries the current session token in the x-session header.
    dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("x-session", ChannelFrontJWT.getJwt()));

    ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(dataSourceFactory))
      .createMediaSource(MediaItem.fromUri(url));

    exoPlayer.prepare(mediaSource);

    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (exoPlayer != null) {
      exoPlayer.release();
      exoPlayer = null;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (exoPlayer != null) {
      exoPlayer.seekTo(lastPosition);
      exoPlayer.setPlayWhenReady(playWhenReady);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (exoPlayer != null) {
      // Position and play flag are read before pausing, because reading after
      // setPlayWhenReady(false) would always store false. Example: if the screen is hidden at
      // 12,000 ms while playing, the next onStart seeks to 12,000 and plays again.
      lastPosition = exoPlayer.getCurrentPosition();
      playWhenReady = exoPlayer.getPlayWhenReady();
      exoPlayer.setPlayWhenReady(false);
    }
  }
}
