/*
 * Fills each player row of a cursor-backed list: newView inflates a list_item_player row, and
 * bindView writes the cursor's name, matches, runs and wickets columns as text into that row's
 * four TextViews.
 */
package com.syvovik.app1.controller;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovik.app1.R;

/**
 * Binds player rows (name, matches, runs, wickets) under the list_header_players columns.
 */
public class PlayerListAdapter extends CursorAdapter {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater mInflater;

    public PlayerListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself; the parent only lets the
        // layout's own params apply.
        return mInflater.inflate(R.layout.list_item_player, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        setTextToTextView(view, R.id.player_name, cursor, "name");
        setTextToTextView(view, R.id.player_matches, cursor, "matches");
        setTextToTextView(view, R.id.player_runs, cursor, "runs");
        setTextToTextView(view, R.id.player_wickets, cursor, "wickets");
    }

    /**
     * Reads the column as a string whatever its stored type, so counts such as runs show as their
     * digits; the index is looked up by name on every call.
     */
    private void setTextToTextView(View view, int viewId, Cursor cursor, String colName) {
        ((TextView) view.findViewById(viewId)).setText(cursor.getString(cursor.getColumnIndex(colName)));
    }
}
