package com.syvovik.app1.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.syvovik.app1.R;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * Starts two downloads on separate threads and counts their successes. The listener fires once
 * both have succeeded, and also on any failure.
 */
public class TournamentDataDownloader implements BackgroundTaskHelper.Callback {

	private static final String REQUEST_TAG = "SplashScreenActivity";

	/**
	 * Total number of requests the splash screen makes while in busy dialog
	 * state
	 */
	private final int NUMBER_OF_REQUESTS = 2;

	/**
	 * Contains the value of the request response. Will be incremented with each
	 * request response is received.
	 */
	private int mStatus = 0;

	/**
	 * Dialog shown when a request to the server fails.
	 */
	private AlertDialog mErrorDialog;

	/**
	 * Contains the reference to progress dialog
	 */
	private ProgressDialog mProgressDialog;
	
	private TournamentDataDownloaderListener mListener;
	
	Context mContext;

	public TournamentDataDownloader(Context context) {
		mContext = context;
		// A no-op default means mListener is not null until a caller replaces it.
		mListener = new DummyTournamentDataDownloaderListener();
	}

	/**
	 * Both requests run at the same time, so the order in which they finish is not fixed.
	 */
	public void start() {
		showProgressDialog();

		// 1. Do the teams request
		final BackgroundTaskHelper teamTask = new BackgroundTaskHelper(
				Constants.TEAMS_PLAYERS_DETAILS_URL,
				mContext.getApplicationContext(), REQUEST_TAG);

		teamTask.setListener(this);

		new Thread(teamTask).start();

		// 2. Do Fixtures request
		final BackgroundTaskHelper fixtureTask = new BackgroundTaskHelper(
				Constants.ALL_FIXTURES_URL, mContext.getApplicationContext(),
				REQUEST_TAG);
		fixtureTask.setListener(this);

		new Thread(fixtureTask).start();
	}

	/**
	 * Shows progress dialog near the top of the screen
	 * 
	 */
	private void showProgressDialog() {

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage(mContext
				.getString(R.string.progress_dialog_message));

		// Show progress dialog at the top of the screen
		mProgressDialog.getWindow().setGravity(Gravity.TOP);
		WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
		// Together with Gravity.TOP, this places the dialog 200 pixels below the top edge.
		params.y = 200;
		mProgressDialog.getWindow().setAttributes(params);

		mProgressDialog.show();
	}

	/**
	 * Shows the server error dialog when a request fails.
	 * 
	 */
	private void showServerErrorDialog(Context context) {

		mErrorDialog = new AlertDialog.Builder(context)
				.setTitle(R.string.server_error_dialog_title)
				.setMessage(R.string.server_error_dialog_message)
				.setPositiveButton(R.string.ok_text,
						new DialogInterface.OnClickListener() {
							// The handler is empty; the dialog button simply dismisses the dialog.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();

		mErrorDialog.show();

	}

	/**
	 * Checks if server error dialog is showing already
	 * 
	 */
	private boolean isServerErrorDialogShowing() {
		boolean isShown = false;

		if (mErrorDialog != null && mErrorDialog.isShowing()) {
			isShown = true;
		}
		return isShown;
	}

	/**
	 * Dismiss the showing progress dialog
	 * 
	 */
	private void dismissProgressDialog() {
		// Both success and failure call this method; the null check covers a call made before
		// start().
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}
	
	@Override
	public void onSuccess() {
		mStatus++;
		Util.logV("onSuccess " + mStatus);
		// if status reaches 2, don't display busy dialog
		if (mStatus >= NUMBER_OF_REQUESTS) {
			// Remove the reminders that are marked
			SchedulerDAO.deleteAllMarkedReminders(mContext);
			
			// Marked reminders are removed and the listener is told only after both requests have
			// succeeded.
			dismissProgressDialog();
			mListener.onDownloadTaskComplete();
		}
	}

	@Override
	public void onResponse() {
		Util.logV("onResponse ");
		// Tables are cleared only while mStatus is 0, before any request has reported success, so
		// a later response cannot wipe data the other request has already stored.
		if (mStatus == 0) {
			SchedulerDAO
					.resetAllTablesData(mContext);
		}
	}

	@Override
	public void onFailure() {
		Util.logV("onFailure ");
		dismissProgressDialog();

		// Prevents two failed requests from stacking two error dialogs.
		if (!isServerErrorDialogShowing()) {
			showServerErrorDialog(mContext);
		}
		
		// The listener is told even on failure. With two requests it can be called more than once,
		// for example once for a failure and once for a success.
		mListener.onDownloadTaskComplete();
	}
	
	public void setTournamentDataDownloaderListener(TournamentDataDownloaderListener listener) {
		mListener = listener;
	}
	
	class DummyTournamentDataDownloaderListener implements TournamentDataDownloaderListener {

		@Override
		public void onDownloadTaskComplete() {
			
		}
		
	}
	
	public interface TournamentDataDownloaderListener {
		void onDownloadTaskComplete();
	}
	
}
