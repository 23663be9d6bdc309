/*
 * Holds the meet control labels. Callers can see copyMeetLink, doMeetHold, releaseMeetHold and
 * stopScreenshare, while settings stays private. Each label defaults to its own ResourceIds entry,
 * and any of them can be overridden by name.
 */
package app.ui.text

import app.res.ResourceIds

class MeetControlsModel(val copyMeetLink: TextRes = TextRes(ResourceIds.meetControlsCopyMeetLink), val doMeetHold: TextRes = TextRes(ResourceIds.meetControlsDoMeetHold), val releaseMeetHold: TextRes = TextRes(ResourceIds.meetControlsReleaseMeetHold), private val settings: TextRes = TextRes(ResourceIds.meetControlsSettings), val stopScreenshare: TextRes = TextRes(ResourceIds.meetControlsStopScreenshare))
