/*
 * Listener for dialog button clicks that keeps the TournamentDataDownloader given to its
 * constructor; its onClick takes no action for any button.
 */
package com.syvovik.indaus2016.controller;

import android.content.DialogInterface;

import com.syvovik.app1.controller.TournamentDataDownloader;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
final TournamentDataDownloader downloader;

DownloadDialogClickListener(TournamentDataDownloader downloader) {
    this.downloader = downloader;
}

@Override
public void onClick(DialogInterface dialog, int which) {

}
}
