/*
 * Robolectric tests that start the app against served data and open a team from the tournament's
 * teams list. They check the team screen's title, tabs, fixture and player lists, player detail
 * dialog, menu actions and back handling. Two more tests read the fixture table's live_update
 * column after the download. One of them also drives a fixture row's sync button after rewriting
 * the score page on disk. Each test calls serve() before startApp(), and after clicks or tab
 * changes it waits through AppHost so fragments and lists settle before they are read.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvovik.app1.util.Constants.Database;
import com.syvovik.app1.view.FixturesListFragment;
import com.syvovik.app1.view.PlayerDetailFragment;
import com.syvovik.app1.view.PlayerListFragment;
import com.syvovik.app1.view.SettingsActivity;
import com.syvovik.app1.view.TeamActivity;
import com.syvovik.app1.view.TeamsListFragment;
import com.syvovik.app1.view.TournamentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The team screen, the live score reload, and the live text of the download. */
public class TeamScreenTest extends AppTestBase {

    /**
     * The sync test writes this URL into the fixtures data; its path /scores/page.html is the file
     * that test later rewrites in the served folder.
     */
    private static final String SCORE_PAGE = "http://scores.example/scores/page.html";

    /**
     * Clicks the team row at the given position, follows the started screen to a TeamActivity
     * within 5000 ms, then idles 200 ms so its fragments load before any assertion.
     */
    private static TeamActivity openTeam(TournamentActivity activity, int position) {
        ListView teams = AppHost.fragment(activity, TeamsListFragment.class).getListView();
        teams.performItemClick(null, position, teams.getItemIdAtPosition(position));
        TeamActivity team = AppHost.followTo(TeamActivity.class, 5000);
        AppHost.idleFor(200);
        return team;
    }

    @Test
    public void theTeamScreenShowsTheTeamsFixturesAndPlayersAndAPlayersDetail() throws Exception {
        serve();
        // Position 1 of the teams list is India, as the title check below expects.
        TeamActivity team = openTeam(startApp(), 1);

        assertEquals("India", ((TextView) team.findViewById(R.id.title)).getText().toString());
        ViewPager pager = (ViewPager) team.findViewById(R.id.pager);
        assertEquals("FIXTURES", pager.getAdapter().getPageTitle(0));
        assertEquals("PLAYERS", pager.getAdapter().getPageTitle(1));
        ListView fixtures = AppHost.fragment(team, FixturesListFragment.class).getListView();
        assertEquals(Arrays.asList("India v/s Australia", "England v/s India"), texts(fixtures, R.id.fixture_match_between));

        // Passing false switches to the PLAYERS tab at once, and the 200 ms idle lets the player
        // list fragment fill.
        pager.setCurrentItem(1, false);
        AppHost.idleFor(200);
        ListView players = AppHost.fragment(team, PlayerListFragment.class).getListView();
        // The header row, then players by matches as numbers: 12 before 9.
        assertEquals(Arrays.asList(null, "Twelve Matches", "Nine Matches"), texts(players, R.id.player_name));
        // Row 0 is the header row, so its player type view is hidden.
        assertEquals(View.GONE, players.getAdapter().getView(0, null, players).findViewById(R.id.player_type).getVisibility());

        // Position 2 is "Nine Matches": it follows the header and the twelve-match player.
        players.performItemClick(null, 2, players.getItemIdAtPosition(2));
        AppHost.idleFor(100);
        DialogFragment detail = (DialogFragment) team.getSupportFragmentManager().findFragmentByTag("player_detail_dialog");
        assertTrue(detail instanceof PlayerDetailFragment);
        Dialog dialog = detail.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Nine Matches", ((TextView) dialog.findViewById(R.id.player_details_name)).getText().toString());
        assertEquals("9", ((TextView) dialog.findViewById(R.id.player_details_matches)).getText().toString());
        assertEquals("310", ((TextView) dialog.findViewById(R.id.player_details_runs)).getText().toString());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.player_details_wickets)).getText().toString());
    }

    @Test
    public void theTeamScreensMenuWorksAndBackLeavesWithoutAnAd() throws Exception {
        serve();
        TeamActivity team = openTeam(startApp(), 2);
        // No ad ever loads, so the ad layout is expected to stay hidden.
        assertEquals(View.GONE, team.findViewById(R.id.ad_layout).getVisibility());

        shadowOf(team).clickMenuItem(R.id.menu_item_share);
        // Share starts a chooser, so the actual share intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.syvovik.app1", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(team).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Resetting makes getLatestDialog return the dialog opened by the refresh click, not one
        // left from startup.
        ShadowDialog.reset();
        shadowOf(team).clickMenuItem(R.id.action_refresh_data);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Waits up to 20000 ms for the progress dialog to close, which marks the end of the
        // refresh, before pressing back.
        AppHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);

        team.onBackPressed();
        assertTrue(team.isFinishing());
    }

    @Test
    public void theDownloadGivesFixturesTheirLiveText() throws Exception {
        serve();
        startApp();
        assertEquals("Match complete.IND won the toss and decided bat.AUS: 161/6 in 19.1 overs."
                        + " IND scored 160/8 in 20.0 overs.\nAustralia won by 4 wickets",
                value(Database.FIXTURE_CONTENT_URI, "live_update", "fixture_id = 1"));
        assertEquals("Match not yet started, stay tuned!", value(Database.FIXTURE_CONTENT_URI, "live_update", "fixture_id = 2"));
        // Fixture 3 gets no live text, so its column stays null.
        assertNull(value(Database.FIXTURE_CONTENT_URI, "live_update", "fixture_id = 3"));
    }

    @Test
    public void theSyncButtonReadsTheScorePageAgainAndReloadsTheRow() throws Exception {
        // Puts SCORE_PAGE into the first empty url field of fixtures.json. serve returns the
        // served folder, so the page can be rewritten later.
        String fixtures = testData("fixtures.json").replaceFirst("\"url\": \"\"", "\"url\": \"" + SCORE_PAGE + "\"");
        java.io.File data = serve("fixtures.json", fixtures);
        TournamentActivity activity = startApp();
        // With a score page, fixture 1's live text differs from the plain download result in the
        // test above.
        assertEquals("AUS 161/6 beat IND 160/8 \nIND scored 160/8 in 20.0 overs.\nAustralia won by 4 wickets",
                value(Database.FIXTURE_CONTENT_URI, "live_update", "fixture_id = 1"));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        AppHost.idleFor(200);
        ListView list = AppHost.fragment(activity, FixturesListFragment.class).getListView();
        View row = list.getAdapter().getView(0, null, list);
        // The first fixture row shows the sync button instead of the reminder.
        assertEquals(View.GONE, row.findViewById(R.id.fixture_reminder).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fixture_sync).getVisibility());

        // Replaces the page on disk so the next read of it returns the new title.
        java.nio.file.Files.write(data.toPath().resolve("scores/page.html"),
                "<title>Final: AUS won | Scores</title>".getBytes());
        row.findViewById(R.id.fixture_sync).performClick();
        // Polls until the list has rows and the first row's live text begins with the new title.
        // For example, "Final: AUS won | Scores" must show as "Live: Final: AUS won " and a line
        // break. The test fails if 20000 ms pass first.
        assertTrue(AppHost.idleUntil(() -> {
            ListView reloaded = AppHost.fragment(activity, FixturesListFragment.class).getListView();
            return reloaded.getAdapter().getCount() > 0 && texts(reloaded, R.id.live_update).get(0).startsWith("Live: Final: AUS won \n");
        }, 20000));
    }
}
