/*
 * Holds one title text, defaulting to the ResourceIds.Kf resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class SectionTitle2(val title: TextRes = TextRes(ResourceIds.Kf))
