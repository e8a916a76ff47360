/*
 * Refreshes one fixture from a live-update URL while a progress dialog is shown over the caller.
 * onPreExecute shows the dialog. doInBackground writes the fixture through SchedulerDAO and
 * rebuilds every FixturesListFragment the activity holds. onPostExecute then dismisses the dialog.
 * Arguments must come in the order activity, fixture id, URL, match id.
 */
package com.syvovik.app1.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.view.FixturesListFragment;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

public class LiveUpdateAsyncTask extends AsyncTask<Object, Void, Boolean> {

	private ProgressDialog dialog;

	Activity callerActivity;

	public LiveUpdateAsyncTask(Activity activity) {
		this.callerActivity = activity;
	}

	protected void onPreExecute() {
		dialog = ProgressDialog.show(callerActivity, "", "Please Wait", false);
	}

	protected Boolean doInBackground(Object... objects) {
		// Arguments: FragmentActivity, fixture id, live update url, match id
		FragmentActivity activity = (FragmentActivity) objects[0];
		// The cast unboxes an Integer, so passing any other boxed type throws ClassCastException.
		int fixtureId = (int) objects[1];
		String live_update_url = (String) objects[2];
		String live_update_match_id = (String) objects[3];

		List<Fragment> frgs = activity.getSupportFragmentManager()
				.getFragments();
		System.out.print(fixtureId);
		// Update the fixture from the live url and refresh the
		// FixturesListFragment
		for (Fragment frag : frgs) {
			// The DAO update runs once for each FixturesListFragment found, so with none present
			// nothing is fetched.
			if (frag instanceof FixturesListFragment) {
				try {
					SchedulerDAO.updateFixtureFromLiveURL(activity,
							String.valueOf(fixtureId), live_update_url,
							live_update_match_id);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Detach then attach forces the fragment to rebuild its view, and this happens
				// even after the update threw.
				final FragmentTransaction ft = activity
						.getSupportFragmentManager().beginTransaction();
				ft.detach(frag);
				ft.attach(frag);
				ft.commit();
			}
		}
		// Always true, and onPostExecute ignores it.
		return true;
	}

	protected void onPostExecute(Boolean result) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
