/*
 * What the downloads presenter asks of its screen: show whether any file is left.
 */
package download.list.contract

import base.BaseView2

interface DownloadListView : BaseView2 {
    fun updateEmptyState(count: Int)
}
