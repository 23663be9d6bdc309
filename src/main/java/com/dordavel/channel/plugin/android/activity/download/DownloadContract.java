/*
 * Declares the download screen's view callbacks (progress percent, completion with a file Uri and
 * whether to open it, and an error message) and the presenter actions to start or cancel a
 * download.
 */
package com.dordavel.channel.plugin.android.activity.download;

import android.net.Uri;

import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;

public interface DownloadContract {
    interface View extends BaseView {
        void onProgressUpdate(int progress);

        void onDownloadComplete(Uri fileUri, String filename, boolean openFile);

        void onError(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void download(String url, String fileName, String fileType);

        void cancel();
    }
}
