/*
 * Clears the activity's double-back-to-exit flag when run, so the next back press starts the exit
 * check over.
 */
package com.syvovik.app1.view;

class ResetBackPressRunnable implements Runnable {
    final TournamentActivity activity;

    ResetBackPressRunnable(TournamentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doubleBackToExitPressed=false;
    }
}
