package com.syvovik.indaus2016.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvovik.app1.R;

import java.util.Locale;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final TournamentActivity activity;

    public SectionsPagerAdapter(FragmentManager fm, TournamentActivity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.

        Fragment fragment = null;

        // Page order must match getPageTitle and getCount. Any position outside 0 to 3 returns
        // null.
        switch (position) {
            case 0:
                fragment = new TeamsListFragment();
                break;
            case 1:
                // myTeamId is read only when the page is first created. FragmentPagerAdapter
                // reuses fragments it has already made, so a later change to myTeamId does not
                // reach an existing page.
                fragment = FixturesListFragment.newInstance(-1, activity.myTeamId);
                break;
            case 2:
                fragment =  new StandingsFragment();
                break;
            case 3:
                fragment =  new FavouriteMatchesFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Show 4 pages.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-cased using the device's default locale.
        Locale l = Locale.getDefault();
        String title = null;
        switch (position) {
            case 0:
                title = activity.getString(R.string.title_fixture).toUpperCase(l);
                break;
            case 1:
                title = activity.getString(R.string.title_activity_settings).toUpperCase(l);
                break;
            case 2:
                title = activity.getString(R.string.title_activity_team).toUpperCase(l);
                break;
            case 3:
                title = activity.getString(R.string.title_activity_scheduler).toUpperCase(l);
                break;

        }
        return title;
    }

}
