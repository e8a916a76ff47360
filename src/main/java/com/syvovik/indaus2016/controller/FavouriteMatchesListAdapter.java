/*
 * Binds rows of a favourite-fixtures cursor to fixture list items, each with a delete icon that
 * drops that fixture's reminder. newView inflates a row and stores a ViewHolder in its tag.
 * bindView reuses those views, fills text from named columns, hides fields whose value is empty,
 * builds the pairing line and loads both team logos through NetworkHandler's image loader. Tapping
 * the icon cancels the fixture's alarm through TaskAlarm and deletes its reminder through
 * SchedulerDAO.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.reminder.TaskAlarm;
import com.syvovik.app1.util.Util;
import com.syvovik.app1.view.CircularNetworkImageView;

import java.util.Calendar;
import com.syvovik.app1.controller.NetworkHandler;

public class FavouriteMatchesListAdapter extends CursorAdapter {
    LayoutInflater mInflater;
    Resources mResources;
    FragmentActivity mContext;
    long mCurrentDateTime;

    public FavouriteMatchesListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        init(context);
    }

    public FavouriteMatchesListAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        init(context);
    }

    private void init(Context context) {
        // The cast needs an activity built on FragmentActivity; any other context fails here with
        // a ClassCastException.
        mContext = (FragmentActivity) context;
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        mCurrentDateTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without attaching, because the list adds the row itself.
        View convertView = mInflater.inflate(R.layout.list_item_fixture, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        // The tag keeps the holder, so bindView avoids repeated findViewById lookups on recycled
        // rows.
        convertView.setTag(holder);
        return convertView;

    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        // Every field is set or hidden on each bind, so nothing from a row this view showed
        // earlier stays visible.
        ViewHolder holder = (ViewHolder) view.getTag();

        setTextToTextView(holder.matchDate, "date", cursor);
        setTextToTextView(holder.matchTime, "time", cursor);
        setTextToTextView(holder.match_part_of, "part_of", cursor);
        setTextToTextView(holder.matchVenue, "place", cursor);
        setTextToTextView(holder.matchResult, "result", cursor);
        setTextToTextView(holder.matchPrediction, "prediction", cursor);
        setTextToTextView(holder.matchComments, "comments", cursor);
        setTextToTextView(holder.matchLiveUpdate, "live_update", cursor);

        // Joins the two names with " v/s ", for example "A v/s B"; a null name is added as the
        // text "null" by string concatenation.
        String match_between = cursor.getString(cursor.getColumnIndex("team_1_name")) + " v/s " + cursor.getString(cursor.getColumnIndex("team_2_name"));
        setTextToTextView(holder.matchBetween, match_between);
        setImageToImageView(holder.team1_logo, "team_1_logo", cursor, context);
        setImageToImageView(holder.team2_logo, "team_2_logo", cursor, context);

        // Final so the click listener, which runs after this bind has returned, keeps this row's
        // id; each bind replaces the listener of a recycled view.
        final int fixtureId = getIntFromTableRow(cursor, "fixture_id");
        holder.removeReminderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.showToast(context, R.string.reminder_remove_message);
                TaskAlarm.cancelAlarm(context, fixtureId);
                SchedulerDAO.removeReminderFromDB(context, fixtureId);
            }
        });
    }

    private class ViewHolder {
        TextView matchDate, matchTime, match_part_of, matchVenue, matchResult, matchPrediction,
                matchComments, matchLiveUpdate, matchBetween;
        CircularNetworkImageView team1_logo, team2_logo;
        ImageView removeReminderView;

        private ViewHolder(View convertView) {

            matchDate = (TextView) convertView.findViewById(R.id.fixture_date);
            matchTime = (TextView) convertView.findViewById(R.id.fixture_time);
            match_part_of = (TextView) convertView.findViewById(R.id.fixture_part_of);
            matchVenue = (TextView) convertView.findViewById(R.id.fixture_venue);
            matchResult = (TextView) convertView.findViewById(R.id.fixture_prediction);
            matchPrediction = (TextView) convertView.findViewById(R.id.fixture_sync);
            matchComments = (TextView) convertView.findViewById(R.id.live_update);
            matchLiveUpdate = (TextView) convertView.findViewById(R.id.fixture_result);
            matchBetween = (TextView) convertView.findViewById(R.id.fixture_match_between);
            removeReminderView = (ImageView) convertView.findViewById(R.id.fixture_reminder);
            // The row layout's reminder icon is swapped for a delete image, since here the icon
            // removes a reminder.
            removeReminderView.setImageResource(com.syvovik.indaus2016.R.drawable.alert_delete);
            team1_logo = (CircularNetworkImageView) convertView.findViewById(R.id.fixture_team1_logo);
            team2_logo = (CircularNetworkImageView) convertView.findViewById(R.id.fixture_team2_logo);
        }
    }

    public String getStringFromTableRow(Cursor cursor, String colName) {
        String text = cursor.getString(cursor.getColumnIndex(colName));
        return text;
    }

    /**
     * Looks the column up by name on each call; the -1 start value is always overwritten by the
     * cursor read.
     */
    public int getIntFromTableRow(Cursor cursor, String colName) {
        int intValue = -1;
        intValue = cursor.getInt(cursor.getColumnIndex(colName));
        return intValue;
    }

    public long getLongFromTableRow(Cursor cursor, String colName) {
        long longValue = -1;
        longValue = cursor.getLong(cursor.getColumnIndex(colName));
        return longValue;
    }

    /**
     * Reads a column, wraps non-blank text in a format string chosen by the view's id, and shows
     * it; null or blank text hides the view. For a place of "X", the venue view gets the
     * fixture_venue format applied to "X", and ids without a case show the raw text.
     */
    public void setTextToTextView(TextView textView, String colName, Cursor cursor) {
        String text = getStringFromTableRow(cursor, colName);
        int viewId = textView.getId();

        if (text != null && text.trim().length() > 0 && !text.trim().isEmpty()) {
            switch (viewId) {
                case R.id.fixture_venue:
                    text = String.format(mResources.getString(R.string.fixture_venue), text);
                    break;
                case R.id.fixture_sync:
                    text = String.format(mResources.getString(R.string.fixture_prediction), text);
                    break;
                case R.id.fixture_prediction:
                    text = String.format(mResources.getString(R.string.fixture_result), text);
                    break;
                case R.id.fixture_result:
                    text = String.format(mResources.getString(R.string.fixture_live_update), text);
                    break;
                case R.id.live_update:
                    text = String.format(mResources.getString(R.string.fixture_comments), text);
                    break;
                default:
                    break;
            }

            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * For text the caller has already built: shown as is when non-empty, hidden when null or
     * empty. Unlike the column variant, text made only of whitespace stays visible.
     */
    public void setTextToTextView(TextView textView, String value) {

        if (value != null && value.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);


        } else {
            textView.setVisibility(View.GONE);
        }

    }

    public void setImageToImageView(CircularNetworkImageView iconView, String colName, Cursor cursor, Context context) {
        String image_url = cursor.getString(cursor.getColumnIndex(colName));

        // An empty URL clears the one a recycled row had; the default image resource is set in
        // every case.
        if (image_url.length() > 0) {
            // Uses the shared image loader from NetworkHandler, obtained with the application
            // context rather than the activity.
            iconView.setImageUrl(image_url, NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader());
        } else {
            iconView.setImageUrl(null, null);
        }
        iconView.setDefaultImageResId(com.syvovik.indaus2016.R.drawable.team_logo);


    }


}
