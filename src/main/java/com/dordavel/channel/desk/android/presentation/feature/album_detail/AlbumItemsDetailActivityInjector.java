/*
 * Contract through which BaseAlbumItemsDetailActivity hands an AlbumItemsDetailActivity its
 * dependencies.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail;

public interface AlbumItemsDetailActivityInjector {
    void injectAlbumItemsDetailActivity(AlbumItemsDetailActivity activity);
}
