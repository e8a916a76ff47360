/*
 * Implements TournamentDataDownloaderListener with a completion callback that does nothing.
 */
package com.syvovik.indaus2016.controller;

class DummyTournamentDataDownloaderListener implements TournamentDataDownloaderListener {

    @Override
    public void onDownloadTaskComplete() {

    }
}
