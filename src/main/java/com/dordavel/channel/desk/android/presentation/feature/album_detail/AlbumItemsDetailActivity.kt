/*
 * Hosts the album detail screen and passes the user's choice back to the caller. Confirming puts
 * the chosen image URIs into a result intent with code 93 and closes the activity. Cancelling
 * closes it without setting a result.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import app.activity.base.bezierThemeContent
import android.content.Intent
import androidx.compose.runtime.remember
import app.extensions.toArrayList

class AlbumItemsDetailActivity: BaseAlbumItemsDetailActivity() {
    lateinit var albumTitle: String
    var selectedItemUris: ArrayList<String>? = null

    override fun onCreate(): Boolean {
        bezierThemeContent {
            AlbumItemsDetailScreen(
                onAddButtonClick = remember(this) { { imageUris ->
                    val intent = Intent().apply {
                        // The caller must read this exact extra key, spelled as written here.
                        putParcelableArrayListExtra(
                            "EXTRA_SELECTED_ALBUTM_ITEM_URIS",
                            imageUris.toArrayList()
                        )
                    }
                    setResult(93, intent)
                    finish()
                }},
                onBackPress = remember(this) { { finish() }},
            )
        }

        return true
    }
}
