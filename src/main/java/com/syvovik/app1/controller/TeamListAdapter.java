/*
 * Shows teams grouped under pool headers. Each row's pool_name string is its section, and headers
 * show that name in list_header_standings. Item rows show the team name and a logo loaded through
 * NetworkHandler's image loader, with the team_logo drawable as default.
 */
package com.syvovik.app1.controller;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.view.CircularNetworkImageView;

/**
 * Sectioned adapter showing the teams' logos and names grouped by pool.
 */
public class TeamListAdapter extends SectionCursorAdapter {

    public TeamListAdapter(Context context, Cursor c) {
        // Flags 0 asks CursorAdapter for neither auto-requery nor a content observer.
        super(context, c, 0);
    }

    @Override
    protected Object getSectionFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("pool_name"));
    }

    @Override
    protected View newSectionView(Context context, Object section, ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.list_header_standings, parent, false);
    }

    @Override
    protected void bindSectionView(View convertView, Context context, int position, Object section) {
        ((TextView) convertView.findViewById(R.id.header_title)).setText((String) section);
    }

    @Override
    protected View newItemView(Context context, Cursor cursor, ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.list_item_team, parent, false);
    }

    @Override
    protected void bindItemView(View convertView, Context context, Cursor cursor) {
        ((TextView) convertView.findViewById(R.id.team_name)).setText(cursor.getString(cursor.getColumnIndex("name")));
        CircularNetworkImageView teamLogo = (CircularNetworkImageView) convertView.findViewById(R.id.team_logo);
        String iconUrl = cursor.getString(cursor.getColumnIndex("logo"));
        // The logo column must not be null, since length() is called on it. An empty string clears
        // any URL left on a recycled row, so the default image shows instead.
        if (iconUrl.length() > 0) {
            teamLogo.setImageUrl(iconUrl, NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader());
        } else {
            teamLogo.setImageUrl(null, null);
        }
        teamLogo.setDefaultImageResId(R.drawable.team_logo);
    }
}
