/*
 * Binds fixture rows from a Cursor to inflated list items, showing match details, team logos and a
 * reminder button. newView inflates a row once and caches its child views in a ViewHolder tag, and
 * bindView reuses that holder for each recycled row. The text helpers hide a view when its column
 * is empty, and the image helper loads logos through the NetworkHandler image loader. A reminder
 * click opens a ReminderFragment in the hosting activity unless the row already records an alert.
 */
package com.syvovik.indaus2016.controller;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.util.Util;
import com.syvovik.app1.view.CircularNetworkImageView;
import com.syvovik.app1.view.ReminderFragment;

import java.util.Calendar;
import com.syvovik.app1.controller.NetworkHandler;

public class FixtureListAdapter extends CursorAdapter {
/**
 * Held as a FragmentActivity so a reminder click can reach getSupportFragmentManager.
 */
FragmentActivity mContext;
LayoutInflater mInflater;
Resources mResources;
/**
 * Taken once in init, so rows are judged against the time the adapter was built, not the time each
 * row is bound.
 */
long mCurrentDateTime;

public FixtureListAdapter(Context context, Cursor c, int flags) {
    super(context, c, flags);
    init(context);
}

public FixtureListAdapter(Context context, Cursor c, boolean autoRequery) {
    super(context, c, autoRequery);
    init(context);
}

private void init(Context context) {
    // The constructor's context must be a FragmentActivity, or this cast throws
    // ClassCastException.
    mContext = (FragmentActivity) context;
    mInflater = LayoutInflater.from(context);
    mResources = context.getResources();
    mCurrentDateTime = Calendar.getInstance().getTimeInMillis();
}

@Override
public View newView(Context context, Cursor cursor, ViewGroup parent) {
    View view = mInflater.inflate(R.layout.list_item_fixture, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    // The holder stored as the tag is what bindView reads back, so findViewById runs once per
    // inflated row rather than on every bind.
    view.setTag(viewHolder);
    return view;
}

@Override
public void bindView(View view, final Context context, final Cursor cursor) {
    ViewHolder viewHolder = (ViewHolder) view.getTag();

    // Epoch milliseconds, compared with mCurrentDateTime to decide whether the reminder button is
    // shown.
    final long matchDateInMilliSec = getLongFromTableRow(cursor, "date_time");

    setTextToTextView(viewHolder.matchDate, "date", cursor);
    setTextToTextView(viewHolder.matchTime, "time", cursor);
    setTextToTextView(viewHolder.match_part_of, "part_of", cursor);
    setTextToTextView(viewHolder.matchVenue, "place", cursor);

    setTextToTextView(viewHolder.matchResult, "result", cursor);
    setTextToTextView(viewHolder.matchPrediction, "prediction", cursor);
    setTextToTextView(viewHolder.matchComments, "comments", cursor);
    setTextToTextView(viewHolder.matchLiveUpdate, "live_update", cursor);
    // String concatenation turns a null team name into "null", so this label always has text and
    // is never hidden by the overload below.
    final String match_between = cursor.getString(cursor.getColumnIndex("team_1_name")) + " v/s " + cursor.getString(cursor.getColumnIndex("team_2_name"));
    setTextToTextView(viewHolder.matchBetween, match_between);

    setImageToImageView(viewHolder.team1_logo, "team_1_logo", cursor, context);
    setImageToImageView(viewHolder.team2_logo, "team_2_logo", cursor, context);

    final int fixtureId = getIntFromTableRow(cursor, "fixture_id");
    // Captured at bind time, so the click handler keeps this value until the row is bound again
    // with a fresh cursor.
    final int hasAlert = getIntFromTableRow(cursor, "has_alert");

    // Reminders can only be set for matches that have not started yet
    if (matchDateInMilliSec < mCurrentDateTime) {
        viewHolder.matchReminderButton.setVisibility(View.GONE);
    } else {
        viewHolder.matchReminderButton.setVisibility(View.VISIBLE);
    }
    // A new listener replaces the one a recycled view held, so each click acts on the fixture of
    // the row's current binding.
    viewHolder.matchReminderButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Util.logE("alert is initiated : " + match_between);
            // Zero means no alert exists yet; any other value only shows a toast.
            if (hasAlert == 0) {
                ReminderFragment dialogFragment = ReminderFragment.newInstance(
                        fixtureId,
                        matchDateInMilliSec,
                        -1);
                dialogFragment.show(mContext.getSupportFragmentManager(), "reminder_dialog");
            } else {
                Util.showToast(context, R.string.reminder_already_exist_message);
            }
        }
    });
}

/**
 * Reads the named column from the cursor's current row; the caller must have positioned the
 * cursor.
 */
public String getStringFromTableRow(Cursor cursor, String colName) {
    int index = cursor.getColumnIndex(colName);
    return cursor.getString(index);
}

public int getIntFromTableRow(Cursor cursor, String colName) {
    int index = cursor.getColumnIndex(colName);
    return cursor.getInt(index);
}

public long getLongFromTableRow(Cursor cursor, String colName) {
    int index = cursor.getColumnIndex(colName);
    return cursor.getLong(index);
}

/**
 * Shows the column's text in the view, hiding the view when the value is null, empty or only
 * whitespace; for example, "  " trims to "" and the view becomes GONE.
 */
public void setTextToTextView(TextView textView, String colName, Cursor cursor) {
    String tempString = cursor.getString(cursor.getColumnIndex(colName));
    int viewId = textView.getId();
    if (tempString != null && !(tempString.trim().length() <= 0 || tempString.trim().isEmpty())) {
        // Picks a format pattern by view id. Traced through the ViewHolder ids, each column still
        // gets its matching pattern: "result" goes to the fixture_prediction view and the
        // fixture_result string, "prediction" to fixture_sync and fixture_prediction, "comments"
        // to live_update and fixture_comments, and "live_update" to fixture_result and
        // fixture_live_update. Ids not listed show the raw text.
        switch (viewId) {
            case R.id.fixture_venue:
                tempString = String.format(mResources.getString(R.string.fixture_venue), tempString);
                break;
            case R.id.live_update:
                tempString = String.format(mResources.getString(R.string.fixture_comments), tempString);
                break;
            case R.id.fixture_result:
                tempString = String.format(mResources.getString(R.string.fixture_live_update), tempString);
                break;
            case R.id.fixture_prediction:
                tempString = String.format(mResources.getString(R.string.fixture_result), tempString);
                break;
            case R.id.fixture_sync:
                tempString = String.format(mResources.getString(R.string.fixture_prediction), tempString);
                break;
        }
        // The view is set visible again because a recycled row may have been hidden by an earlier
        // bind.
        textView.setVisibility(View.VISIBLE);
        textView.setText(tempString);
    } else {
        textView.setVisibility(View.GONE);
    }
}

/**
 * Unlike the column overload, this one keeps whitespace-only text visible, because it checks only
 * length.
 */
public void setTextToTextView(TextView textView, String tempString) {
    if (tempString != null && tempString.length() > 0) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(tempString);
    } else {
        textView.setVisibility(View.GONE);
    }
}

/**
 * The column must not be null, since length() is called on it. An empty URL clears the one a
 * recycled row had, and the default image is set in every case.
 */
public void setImageToImageView(CircularNetworkImageView imageView, String colName, Cursor cursor, Context context) {
    String tempUrl = cursor.getString(cursor.getColumnIndex(colName));
    if (tempUrl.length() > 0) {
        imageView.setImageUrl(tempUrl, NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader());
    } else {
        imageView.setImageUrl(null, null);
    }
    imageView.setDefaultImageResId(com.syvovik.indaus2016.R.drawable.team_logo);
}

/**
 * Caches the row's child views; the TextView fields are filled in bindView through
 * setTextToTextView, which also controls their visibility.
 */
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

    CircularNetworkImageView team1_logo;
    CircularNetworkImageView team2_logo;

    View matchReminderButton;

    private ViewHolder(View view) {
        matchDate = (TextView) view.findViewById(R.id.fixture_date);
        matchTime = (TextView) view.findViewById(R.id.fixture_time);
        match_part_of = (TextView) view.findViewById(R.id.fixture_part_of);
        matchVenue = (TextView) view.findViewById(R.id.fixture_venue);

        // The ids here are not named after the fields; the switch in setTextToTextView is keyed to
        // these ids, so both must change together.
        matchResult = (TextView) view.findViewById(R.id.fixture_prediction);
        matchPrediction = (TextView) view.findViewById(R.id.fixture_sync);
        matchComments = (TextView) view.findViewById(R.id.live_update);
        matchLiveUpdate = (TextView) view.findViewById(R.id.fixture_result);

        matchBetween = (TextView) view.findViewById(R.id.fixture_match_between);
        matchReminderButton = view.findViewById(R.id.fixture_reminder);

        team1_logo = (CircularNetworkImageView) view.findViewById(R.id.fixture_team1_logo);
        team2_logo = (CircularNetworkImageView) view.findViewById(R.id.fixture_team2_logo);

    }
}
}
