/*
 * Logs the fullscreen ad's load, close and load-failure events for a tournament activity, and
 * finishes that activity once the ad is closed.
 */
package com.syvovik.app1.view;

import com.syvovik.app1.util.Util;
import com.google.android.gms.ads.AdListener;

class TournamentFullscreenAdListener extends AdListener {
    /**
     * Kept so the close callback can finish the activity that created this listener.
     */
    final TournamentActivity activity;

    TournamentFullscreenAdListener(TournamentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Util.logV("ADV : fullscreen ad loaded ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Util.logV("ADV : fullscreen ad closed ");
        // Closing the fullscreen ad also ends the activity. A failed load does not finish anything
        // here.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Failures log at error level, while load and close log only at verbose level.
        Util.logE("ADV : fullscreen ad load failed : " + errorCode);
    }
}
