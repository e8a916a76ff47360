/*
 * Binds fixture rows from a cursor to list items that can open a team screen, add a reminder, or
 * reload a live update. bindView reads the row's values into final locals that its click listeners
 * capture. The team logos start TeamActivity only while the static TeamActivity.firstLevel flag is
 * set. The reminder button opens ReminderFragment unless has_alert is non-zero, and the reload
 * button runs LiveUpdateAsyncTask. Which buttons are shown depends on the url column and on the
 * match time compared with the adapter's creation time.
 */
package com.syvovik.app1.controller;

import android.content.Context;
import android.content.Intent;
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
import com.syvovik.app1.view.TeamActivity;

import java.util.Calendar;

public class FixtureListAdapter extends CursorAdapter{
    /**
     * Cast from the constructor's context in init, so the adapter must be built with a
     * FragmentActivity; its fragment manager hosts the reminder dialog.
     */
    FragmentActivity mContext;
    LayoutInflater mInflater;
    Resources mResources;
    /**
     * Stamped once at construction, so a match that starts while the list is shown keeps its
     * reminder button until a new adapter is built.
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
        ViewHolder holder = (ViewHolder)view.getTag();

        // Each value is final so the listeners below can capture it; listeners are replaced on
        // every bind, so a recycled row acts on the row it now shows.
        final long matchDateInMilliSec = getLongFromTableRow(cursor, "date_time");
        final String url=getStringFromTableRow(cursor, "url");
        final Integer team1_id=getIntFromTableRow(cursor, "team_1_id");
        final Integer team2_id=getIntFromTableRow(cursor, "team_2_id");
        final String matchId=getStringFromTableRow(cursor, "matchid");

        setTextToTextView(holder.matchDate, "date", cursor);
        setTextToTextView(holder.matchTime, "time", cursor);
        setTextToTextView(holder.match_part_of, "part_of", cursor);
        setTextToTextView(holder.matchVenue, "place", cursor);
        setTextToTextView(holder.matchResult, "result", cursor);
        setTextToTextView(holder.matchPrediction, "prediction", cursor);
        setTextToTextView(holder.matchComments, "comments", cursor);
        setTextToTextView(holder.matchLiveUpdate, "live_update", cursor);

       final String match_between =cursor.getString(cursor.getColumnIndex("team_1_name"))+" v/s "
                +cursor.getString(cursor.getColumnIndex("team_2_name"));
        setTextToTextView(holder.matchBetween, match_between);

        setImageToImageView(holder.team1_logo, "team_1_logo", cursor, context);
        setImageToImageView(holder.team2_logo, "team_2_logo", cursor, context);


        final int fixtureId=getIntFromTableRow(cursor, "fixture_id");
        // Read at bind time, so after a reminder is added the button keeps the old value until the
        // row is bound again from a fresh cursor.
        final int hasAlert=getIntFromTableRow(cursor, "has_alert");

        holder.team1_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the team screen only from the first level
                if(TeamActivity.firstLevel) {
                    // The static flag is cleared before launching; TournamentActivity sets it
                    // back when it resumes.
                    TeamActivity.firstLevel = false;
                    Intent intent = new Intent(mContext.getBaseContext(), TeamActivity.class);
                    intent.putExtra("team_id", team1_id);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.team2_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the team screen only from the first level, as for team 1
                if(TeamActivity.firstLevel) {
                    TeamActivity.firstLevel = false;
                    Intent intent = new Intent(mContext, TeamActivity.class);
                    intent.putExtra("team_id",team2_id);
                    mContext.startActivity(intent);
                }
            }
        });
        // The reminder button is hidden when url is non-blank or the match time is before the
        // adapter's creation time. For example, a row with an empty url and a match an hour after
        // creation shows the button.
        if((url != null && !url.trim().isEmpty()) || matchDateInMilliSec<mCurrentDateTime ){
            holder.matchReminderButton.setVisibility(View.GONE);
        }
        else{
            holder.matchReminderButton.setVisibility(View.VISIBLE);
        }
        holder.matchReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.logE("alert is initiated : " + match_between);
                // 0 opens the reminder dialog, tagged "reminder_dialog"; any other value only
                // shows a toast.
                if (hasAlert == 0) {
                    ReminderFragment reminderFragment = ReminderFragment.newInstance(fixtureId, matchDateInMilliSec, -1);
                    reminderFragment.show(mContext.getSupportFragmentManager(), "reminder_dialog");
                } else {
                    Util.showToast(context, R.string.reminder_already_exist_message);
                }
            }
        });
        // Shown exactly when url is non-blank, the opposite of one half of the reminder test
        // above, so a row never shows both the reload and reminder buttons.
        if((url != null && !url.trim().isEmpty()) ){
            holder.reloadButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.reloadButton.setVisibility(View.GONE);
        }
        // The listener is attached even while the button is hidden; it is reached only through a
        // visible button.
        holder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               LiveUpdateAsyncTask liveUpdateAsyncTask=new LiveUpdateAsyncTask(mContext);
                // The arguments go to the task in this order: context, fixture id, url, match id.
                liveUpdateAsyncTask.execute(mContext, fixtureId, url, matchId);

            }
        });
    }

   public String getStringFromTableRow( Cursor cursor,String colName){
       return cursor.getString(cursor.getColumnIndex(colName));
    }
    public int getIntFromTableRow( Cursor cursor,String colName){
        return cursor.getInt(cursor.getColumnIndex(colName));
    }
    public long getLongFromTableRow( Cursor cursor,String colName){
        return cursor.getLong(cursor.getColumnIndex(colName));
    }

    /**
     * Blank or whitespace-only values hide the view. The five listed view ids wrap the value in
     * their string resource's format, and any other view shows the raw value.
     */
    public void setTextToTextView(TextView textView,String colName,Cursor cursor){
        String value=cursor.getString(cursor.getColumnIndex(colName));
        int viewId=textView.getId();
        if(value != null && value.trim().length()>0 && !value.trim().isEmpty()) {
            String text=value;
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
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
        else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the column version, this does not trim, so whitespace-only text stays visible.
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
     * The column must be non-null, because its length is read before any check.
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
        // Reset on every bind, so any row without a loaded logo falls back to the team_logo
        // drawable.
        iconView.setDefaultImageResId(R.drawable.team_logo);
    }


    /**
     * Caches the row's views once per inflated layout; fixture_reminder is the add-reminder button
     * here and fixture_sync is the reload button.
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
        View reloadButton;
        View matchReminderButton;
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
            matchReminderButton=view.findViewById(R.id.fixture_reminder);
            reloadButton =view.findViewById(R.id.fixture_sync);
            team1_logo=(CircularNetworkImageView) view.findViewById(R.id.fixture_team1_logo);
            team2_logo=(CircularNetworkImageView) view.findViewById(R.id.fixture_team2_logo);

        }
    }
}
