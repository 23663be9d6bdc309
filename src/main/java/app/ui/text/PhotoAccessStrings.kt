/*
 * Groups the photo-access texts: plain resource strings for all images, the limit alert, a missing
 * image and a failed file-info read, plus nested holders for no accessible content and partial
 * access.
 */
package app.ui.text

import app.res.ResourceIds

class PhotoAccessStrings(
    val allImages: TextRes = TextRes(ResourceIds.photoAccessAllImages),
    private val limitAlert: TextRes = TextRes(ResourceIds.photoAccessLimitAlert),
    val noAccessibleContent: DescriptionHolderFour = DescriptionHolderFour(),
    private val noImage: TextRes = TextRes(ResourceIds.photoAccessNoImage),
    val partialAccess: DescriptionCaption = DescriptionCaption(),
    private val readFileInfoFailed: TextRes = TextRes(ResourceIds.photoAccessReadFileInfoFailed)
)
