/*
 * Binds fixture rows from a cursor to list items, each with an icon that removes the fixture's
 * reminder. newView inflates the fixture layout and caches its views in a ViewHolder stored as the
 * row's tag. bindView fills the text fields through setTextToTextView, loads both team logos
 * through NetworkHandler's image loader, and wires the icon to cancel the alarm with TaskAlarm and
 * delete the reminder with SchedulerDAO. Text views whose column is null or blank are hidden.
 */
package com.syvovik.app1.controller;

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

public class FavouriteMatchesListAdapter extends CursorAdapter{
    /**
     * init casts the constructor's context, so the adapter must be built with a FragmentActivity
     * or the cast throws.
     */
    FragmentActivity mContext;
    LayoutInflater mInflater;
    Resources mResources;
    long mCurrentDateTime;

    public FavouriteMatchesListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
       init(context);

    }

    public FavouriteMatchesListAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        init(context);
    }
    private void init(Context context){
        mContext = (FragmentActivity)context;
        mInflater= LayoutInflater.from(context);
        mResources = context.getResources();
        mCurrentDateTime = Calendar.getInstance().getTimeInMillis();
    }
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.list_item_fixture, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView( View view, final Context context, Cursor cursor) {
        // The holder was stored as the tag by newView, so each recycled row reuses its cached view
        // lookups.
        ViewHolder holder = (ViewHolder)view.getTag();

        setTextToTextView(holder.matchDate, "date", cursor);
        setTextToTextView(holder.matchTime, "time", cursor);
        setTextToTextView(holder.match_part_of, "part_of", cursor);
        setTextToTextView(holder.matchVenue, "place", cursor);
        setTextToTextView(holder.matchResult, "result", cursor);
        setTextToTextView(holder.matchPrediction, "prediction", cursor);
        setTextToTextView(holder.matchComments, "comments", cursor);
        setTextToTextView(holder.matchLiveUpdate, "live_update", cursor);

        // For team names "A" and "B" this gives "A v/s B"; a null name column is concatenated as
        // the text "null".
        final String match_between =cursor.getString(cursor.getColumnIndex("team_1_name"))+" v/s "
                +cursor.getString(cursor.getColumnIndex("team_2_name"));
        setTextToTextView(holder.matchBetween, match_between);

        setImageToImageView(holder.team1_logo, "team_1_logo", cursor,context);
        setImageToImageView(holder.team2_logo, "team_2_logo", cursor,context);


        // Final so the click listener can capture it; the listener is replaced on every bind, so a
        // recycled row always acts on the fixture it currently shows.
        final int fixtureId=getIntFromTableRow(cursor, "fixture_id");

       holder.removeReminderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown first, then the alarm is cancelled, then the reminder row is
                // removed; the adapter does not requery its cursor here.
                Util.showToast(context, R.string.reminder_remove_message);
                TaskAlarm.cancelAlarm(context, fixtureId);
                SchedulerDAO.removeReminderFromDB(context,fixtureId);
            }
        });
    }

   /**
    * These helpers read a column by name from the cursor's current row.
    */
   public String getStringFromTableRow( Cursor cursor,String colName){
       return cursor.getString(cursor.getColumnIndex(colName));
    }
    public int getIntFromTableRow( Cursor cursor,String colName){
        return cursor.getInt(cursor.getColumnIndex(colName));
    }
    public long getLongFromTableRow( Cursor cursor,String colName){
        return cursor.getLong(cursor.getColumnIndex(colName));
    }

    public void setTextToTextView(TextView textView,String colName,Cursor cursor){
        String value=cursor.getString(cursor.getColumnIndex(colName));
        int viewId=textView.getId();
        // Both checks test the trimmed value, so a whitespace-only value hides the view just like
        // null or empty.
        if(value != null && value.trim().length()>0 && !value.trim().isEmpty()) {
            String text=value;
            // Venue, result, prediction, comments and live update are wrapped in their string
            // resource's format with the value as the argument; any other view, such as date, time
            // or part_of, shows the raw value.
            switch (viewId){
                case R.id.fixture_venue:
                    text=String.format(mResources.getString(R.string.fixture_venue),value);
                    break;
                case R.id.fixture_result:
                    text=String.format(mResources.getString(R.string.fixture_result),value);
                    break;
                case R.id.fixture_prediction:
                    text=String.format(mResources.getString(R.string.fixture_prediction),value);
                    break;
                case R.id.fixture_comments:
                    text=String.format(mResources.getString(R.string.fixture_comments),value);
                    break;
                case R.id.live_update:
                    text=String.format(mResources.getString(R.string.fixture_live_update),value);
                    break;
            }
            // Visibility is set back explicitly because a recycled row may have been hidden for an
            // earlier fixture.
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
        else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * For text built in code; unlike the column version, it does not trim, so a whitespace-only
     * value is shown.
     */
    public void setTextToTextView(TextView textView,String value){
        if(value != null && value.length()>0) {
            textView.setVisibility(View.VISIBLE);
           textView.setText(value);
        }
        else{
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * The column read here must not be null, because its length is read right away.
     */
    public  void  setImageToImageView(CircularNetworkImageView iconView,String colName, Cursor cursor,Context context){
        String iconUrl= cursor.getString(cursor.getColumnIndex(colName));
        // The column must be non-null. An empty value clears the url a recycled row had, so the
        // default image is shown.
        if(iconUrl.length()>0) {
            iconView.setImageUrl(iconUrl, NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader());
        } else {
            iconView.setImageUrl(null, null);
        }
        // Set on every bind, so a row with an empty or failed logo falls back to the team_logo
        // drawable.
        iconView.setDefaultImageResId(R.drawable.team_logo);
    }


    /**
     * Holds the row's views so that findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder{
        TextView matchDate;
        TextView matchTime;
        TextView matchBetween;
        TextView matchVenue;
        TextView match_part_of;
        TextView matchPrediction;
        TextView matchResult;
        TextView matchComments;
        TextView matchLiveUpdate;
        ImageView removeReminderView;

        CircularNetworkImageView team1_logo;
        CircularNetworkImageView team2_logo;
        private ViewHolder(View view){
            matchDate=(TextView)view.findViewById(R.id.fixture_date);
            matchTime=(TextView)view.findViewById(R.id.fixture_time);
            match_part_of=(TextView)view.findViewById(R.id.fixture_part_of);
            matchVenue =(TextView)view.findViewById(R.id.fixture_venue);
            matchResult =(TextView)view.findViewById(R.id.fixture_result);
            matchPrediction =(TextView)view.findViewById(R.id.fixture_prediction);
            matchComments = (TextView)view.findViewById(R.id.fixture_comments);
            matchLiveUpdate=(TextView)view.findViewById(R.id.live_update);
            matchBetween=(TextView)view.findViewById(R.id.fixture_match_between);
            removeReminderView=(ImageView)view.findViewById(R.id.fixture_reminder);
            // The layout and the fixture_reminder id are the same as in FixtureListAdapter, where
            // this view opens a reminder; here its image is switched to the delete icon.
            removeReminderView.setImageResource(R.drawable.alert_delete);
            team1_logo=(CircularNetworkImageView) view.findViewById(R.id.fixture_team1_logo);
            team2_logo=(CircularNetworkImageView) view.findViewById(R.id.fixture_team2_logo);

        }
    }
}
