/*
 * Told which Instagram post the user tapped and its position among the shown posts.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;

public interface OnInstagramThumbnailClickListener {
    void onDataClick(InstagramData data, int position);
}
