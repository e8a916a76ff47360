/*
 * Shows the activity's ad container once the banner ad loads and hides it when loading fails,
 * logging each outcome with the error code on failure.
 */
package com.syvovik.app1.view;

import android.view.View;

import com.syvovik.app1.util.Util;
import com.google.android.gms.ads.AdListener;

class TournamentBannerAdListener extends AdListener {
    final TournamentActivity activity;

    TournamentBannerAdListener(TournamentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.mAdLayout.setVisibility(View.VISIBLE);
        Util.logE("ADV : banner onAdLoaded ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE, so the empty ad container takes no layout space.
        activity.mAdLayout.setVisibility(View.GONE);
        Util.logE("ADV : banner onAdFailedToLoad : " + errorCode);
    }
}
