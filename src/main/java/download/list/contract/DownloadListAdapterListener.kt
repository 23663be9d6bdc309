/*
 * Who hears the taps on the downloaded file rows: a file opened by its path, or a file to delete
 * (answering whether the long press was handled).
 */
package download.list.contract

import download.DownloadCallback

interface DownloadListAdapterListener : DownloadCallback
