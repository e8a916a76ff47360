/*
 * Drives the tournament screen's menu and back button with the network off. Share must start a
 * chooser around a send intent carrying the store link, and settings must show preference values
 * as summaries. Back must show the rating dialog, and it finishes the activity only on a second
 * press within two seconds. Each test begins from a fresh launch made in the @Before method.
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.syvovik.app1.view.RatingFragment;
import com.syvovik.app1.view.SettingsActivity;
import com.syvovik.app1.view.TournamentActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/** Share, settings and back on the tournament screen. */
public class MenuTest extends AppTestBase {

    /**
     * Same value as RatingFragment.STORE_URL, kept separate so the test checks the exact link the
     * user receives.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.syvovik.app1";
    private TournamentActivity activity;

    @Before
    public void startOffline() {
        AppHost.disconnectNetwork();
        activity = startApp();
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // clickMenuItem runs synchronously, so the chooser is already recorded as the next started
        // activity.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsShowTheirValuesInTheSummaries() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = (SettingsActivity) AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
        Preference ringtone = settings.findPreference("pref_reminder_ringtone");
        Preference vibrate = settings.findPreference("pref_reminder_vibrate");
        assertEquals(settings.getString(R.string.pref_ringtone_silent), ringtone.getSummary().toString());

        // A true return lets the preference keep the new value, and the summary then shows the
        // boolean as text.
        assertTrue(vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, Boolean.TRUE));
        assertEquals("true", vibrate.getSummary().toString());
        // An empty ringtone value means silent, as in NotificationHelper, which adds no sound for
        // an empty string.
        ringtone.getOnPreferenceChangeListener().onPreferenceChange(ringtone, "");
        assertEquals(settings.getString(R.string.pref_ringtone_silent), ringtone.getSummary().toString());
    }

    @Test
    public void backShowsTheRatingDialogAndASecondPressWithinTwoSecondsLeaves() {
        activity.onBackPressed();
        AppHost.idleFor(100);
        assertRatingDialogShown();
        assertFalse(activity.isFinishing());

        // After two seconds the first press counts again.
        ratingDialog().dismiss();
        // Moves the looper clock past the two-second window without waiting in real time, so the
        // next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        AppHost.idleFor(100);
        assertFalse(activity.isFinishing());
        AlertDialog dialog = assertRatingDialogShown();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the store intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());

        // This press comes within two seconds of looper time after the previous one, so the
        // activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private DialogFragment ratingDialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating_dialog");
    }

    private AlertDialog assertRatingDialogShown() {
        assertTrue(ratingDialog() instanceof RatingFragment);
        AlertDialog dialog = (AlertDialog) ratingDialog().getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
