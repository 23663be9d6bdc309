/*
 * Gathers file notification texts: two TextRes messages, a nested CompletedStrings for uploads and
 * a private MeetOperatorPair, all defaulted.
 */
package app.ui.text

import app.res.ResourceIds

class FileNotificationStrings(
  val allFileDownloadCompleted: TextRes = TextRes(ResourceIds.allFileDownloadCompleted),
  val allFileUpload: CompletedStrings = CompletedStrings(),
  private val onlyPrivate: MeetOperatorPair = MeetOperatorPair(),
  val workflowTriggerFailUnknown: TextRes = TextRes(ResourceIds.workflowTriggerFailUnknown)
)
