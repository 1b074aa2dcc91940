/*
 * Shows a toast when a download finishes, but only for download IDs that DownloadUtil.downLoad
 * recorded in its shared static list. Each matched ID is removed from that list, so it is handled
 * once.
 */
package com.edu.eduapp.dialog.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.utils.ToastUtil;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // The long ID is boxed to a Long for these list calls, so remove below uses the object
        // overload and removes by value, not by index.
        if (DownloadUtil.downIdList.contains(myDwonloadID)) {
            //下载完移除下载id
            DownloadUtil.downIdList.remove(myDwonloadID);
            //下载完成时提示用户
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                ToastUtil.show("文件下载完成，请打开通知栏查看");
            }
        }
    }
}
