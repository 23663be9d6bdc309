/*
 * Plays a chat's YouTube video full screen, in the same player view as the chat, under the player
 * id that the chat's player passes (entity type, entity id and video id joined by colons). The
 * position is kept under that id, so the video goes on where the chat's player stopped, and the
 * chat's player goes on from where this one stops.
 */
package com.dordavel.channel.plugin.android.activity.video;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.video_player.YouTubeVideoPlayerView;

public class YouTubeFullscreenActivity extends BaseActivity {

  private YouTubeVideoPlayerView videoYoutubeVideo;

  @Initializer
  @Override
  protected boolean onCreate() {
    init(R.layout.ch_plugin_activity_youtube_fullscreen);

    String videoPlayerId = getIntent().getStringExtra(Const.EXTRA_VIDEO_PLAYER_ID);
    String youtubeVideoId = getIntent().getStringExtra(Const.EXTRA_YOUTUBE_VIDEO_ID);
    String[] ids = videoPlayerId == null ? new String[0] : videoPlayerId.split(":", 3);
    if (ids.length < 3 || youtubeVideoId == null) return false;

    videoYoutubeVideo = findViewById(R.id.ch_videoYoutubeVideo);
    videoYoutubeVideo.setVideoId(ids[0], ids[1], youtubeVideoId);
    return true;
  }

  @Override
  protected void onDestroy() {
    if (videoYoutubeVideo != null) {
      videoYoutubeVideo.clear();
    }
    super.onDestroy();
  }
}
