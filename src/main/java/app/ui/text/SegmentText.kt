/*
 * Exposes a single segment TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SegmentText(val segment: TextRes = TextRes(ResourceIds.segment_text_segment))
