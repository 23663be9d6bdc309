/*
 * Callbacks for a releasable bucket screen: open a bucket, show empty, finish selection.
 */
package media.picker2

import base.Releasable

interface MediaBucketView : Releasable {
    fun openBucket(bucketId: String?)
    fun showBucketsEmpty()
    fun showSelectionDone()
}
