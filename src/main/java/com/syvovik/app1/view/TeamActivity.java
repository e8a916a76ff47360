/*
 * Team detail screen. It reads team_id from the launching intent, puts the team's name in the
 * toolbar, and pages between the team's fixtures and players. A banner ad and an interstitial are
 * requested in onCreate. Pressing back shows the interstitial when it is ready, and closing that
 * ad finishes the activity. The options menu refreshes tournament data, opens settings, opens a
 * reminder dialog for the team, or shares a store link. Player row clicks open a detail dialog.
 */
package com.syvovik.app1.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.TournamentDataDownloader;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class TeamActivity extends AppCompatActivity implements PlayerListFragment.PlayerListFragmentInteractionListener, FixturesListFragment.FixtureFragmentInteractionListener {

    Toolbar mToolBar;
    /**
     * Static, so it counts back presses across all instances for the life of the process; this
     * class only increments it.
     */
    private static int clickCount = 0;
    RelativeLayout mAdLayout;
    public static boolean firstLevel = true;

    ViewPager mViewPager;
    AdView mAdBanner;
    InterstitialAd mInterstitialAd;
    SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Must match the cases handled in getItem and getPageTitle, which cover positions 0 and 1.
     */
    final int NUMBER_OF_TABS = 2;
    int mParam_Team_Id;

    public TeamActivity() {
        // -1 means no team was given; it stays -1 when the intent has no extras.
        mParam_Team_Id = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras exist but lack team_id, getInt returns 0 rather than -1, so the title
            // query then filters on team_id = 0.
            mParam_Team_Id = bundle.getInt("team_id");
        }

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mAdLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        setSupportActionBar(mToolBar);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        setScreenTitle();

        //  animated transition
        overridePendingTransition(R.anim.slide_rl, R.anim.scale_down);
        loadAds();
        Util.logV("TeamActivity : on create");
    }

    private void setScreenTitle() {
        String projection[] = {"name", "logo"};
        String selection = null;
        // With -1, the selection stays null and the title comes from the first of all stored team
        // rows.
        if (mParam_Team_Id != -1) {
            selection = "team_id = " + mParam_Team_Id;
        }

        Cursor cursor = this.getContentResolver().query(Constants.Database.TEAM_CONTENT_URI, projection, selection, null, null);
        // A team that is not stored, such as a TBA side of a fixture, leaves the title empty.
        if (cursor.moveToFirst()) {
            String teamName = cursor.getString(cursor.getColumnIndex("name"));
            TextView titleTextView = (TextView) mToolBar.findViewById(R.id.title);
            titleTextView.setText(teamName);
        }
        // Closed whether or not a row was found.
        cursor.close();
    }

    public void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdBanner = (AdView) findViewById(R.id.adView);
        mAdBanner.loadAd(adRequest);
        mAdBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad container is made visible only after a banner loads, and hidden again on
                // failure.
                mAdLayout.setVisibility(View.VISIBLE);
                Util.logE("ADV : banner onAdLoaded ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdLayout.setVisibility(View.GONE);
                Util.logE("ADV : banner onAdFailedToLoad : " + errorCode);
            }
        });
        // The interstitial is requested at creation so it may be loaded by the time the user
        // presses back.
        getFullscreenAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.scale_up, R.anim.slide_lr);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {

            case R.id.action_refresh_data:
                if (Util.isWorkingInternetPresent(getApplicationContext())) {
                    TournamentDataDownloader downloader = new TournamentDataDownloader(TeamActivity.this);
                    // No listener is set, so this screen is not told when the refresh finishes.
                    downloader.start();
                } else {
                    Util.showNetworkErrorDialog(TeamActivity.this);
                }
                break;

            case R.id.action_settings:
                Intent settingsIntent = new Intent(TeamActivity.this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;

            case R.id.action_add_reminder_all:
                ReminderFragment dialogFragment = ReminderFragment.newInstance(-1, -1L, mParam_Team_Id);
                // The tag "reminder_dialog" lets the fragment manager find the dialog again.
                dialogFragment.show(getSupportFragmentManager(), "reminder_dialog");
                break;

            case R.id.menu_item_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.syvovik.app1";

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

                break;

            default:
                //do nothing
                break;
        }

        // Every case falls through to here, so even handled items return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager and calls getItem only
     * when no fragment exists yet for that position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Fixtures are filtered by this screen's team id; -1 is passed as the second
                    // argument.
                    fragment = FixturesListFragment.newInstance(mParam_Team_Id, -1);
                    break;
                case 1:
                    fragment = PlayerListFragment.newInstance(mParam_Team_Id);
                    break;

            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_TABS;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.title_fixture).toUpperCase(l);
                case 1:
                    return getString(R.string.title_players).toUpperCase(l);
            }
            // Fallback title for any position outside 0 and 1.
            return getString(R.string.title_section).toUpperCase(l);
        }
    }

    @Override
    public void onPlayerFragmentInteraction(String id) {

    }

    @Override
    public void onPlayerItemClick(String playername, String photoUrl, String matches, String runs, String wickets) {
        PlayerDetailFragment.newInstance(playername, photoUrl, matches, runs, wickets)
                .show(getSupportFragmentManager(), "player_detail_dialog");

    }

    @Override
    public void onFixtureFragmentInteraction(String id) {

    }

    @Override
    public void addReminderForFixture(long millis, String fixtureDescription, String matchId, String venue) {

    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown, if loaded, before the normal back handling finishes the
        // activity; onAdClosed also calls finish.
        displayInterstitial();
        clickCount++;
        super.onBackPressed();
    }

    public void getFullscreenAd(){
        // Each call builds a new InterstitialAd, replacing any earlier one held in the field.
        AdRequest adFullScreenRequest = new AdRequest.Builder().build();
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(TeamActivity.this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Load the interstitial ad
        mInterstitialAd.loadAd(adFullScreenRequest);
        //Set the Listener for Ads
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Util.logV("ADV : fullscreen ad loaded ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Util.logV("ADV : fullscreen ad closed ");
                // Closing the fullscreen ad ends this screen.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Util.logE("ADV : fullscreen ad load failed : " + errorCode);
            }
        });
    }

    public void displayInterstitial() {
        // isLoaded stays false until the request made in getFullscreenAd completes, so an early
        // back press skips the ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Util.logE("ADV :  displayInterstitial showing ads");
            mInterstitialAd.show();
        } else {
            Util.logE(" ADV :  displayInterstitial ad not ready");
        }
    }
}
