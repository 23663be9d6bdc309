/*
 * Names a media grouping with an optional id, name and item count; count defaults to null.
 */
package com.dordavel.channel.desk.android.model.etc

class MediaBucket(val id: String?, val name: String?, val count: Int? = null)
