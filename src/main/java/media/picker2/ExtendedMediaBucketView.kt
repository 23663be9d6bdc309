/*
 * Adds no members, so implementers need only the bucket view callbacks.
 */
package media.picker2

interface ExtendedMediaBucketView : MediaBucketView
