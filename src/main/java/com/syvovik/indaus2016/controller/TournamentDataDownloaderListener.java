/*
 * Callback that is told when a tournament data download task finishes.
 */
package com.syvovik.indaus2016.controller;

public interface TournamentDataDownloaderListener {
void onDownloadTaskComplete();
}
