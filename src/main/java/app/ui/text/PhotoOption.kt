/*
 * Holds the photo label text, built by default from ResourceIds.photo.
 */
package app.ui.text

import app.res.ResourceIds

public class PhotoOption(
    public val photo: TextRes = TextRes(ResourceIds.photo)
)
