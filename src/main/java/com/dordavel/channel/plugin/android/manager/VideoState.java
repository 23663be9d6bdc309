/*
 * What ChatVideoManager tells a video player through a VideoSignal: to play, or to pause because
 * another video started.
 */
package com.dordavel.channel.plugin.android.manager;

public enum VideoState {
    PLAY,
    PAUSE
}
