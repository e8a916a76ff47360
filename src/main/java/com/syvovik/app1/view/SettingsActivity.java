/*
 * Shows the general settings screen from XML and keeps the summaries of the vibrate and ringtone
 * preferences in step with their values. onCreate loads the screen, registers the activity as
 * change listener on both preferences and seeds the ringtone summary from the stored value. After
 * that, onPreferenceChange updates summaries as the user edits, and setRingtoneSummary turns a
 * ringtone URI string into a readable title.
 */
package com.syvovik.app1.view;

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
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * A {@link PreferenceActivity} that presents a set of application settings.
 */

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    /**
     * Default shared preferences, read in onCreate only to get the ringtone already stored.
     */
    private SharedPreferences prefs;
    private CheckBoxPreference vibratePreference;
    private RingtonePreference ringtonePreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_general);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The cast needs this key in pref_general to be a CheckBoxPreference. If no preference has
        // the key, findPreference returns null and the next line fails.
        vibratePreference = (CheckBoxPreference) findPreference(Constants.PreferenceKeys.PREF_NOTIFICATION_VIBRATE);
        vibratePreference.setOnPreferenceChangeListener(this);

        ringtonePreference = (RingtonePreference) findPreference(Constants.PreferenceKeys.PREF_NOTIFICATION_RINGTONE);
        ringtonePreference.setOnPreferenceChangeListener(this);

        // Defaults to null when no ringtone was ever saved, which setRingtoneSummary treats like
        // an empty value and shows as silent.
        String ringtonePref = prefs.getString(Constants.PreferenceKeys.PREF_NOTIFICATION_RINGTONE, null);
        setRingtoneSummary(ringtonePref);

        Util.logE("setupSimplePreferencesScreen method :");
        overridePendingTransition(R.anim.slide_rl, R.anim.scale_down);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.scale_up, R.anim.slide_lr);
    }

    /**
     * Runs before the new value is stored, and returning true lets it be saved. For the checkbox,
     * newValue is a Boolean, so the summary becomes "true" or "false".
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringValue = newValue.toString();

        if (preference.getKey().equals(Constants.PreferenceKeys.PREF_NOTIFICATION_RINGTONE)) {
            setRingtoneSummary(stringValue);
        } else {
            preference.setSummary(stringValue);
        }

        return true;
    }

    public void setRingtoneSummary(String ringtonePref) {
        // isEmpty covers both null and "", and RingtonePreference stores "" when the user picks
        // silent.
        if (TextUtils.isEmpty(ringtonePref)) {
            ringtonePreference.setSummary(R.string.pref_ringtone_silent);

        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(
                    ringtonePreference.getContext(), Uri.parse(ringtonePref));

            // getRingtone returns null when the URI cannot be resolved, and then the summary is
            // cleared instead of showing a title.
            if (ringtone == null) {
                ringtonePreference.setSummary(null);
            } else {
                String name = ringtone.getTitle(ringtonePreference.getContext());
                ringtonePreference.setSummary(name);
            }
        }
    }
}
