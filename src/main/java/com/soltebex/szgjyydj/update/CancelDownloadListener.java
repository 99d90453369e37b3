/*
 * Handles the progress dialog's cancel button by cancelling the shared static download task with
 * interruption allowed.
 */
package com.soltebex.szgjyydj.update;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    final UpdateManager.DownloadTask task;

    CancelDownloadListener(UpdateManager.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.downloadTask.cancel(true);
    }
}
