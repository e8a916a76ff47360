/*
 * Runs the app as a user would start it, mainly to produce pictures rather than to assert. It
 * either cuts the network or serves a data folder, then launches from the launcher and follows the
 * splash to the tournament screen. It saves a screenshot of each tab, then opens the first team,
 * its players tab and a player, saving a screenshot at each step. The screenshot names are
 * numbered in the order they are taken.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.syvovik.app1.view.PlayerListFragment;
import com.syvovik.app1.view.TeamActivity;
import com.syvovik.app1.view.TeamsListFragment;
import com.syvovik.app1.view.TournamentActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The run command (README): starts the app from its launcher under Robolectric and writes PNGs of
 * what it shows to target/. -Dapp.data=FOLDER serves another data folder with the score stand-in;
 * -Dapp.network=off runs without a network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @After
    public void tearDown() {
        // Stops the data server after the run, so a served folder does not outlive the test.
        AppHost.stopServing();
    }

    @Test
    public void run() throws Exception {
        if ("off".equals(System.getProperty("app.network"))) {
            AppHost.disconnectNetwork();
        } else {
            // Without app.data, the stubs/data folder is served.
            AppHost.serve(new File(System.getProperty("app.data", "stubs/data")));
        }
        Activity splash = AppHost.launch();
        AppHost.screenshot(splash, "run-1-splash");

        // Allows up to 120,000 ms for the splash to hand over, since the start downloads the
        // tournament data first.
        TournamentActivity tournament = AppHost.followTo(TournamentActivity.class, 120000);
        assertNotNull("the tournament screen did not come up", tournament);
        AppHost.idleFor(1500);
        ViewPager pager = (ViewPager) tournament.findViewById(R.id.pager);
        // Takes one screenshot per tab, switching without animation and idling so that each tab's
        // list is drawn.
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab, false);
            AppHost.idleFor(500);
            AppHost.screenshot(tournament, "run-2-tournament-tab" + tab);
        }

        // A tap on the first team opens its screen.
        pager.setCurrentItem(0, false);
        AppHost.idleFor(300);
        ListView teams = AppHost.fragment(tournament, TeamsListFragment.class).getListView();
        // Position 0 is a pool header, so a team exists only when the list has at least two rows.
        if (teams.getCount() > 1) {
            teams.performItemClick(teams.getChildAt(1), 1, teams.getItemIdAtPosition(1));
            TeamActivity team = AppHost.followTo(TeamActivity.class, 10000);
            AppHost.idleFor(1000);
            AppHost.screenshot(team, "run-3-team-fixtures");
            ViewPager teamPager = (ViewPager) team.findViewById(R.id.pager);
            teamPager.setCurrentItem(1, false);
            AppHost.idleFor(500);
            AppHost.screenshot(team, "run-4-team-players");
            ListView players = AppHost.fragment(team, PlayerListFragment.class).getListView();
            players.performItemClick(players.getChildAt(1), 1, players.getItemIdAtPosition(1));
            AppHost.idleFor(500);
            AppHost.screenshot(team, "run-5-player");
        }
    }
}
