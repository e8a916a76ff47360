/*
 * Hosts a five-tab pager of tournament lists (teams, live matches, fixtures, standings,
 * favourites) under a toolbar, with a banner ad and an optional full-screen ad. onCreate reads the
 * starting tab, a fixture id and a network flag from the launching intent, then builds the pager
 * from SectionsPagerAdapter and starts the ads. Team taps from the teams list arrive through a
 * listener callback and open a team screen. Back uses a two-step exit: the first press shows a
 * rating dialog and arms a flag that a delayed runnable clears after two seconds, and a second
 * press within that window leaves.
 */
package com.syvovik.app1.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.syvovik.app1.R;
import com.syvovik.app1.controller.TournamentDataDownloader;
import com.syvovik.app1.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Locale;

public class TournamentActivity extends AppCompatActivity
        implements TeamsListFragment.TeamsListFragmentInteractionListener,
        StandingsFragment.StandingsFragmentInteractionListener, FixturesListFragment.FixtureFragmentInteractionListener,
        LiveMatchesListFragments.LiveMatchesFragmentInteractionListener {
    /**
     * Fixed page count returned by getCount; getItem and getPageTitle only handle positions 0 to
     * 4, so raising this without adding cases yields null fragments and titles.
     */
    final int NUMBER_OF_TABS = 5;

    /**
     * True between a first back press and its reset two seconds later; while it is true, the next
     * back press exits.
     */
    boolean doubleBackToExitPressed = false;
    Handler mHandler = new Handler();
    /**
     * Window in milliseconds for the second back press; 2000 is two seconds.
     */
    long TIME_DELAY_TO_RESET = 2000;

    /*
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    Toolbar mToolBar;
    /**
     * Page selected at start, taken from the "current_tab" extra; 0 when the extra is absent.
     */
    private int mCurrentTabPosition = 0;
    /**
     * Handed to the fixtures tab; stays -1 when the intent carries no "fixture_id".
     */
    private int mFixtureId = -1;

    AdView mAdBanner;
    InterstitialAd mInterstitialAd;
    RelativeLayout mAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TeamActivity.firstLevel = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament);

        Intent intent = getIntent();

        mCurrentTabPosition = intent.getIntExtra("current_tab", 0);
        mFixtureId = intent.getIntExtra("fixture_id", -1);

        // Defaults to true, so a launch without this extra assumes the network is present and
        // shows no error dialog.
        boolean networkFlag = intent.getBooleanExtra("isNetworkPresent", true);

        if (!networkFlag) {
            Util.showNetworkErrorDialog(this);
        }

        Util.logV(" current tab : "+mCurrentTabPosition+" network flag :"+networkFlag);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // Looked up before loadAds runs, because the banner listener shows or hides this layout.
        mAdLayout = (RelativeLayout) findViewById(R.id.ad_layout);



        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(mCurrentTabPosition, true);

        loadAds();

        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        AdBuddiz.cacheAds(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disarms the exit flag, so coming back to this screen needs two presses again.
        doubleBackToExitPressed = false;
        // Back on the first level, a team logo opens its team screen again.
        TeamActivity.firstLevel = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            // Drops any pending reset, so the runnable is not run after the activity is destroyed.
            mHandler.removeCallbacks(mBackClickRunnable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tournament, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case R.id.menu_item_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.syvovik.app1";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;

            // Starts a TournamentDataDownloader only when Util reports working internet; otherwise
            // the same network error dialog as at launch is shown.
            case R.id.action_refresh_data:
                if(Util.isWorkingInternetPresent(getApplicationContext())){
                    TournamentDataDownloader downloader  = new TournamentDataDownloader(this);
                    downloader.start();

                }else{
                    Util.showNetworkErrorDialog(this);
                }

                break;

        }
        // Every case falls through to here, so the superclass result is returned for all items,
        // including those already handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTeamsListFragmentInteraction(int teamId) {
        Intent intent = new Intent(this, TeamActivity.class);
        intent.putExtra("team_id", teamId);
        startActivity(intent);
    }

    @Override
    public void onStandingsFragmentInteraction(String id) {

    }

    @Override
    public void addReminderForFixture(long time, String tourney, String matchedBetween, String matchVenue) {

    }

    @Override
    public void onFixtureFragmentInteraction(String id) {

    }

    /**
     * Requests a banner for the adView; the layout around it keeps its declared visibility until
     * the listener shows it on load or sets it to GONE on failure, so no empty ad space remains.
     */
    public void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdBanner = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        mAdBanner.loadAd(adRequest);
        mAdBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdLayout.setVisibility(View.VISIBLE);
                Util.logE("ADV : banner onAdLoaded ");


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdLayout.setVisibility(View.GONE);
                Util.logE("ADV : banner onAdFailedToLoad : "+errorCode);

            }
        });
    }


    /**
     * Builds and starts loading a new interstitial on each call, replacing any earlier one;
     * displayInterstitial shows it only once loaded. Closing the ad finishes this activity.
     */
    public void getFullscreenAd() {
        AdRequest adFullScreenRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id_full));
        mInterstitialAd.loadAd(adFullScreenRequest);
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

                // Closing the full-screen ad also ends this screen, so showing it acts as a way
                // out.
                TournamentActivity.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Util.logE("ADV : fullscreen ad load failed : " + errorCode);
            }
        });
    }

    public void displayInterstitial() {
        // The null check covers calls made before getFullscreenAd has run; an ad that is not ready
        // is only logged.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Util.logE("ADV :  displayInterstitial showing ads");
            mInterstitialAd.show();
        } else {
            Util.logE(" ADV :  displayInterstitial ad not ready");
        }
    }

    @Override
    public void onBackPressed() {

        // Second press inside the window: normal back handling, which finishes the activity.
        if (doubleBackToExitPressed) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressed = true;

            // First press shows the rating dialog and schedules the flag reset after
            // TIME_DELAY_TO_RESET. For example, a press at t=0 shows the dialog; another press
            // before t=2000 ms exits, and one after that shows the dialog again.
            RatingFragment dialogFragment = RatingFragment.newInstance();
            dialogFragment.show(getSupportFragmentManager(), "rating_dialog");
            mHandler.postDelayed(mBackClickRunnable, TIME_DELAY_TO_RESET);
        }
    }

    /**
     * Clears the exit flag; posted by onBackPressed and removed in onDestroy.
     */
    Runnable mBackClickRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressed = false;
        }
    };

    /**
     * Supplies one ListFragment per tab. As a FragmentPagerAdapter it calls getItem only when a
     * page's fragment is first needed, so mFixtureId is read at that moment.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            ListFragment fragment = null;
            switch (position) {

                case 0:
                    fragment = new TeamsListFragment();
                    break;
                case 1:
                    fragment = new LiveMatchesListFragments();
                    break;
                case 2:
                    // The fixtures page gets -1 together with the fixture id from the launching
                    // intent.
                    fragment = FixturesListFragment.newInstance(-1, mFixtureId);
                    break;
                case 3:
                    fragment = new StandingsFragment();
                    break;

                case 4:
                    fragment = new FavouriteMatchesFragment();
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
            // Titles are upper-cased with the default locale, so letter case follows the device's
            // language rules.
            Locale l = Locale.getDefault();
            String pageTitle = null;
            switch (position) {
                case 0:
                    pageTitle = getString(R.string.title_teams).toUpperCase(l);
                    break;

                case 1:
                    pageTitle = getString(R.string.title_live_matches).toUpperCase(l);
                    break;

                case 2:
                    pageTitle = getString(R.string.title_fixture).toUpperCase(l);
                    break;
                case 3:
                    pageTitle = getString(R.string.title_points_table).toUpperCase(l);
                    break;
                case 4:
                    pageTitle = getString(R.string.title_favourite_fixtures).toUpperCase(l);
                    break;

            }

            return pageTitle;
        }
    }



}
