/*
 * Callback through which an implementer receives the MediaBucket that was selected.
 */
package app.media.callback

import com.dordavel.channel.desk.android.model.etc.MediaBucket

interface MediaBucketListener {
    fun onBucketSelected(item: MediaBucket)
}
