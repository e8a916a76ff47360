package com.syvovik.app1.controller;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.syvovik.app1.R;
import com.syvovik.app1.util.Util;
import com.syvovik.app1.view.CircularNetworkImageView;
import com.syvovik.app1.view.ReminderFragment;

import java.util.Calendar;

/**
 * This is the custom adapter which renders the fixtures data from the cursor
 * into listview
 * 
 */
public class LiveMatchedAdapter extends CursorAdapter {

	/**
	 * Holds the context as a FragmentActivity so that a reminder click can reach the support
	 * fragment manager.
	 */
	FragmentActivity mContext;

	LayoutInflater mInflater;

	Resources mResources;

	/**
	 * The time is taken once, when the adapter is built. Every bind compares against this
	 * snapshot, so a match that starts while the adapter is alive keeps its reminder button until
	 * a new adapter is created.
	 */
	long mCurrentDateTime;

	public LiveMatchedAdapter(Context context, Cursor cursorFixturesList,
			int flags) {
		super(context, cursorFixturesList, flags);

		init(context);
	}

	public LiveMatchedAdapter(Context context, Cursor cursorFixturesList,
			boolean autoRequery) {
		super(context, cursorFixturesList, autoRequery);

		init(context);
	}

	private void init(Context context) {
		// Both constructors must be given a FragmentActivity; any other Context fails here with a
		// ClassCastException.
		mContext = (FragmentActivity) context;
		mInflater = LayoutInflater.from(context);
		mResources = context.getResources();

		// Fetch current date time
		mCurrentDateTime = Calendar.getInstance().getTimeInMillis();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The layout is inflated against the parent but not attached to it; the list view attaches
		// it itself.
		View view = mInflater.inflate(R.layout.list_item_fixture, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(View view, final Context context, Cursor cursor) {
		
		ViewHolder viewholder = (ViewHolder) view.getTag();

		// Match time in milliseconds. This helps to create alert.
		final long matchDateInMilliSec = getLongFromTableRow(cursor,
				"date_time");

		setTextToTextView(viewholder.matchDate, "date", cursor);

		setTextToTextView(viewholder.matchTime, "time", cursor);

		setTextToTextView(viewholder.match_part_of, "part_of",
				cursor);

		setTextToTextView(viewholder.matchVenue, "place", cursor);

		setTextToTextView(viewholder.matchResult, "result", cursor);

		setTextToTextView(viewholder.matchPrediction,
				"prediction", cursor);

		setTextToTextView(viewholder.matchComments, "comments",
				cursor);

		setTextToTextView(viewholder.matchLiveUpdate, "live_update", cursor);

		// Set the name of team 1 v/s team 2 as 'Match Between'
		final String match_between = getStringFromTableRow(cursor,
				"team_1_name")
				+ " v/s "
				+ getStringFromTableRow(cursor, "team_2_name");
		setTextToTextView(viewholder.matchBetween, match_between);

		setImageToImageView(viewholder.team1_logo, "team_1_logo",
				cursor, context);

		setImageToImageView(viewholder.team2_logo, "team_2_logo",
				cursor, context);

		// Get fixture id value
		final int fixtureId = getIntFromTableRow(cursor,
				"fixture_id");

		// get if already an alert/reminder exists for this match
		final int hasAlert = getIntFromTableRow(cursor, "has_alert");

		// disable the reminder button for those matches whose time has expired
		if (matchDateInMilliSec < mCurrentDateTime) {
			// The comparison is strict, so a match at exactly mCurrentDateTime still shows its
			// button.
			viewholder.matchReminderButton.setVisibility(View.GONE);
		} else {
			viewholder.matchReminderButton.setVisibility(View.VISIBLE);
		}

		// Views are recycled, so the listener is replaced on every bind. It captures this row's
		// fixture id, match time and alert flag as finals, which stay correct after the cursor
		// moves to other rows.
		viewholder.matchReminderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.logE("alert is initiated : " + match_between);
				
				// has_alert is read at bind time. A reminder set after the row was bound is only
				// seen once the cursor is reloaded and the row is bound again.
				if(hasAlert == 0) {
					ReminderFragment newFragment = ReminderFragment.newInstance(
							fixtureId, matchDateInMilliSec,
							-1);
					newFragment.show(mContext.getSupportFragmentManager(),
							"reminder_dialog");
				} else {
					Util.showToast(context, R.string.reminder_already_exist_message);
				}
				
			}
		});
		
	}

	/**
	 * Get string value from its column name
	 * 
	 */
	public String getStringFromTableRow(Cursor cursorFixtures, String colName) {
		// A column missing from the cursor gives index -1. Every name passed in must match the
		// query's projection.
		int colIndex = cursorFixtures.getColumnIndex(colName);
		return cursorFixtures.getString(colIndex);
	}

	/**
	 * Get int value from its column name
	 * 
	 */
	public int getIntFromTableRow(Cursor cursorFixtures, String colName) {
		int colIndex = cursorFixtures.getColumnIndex(colName);
		return cursorFixtures.getInt(colIndex);
	}

	/**
	 * Get long value from its column name
	 * 
	 */
	public long getLongFromTableRow(Cursor cursorFixtures, String colName) {
		int colIndex = cursorFixtures.getColumnIndex(colName);
		return cursorFixtures.getLong(colIndex);
	}

	/**
	 * Set text to the text view after extracting the string from table using
	 * given column name
	 * 
	 */
	public void setTextToTextView(TextView view, String colName, Cursor cursor) {

		String text = getStringFromTableRow(cursor, colName);

		int viewId = view.getId();

		// Text that is only whitespace counts as empty and hides the view, just like null.
		if (text == null || text.trim().length() <= 0 || text.trim().isEmpty()) {
			view.setVisibility(View.GONE);
		} else {

			String append = "";

			// The view id chooses a format string, which must take the column text as its single
			// argument. Ids without a case, such as date, time and part_of, show the raw text.
			switch (viewId) {

			case R.id.fixture_venue:
				append = mResources.getString(R.string.fixture_venue);
				text = String.format(append, text);
				break;

			case R.id.fixture_prediction:
				append = mResources.getString(R.string.fixture_prediction);
				text = String.format(append, text);
				break;

			case R.id.fixture_result:
				append = mResources.getString(R.string.fixture_result);
				text = String.format(append, text);
				break;
				
			case R.id.live_update:
				append = mResources.getString(R.string.fixture_live_update);
				text = String.format(append, text);
				break;

			case R.id.fixture_comments:
				append = mResources.getString(R.string.fixture_comments);

				text = String.format(append, text);
				break;
			}

			// VISIBLE must be set again because a recycled view may have been hidden by an earlier
			// row.
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
	}

	/**
	 * Set the given text to the text view, hiding the view when the text is
	 * empty
	 * 
	 */
	public void setTextToTextView(TextView view, String text) {
		// Java string concatenation turns a null team name into "null", and " v/s " is always
		// present, so the match-between text is never empty and this view always shows.
		if (text == null || text.length() <= 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
	}

	/**
	 * Set image to imageview by extracting the url from table.
	 * 
	 */
	public void setImageToImageView(CircularNetworkImageView imageView,
			String colName, Cursor cursor, Context context) {
		String icon_url = getStringFromTableRow(cursor, colName);
		// Only a non-empty url starts a load, and the url column must not be null. An empty one
		// clears the url a recycled row had.
		if (icon_url.length() > 0) {
			ImageLoader imageLoader = NetworkHandler.getInstance(
					context.getApplicationContext()).getImageLoader();
			imageView.setImageUrl(icon_url, imageLoader);
		} else {
			imageView.setImageUrl(null, null);
		}
		
		// set fall back image in case the team logo not downloaded.
		imageView.setDefaultImageResId(R.drawable.team_logo);
	}

	// Class to hold the views. It helps in view recycling.
	private class ViewHolder {

		TextView matchDate;

		TextView matchTime;

		TextView match_part_of;

		TextView matchVenue;

		TextView matchResult;

		TextView matchPrediction;

		TextView matchComments;
		
		TextView matchLiveUpdate;

		TextView matchBetween;

		View matchReminderButton;

		CircularNetworkImageView team1_logo;

		CircularNetworkImageView team2_logo;

		/**
		 * The lookups run once for each inflated view, so bindView never calls findViewById.
		 */
		private ViewHolder(View view) {
			matchDate = (TextView) view.findViewById(R.id.fixture_date);
			matchTime = (TextView) view.findViewById(R.id.fixture_time);
			match_part_of = (TextView) view.findViewById(R.id.fixture_part_of);
			matchVenue = (TextView) view.findViewById(R.id.fixture_venue);
			matchResult = (TextView) view.findViewById(R.id.fixture_result);
			matchPrediction = (TextView) view
					.findViewById(R.id.fixture_prediction);
			matchComments = (TextView) view.findViewById(R.id.fixture_comments);
			matchLiveUpdate = (TextView) view.findViewById(R.id.live_update);
			matchBetween = (TextView) view
					.findViewById(R.id.fixture_match_between);
			matchReminderButton = view.findViewById(R.id.fixture_reminder);
			team1_logo = (CircularNetworkImageView) view
					.findViewById(R.id.fixture_team1_logo);
			team2_logo = (CircularNetworkImageView) view
					.findViewById(R.id.fixture_team2_logo);
		}
	}

	

}
