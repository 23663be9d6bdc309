/*
 * How far the upload of one send is: how many of its files are done out of how many it holds.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

public class UploadCountProgress {

    private final int count;
    private final int totalCount;

    public UploadCountProgress(int count, int totalCount) {
        this.count = count;
        this.totalCount = totalCount;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
