/*
 * Startup screen that moves on to TournamentActivity, either after a tournament data download or
 * after a fixed wait. With a working connection, onCreate starts TournamentDataDownloader and
 * waits for onDownloadTaskComplete; without one, a background thread waits
 * Constants.DELAY_NETWORK_FALSE milliseconds. Both paths end in finishCurrentActivity, which
 * forwards the network flag and closes the splash. onStart may show a startup dialog, and
 * onDestroy dismisses it.
 */
package com.syvovik.app1.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.TournamentDataDownloader;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class SplashScreenActivity extends AppCompatActivity implements TournamentDataDownloader.TournamentDataDownloaderListener {

    private static final String REQUEST_TAG = "SplashScreenActivity";
    /**
     * Set once in onCreate and forwarded to TournamentActivity as the isNetworkPresent extra.
     */
    private boolean isNetworkPresent;
    private Dialog mStartupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        isNetworkPresent = Util.isWorkingInternetPresent(getApplicationContext());
        if (isNetworkPresent) {
            Util.logV("SplashScreenActivity :network is available");
            getScheduleDetails();
        } else {
            showBasicSplash(Constants.DELAY_NETWORK_FALSE);
            Util.logV("SplashScreenActivity :network is not available");
        }

        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        // Ads are cached whichever path was taken, while navigation proceeds independently.
        AdBuddiz.cacheAds(SplashScreenActivity.this);
    }

    public void getScheduleDetails() {
        // The listener is set before start so that completion reaches onDownloadTaskComplete.
        TournamentDataDownloader downloader = new TournamentDataDownloader(SplashScreenActivity.this);
        downloader.setTournamentDataDownloaderListener(this);
        downloader.start();
    }

    private void showBasicSplash(final long delay) {

        // wait(delay) on the thread's own monitor serves as a timed sleep; synchronized is needed
        // because wait without the monitor throws IllegalMonitorStateException. The finally block
        // moves on to the next screen even if the wait is interrupted.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                synchronized (this) {
                    try {
                        wait(delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        finishCurrentActivity();
                    }
                }
            }
        };
        splashThread.start();
    }

    @Override
    public void onDownloadTaskComplete() {
        finishCurrentActivity();
    }

    /**
     * Common exit for the download and the timed-wait paths.
     */
    private void finishCurrentActivity() {
        Util.logV("SplashScreenActivity :finishCurrentActivity");
        Intent intent = new Intent(getBaseContext(), TournamentActivity.class);
        intent.putExtra("isNetworkPresent", isNetworkPresent);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stays 0 if the fixture count query throws, so no dialog is shown then.
        int count = 0;
        try {
            count = SchedulerDAO.getFixtureCount(getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown only when more than two fixtures are stored: 3 shows the dialog, 2 does not.
        if (count > 2) {
            final Dialog dialog = new Dialog(this);
            // Kept in a field so onDestroy can dismiss it.
            mStartupDialog = dialog;
            dialog.setContentView(R.layout.startup_dialog);
            dialog.setTitle("IPL 2016");

            Button button = (Button) dialog.findViewById(R.id.Button01);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }

            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The splash can finish while the startup dialog still shows; its window goes with it.
        if (mStartupDialog != null) {
            mStartupDialog.dismiss();
        }
    }
}
