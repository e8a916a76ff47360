/*
 * Checks the app's start and its refresh-data menu action against a served data set. It covers
 * what gets stored in the content provider tables and which dialog shows when there is no network.
 * It also covers a server failure or unreadable data, and the download removing reminders whose
 * fixture is gone. Each test sets up the server first with serve or disconnectNetwork, then starts
 * the app and reads the tables back through the base class's column and value helpers. The private
 * helpers at the end find the progress dialog and check the two error dialogs.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants.Database;
import com.syvovik.app1.view.SplashScreenActivity;
import com.syvovik.app1.view.TournamentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start, and refresh data. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutNetworkTheTournamentScreenOpensWithTheNetworkDialog() {
        // The network is cut before launch, so the start has none from its first step.
        AppHost.disconnectNetwork();
        assertTrue(AppHost.launch() instanceof SplashScreenActivity);

        // The splash still hands over to the tournament screen, which shows the network dialog,
        // and no fixtures are stored.
        assertTrue(AppHost.followTo(TournamentActivity.class, 5000) != null);
        assertNetworkDialog();
        assertEquals(0, column(Database.FIXTURE_CONTENT_URI, "fixture_id", null, null).size());
    }

    @Test
    public void theStartStoresWhatTheServerServes() throws Exception {
        serve();
        startApp();
        // The progress dialog shown during the download has been dismissed once the start is done.
        assertFalse(progressDialog().isShowing());

        // TBA is skipped with its players; players stay under their team.
        assertEquals(Arrays.asList("India", "Australia", "England"), column(Database.TEAM_CONTENT_URI, "name", null, "team_id"));
        assertEquals(Arrays.asList("11", "12"), column(Database.PLAYER_CONTENT_URI, "player_id", "team_id = 1", "player_id"));
        assertEquals(Arrays.asList("21"), column(Database.PLAYER_CONTENT_URI, "player_id", "team_id = 2", null));
        assertNull(value(Database.PLAYER_CONTENT_URI, "name", "player_id = 991"));
        // Blank, "null" and " " values.
        assertEquals("-1", value(Database.PLAYER_CONTENT_URI, "player_type_id", "player_id = 12"));
        assertEquals(" ", value(Database.PLAYER_CONTENT_URI, "player_type_name", "player_id = 12"));
        assertEquals(" ", value(Database.FIXTURE_CONTENT_URI, "comments", "fixture_id = 1"));
        // Fixtures in local date and time (GMT 14:00 is 19:30 in India), and a time to sort by.
        assertEquals(Arrays.asList("1", "2", "3"), column(Database.FIXTURE_CONTENT_URI, "fixture_id", null, "date_time"));
        assertEquals("15-03-2016", value(Database.FIXTURE_CONTENT_URI, "date", "fixture_id = 1"));
        // The time text carries its zone offset and a trailing space; date_time holds the match
        // time in ms, 1458050400000, which is the column the fixtures sort by above.
        assertEquals("07:30 PM (GMT+05:30) ", value(Database.FIXTURE_CONTENT_URI, "time", "fixture_id = 1"));
        assertEquals("1458050400000", value(Database.FIXTURE_CONTENT_URI, "date_time", "fixture_id = 1"));
    }

    @Test
    public void aLaterStartShowsTheStartupDialogThatItsButtonCloses() throws Exception {
        serve();
        startApp();
        // A second launch, after the data is stored, shows a dialog that is not the progress
        // dialog.
        AppHost.launch();
        Dialog dialog = AppHost.showingDialog();
        assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
        dialog.findViewById(R.id.Button01).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDownloadDropsRemindersWhoseFixtureNoLongerComes() throws Exception {
        // Fixture 3 is in the served data and fixture 77 is not, so only the reminder for 3
        // survives the download, and fixture 3's flag is set.
        SchedulerDAO.addReminderToDB(AppHost.app(), 3, YEAR_2090);
        SchedulerDAO.addReminderToDB(AppHost.app(), 77, YEAR_2090);
        serve();
        startApp();
        assertEquals(Arrays.asList("3"), column(Database.REMINDER_CONTENT_URI, "fixture_id", null, null));
        assertEquals("1", value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 3"));
        // Fixture 2 has no reminder, so its flag is 0.
        assertEquals("0", value(Database.FIXTURE_CONTENT_URI, "has_alert", "fixture_id = 2"));
    }

    @Test
    public void refreshDataFromTheMenuDownloadsAgain() throws Exception {
        serve();
        TournamentActivity activity = startApp();
        // The next download serves the teams with England renamed to Scotland.
        serve("teams.json", testData("teams.json").replace("England", "Scotland"));

        // Forgets the earlier dialogs, so progressDialog() finds the refresh's progress dialog and
        // not the start's; the start's is already dismissed and would end the wait at once.
        ShadowDialog.reset();
        shadowOf(activity).clickMenuItem(R.id.action_refresh_data);
        // Waits up to 20,000 ms for the new name to appear and the dialog to close; the old name
        // must then be gone, so the teams are replaced rather than added to.
        assertTrue(AppHost.idleUntil(() -> column(Database.TEAM_CONTENT_URI, "name", null, null).contains("Scotland")
                && !progressDialog().isShowing(), 20000));
        assertFalse(column(Database.TEAM_CONTENT_URI, "name", null, null).contains("England"));
    }

    @Test
    public void aServerErrorOrDataItCannotReadBringsTheServerErrorDialog() throws Exception {
        // teams.json is served as null.
        serve("teams.json", null);
        TournamentActivity activity = startApp();
        assertServerErrorDialog();
        // Dismissed so that the next check sees the dialog from the refresh.
        AppHost.showingDialog().dismiss();

        // Valid JSON, but a fixture without its fields.
        serve("fixtures.json", "{\"data\": [{\"id\": 5}]}");
        shadowOf(activity).clickMenuItem(R.id.action_refresh_data);
        // Waits for the appcompat dialog, which shows after the refresh fails to read the fixture.
        assertTrue(AppHost.idleUntil(() -> AppHost.showingDialog() instanceof android.support.v7.app.AlertDialog, 20000));
        assertServerErrorDialog();
    }

    @Test
    public void refreshDataWithoutNetworkShowsTheNetworkDialog() throws Exception {
        serve();
        TournamentActivity activity = startApp();
        AppHost.disconnectNetwork();
        // Forgets the start's dialogs before the refresh.
        ShadowDialog.reset();

        shadowOf(activity).clickMenuItem(R.id.action_refresh_data);
        assertNetworkDialog();
    }

    /** The download's progress dialog, shown and since dismissed or still showing. */
    private static Dialog progressDialog() {
        // Returns the first progress dialog among all those shown, whether it is still showing or
        // not; callers reset ShadowDialog first when they need a later one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return dialog;
            }
        }
        throw new AssertionError("no progress dialog was shown");
    }

    private static void assertNetworkDialog() {
        // The network dialog is a platform AlertDialog whose title, message and OK button text
        // come from string resources.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(AppHost.app().getString(R.string.network_error_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(AppHost.app().getString(R.string.network_error_dialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(AppHost.app().getString(R.string.ok_text), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    private static void assertServerErrorDialog() {
        Dialog dialog = AppHost.showingDialog();
        // The server error dialog is an appcompat AlertDialog, a different class from the network
        // dialog, so its message is read from the android.R.id.message view.
        assertTrue(dialog instanceof android.support.v7.app.AlertDialog);
        assertEquals(AppHost.app().getString(R.string.server_error_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
