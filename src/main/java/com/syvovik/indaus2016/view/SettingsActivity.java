/*
 * Shows the general preferences from XML and keeps the summaries of the ringtone and vibrate
 * preferences up to date. onCreate loads the preference screen, registers the activity as change
 * listener on both preferences and sets the first ringtone summary from the stored value.
 * onPreferenceChange sends the ringtone key to setRingtoneSummary and uses any other value's
 * string form as the summary. Opening and pausing the activity each apply a pair of custom
 * transition animations.
 */
package com.syvovik.indaus2016.view;

import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import com.syvovik.app1.R;
import com.syvovik.app1.util.Util;

/**
 * A {@link PreferenceActivity} that presents a set of application settings.
 */
public class SettingsActivity extends PreferenceActivity implements  Preference.OnPreferenceChangeListener {

    private CheckBoxPreference vibratePreference;
    private RingtonePreference ringtonePreference;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_general);
        // The preference screen stores its values in the default shared preferences, so reading
        // pref_reminder_ringtone from them gives the saved choice.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // These keys must match those in pref_general, since findPreference returns null for an
        // unknown key.
        vibratePreference = (CheckBoxPreference) findPreference("pref_reminder_vibrate");
        vibratePreference.setOnPreferenceChangeListener(this);
        ringtonePreference = (RingtonePreference) findPreference("pref_reminder_ringtone");
        ringtonePreference.setOnPreferenceChangeListener(this);

        // Only the ringtone gets a summary at startup; the vibrate summary is set on its first
        // change.
        setRingtoneSummary(prefs.getString("pref_reminder_ringtone", null));

        Util.logE("setupSimplePreferencesScreen method :");
        overridePendingTransition(com.syvovik.indaus2016.R.anim.slide_rl, com.syvovik.indaus2016.R.anim.scale_down);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // This transition pair is applied every time the activity pauses.
        overridePendingTransition(com.syvovik.indaus2016.R.anim.scale_up, com.syvovik.indaus2016.R.anim.slide_lr);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // For the checkbox the value is a Boolean, so its summary becomes "true" or "false".
        String stringValue = value.toString();
        if (preference.getKey().equals("pref_reminder_ringtone")) {
            setRingtoneSummary(stringValue);

        } else {
            preference.setSummary(stringValue);
        }
        // Returning true lets every change be saved.
        return true;
    }

    public void setRingtoneSummary(String stringValue) {
        // For ringtone preferences, look up the correct display value
        // using RingtoneManager.
        if (TextUtils.isEmpty(stringValue)) {
            // Empty values correspond to 'silent' (no ringtone).
            ringtonePreference.setSummary(R.string.player_wickets);
        } else {
            // The stored value is a ringtone URI string; RingtoneManager resolves it to a Ringtone
            // whose title becomes the summary.
            Ringtone ringtone = RingtoneManager.getRingtone(
                    ringtonePreference.getContext(), Uri.parse(stringValue));

            if (ringtone == null) {
                // Clear the summary if there was a lookup error.
                ringtonePreference.setSummary(null);
            } else {
                // Set the summary to reflect the new ringtone display
                // name.
                String name = ringtone.getTitle(ringtonePreference.getContext());
                ringtonePreference.setSummary(name);
            }
        }
    }

}
