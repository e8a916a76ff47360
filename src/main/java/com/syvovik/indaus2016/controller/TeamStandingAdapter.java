/*
 * Shows team standings grouped into sections, one header per pool, using a SectionCursorAdapter
 * subclass. getSectionFromCursor gives each row's pool name, which the base class hands back to
 * bindSectionView as the header text. Item rows show the team's statistics as strings and its logo
 * through the NetworkHandler image loader. Both row kinds cache their child views in a holder
 * stored as the view's tag.
 */
package com.syvovik.indaus2016.controller;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.syvovik.app1.R;
import com.syvovik.app1.controller.SectionCursorAdapter;
import com.syvovik.app1.controller.NetworkHandler;

public class TeamStandingAdapter extends SectionCursorAdapter {
public TeamStandingAdapter(Context context, Cursor c) {
    super(context, c, 0);
}

@Override
protected Object getSectionFromCursor(Cursor cursor) {
    // The returned String is the object that bindSectionView later casts back to String.
    String group = cursor.getString(cursor.getColumnIndex("pool_name"));
    return group;
}

@Override
protected View newSectionView(Context context, Object item, ViewGroup parent) {
    View view = getLayoutInflater().inflate(R.layout.list_header_standings, parent, false);
    HeaderViewHolder holder = new HeaderViewHolder(view);
    // bindSectionView reads this holder from the tag instead of looking up the title view again.
    view.setTag(holder);
    return view;
}

@Override
protected void bindSectionView(View view, Context context, int position, Object item) {
    HeaderViewHolder holder = (HeaderViewHolder) view.getTag();
    holder.poolName.setText((String) item);
}

@Override
protected View newItemView(Context context, Cursor cursor, ViewGroup parent) {
    View view = getLayoutInflater().inflate(R.layout.list_item_standings, parent, false);
    ViewHolder holder = new ViewHolder(view);
    view.setTag(holder);
    return view;
}

@Override
protected void bindItemView(View view, Context context, Cursor cursor) {
    ViewHolder holder = (ViewHolder) view.getTag();
    // All statistics are read with getString, so numeric columns are shown in their string form
    // without any formatting.
    holder.teamName.setText(cursor.getString(cursor.getColumnIndex("name")));
    holder.matchesPlayed.setText(cursor.getString(cursor.getColumnIndex("played")));
    holder.matchesWon.setText(cursor.getString(cursor.getColumnIndex("won")));
    holder.matchesLost.setText(cursor.getString(cursor.getColumnIndex("lost")));

    holder.matchesNoResult.setText(cursor.getString(cursor.getColumnIndex("no_result")));
    holder.teamPoints.setText(cursor.getString(cursor.getColumnIndex("points")));
    holder.teamNetRunrate.setText(cursor.getString(cursor.getColumnIndex("net_runrate")));

    String tempUrl = cursor.getString(cursor.getColumnIndex("logo"));
    // A null logo column throws here. An empty one clears the url a recycled row had and shows
    // the default image.
    if (tempUrl.length() > 0) {
        // This imports NetworkHandler from com.syvovik.app1.controller, not the class of that name
        // in this package.
        holder.teamLogo.setImageUrl(tempUrl, NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader());
    } else {
        holder.teamLogo.setImageUrl(null, null);
    }
    // Default logo
    holder.teamLogo.setDefaultImageResId(com.syvovik.indaus2016.R.drawable.team_logo);

}

@Override
protected int getMaxIndexerLength() {
    return 1;
}

/**
 * Static so a cached holder keeps no reference to the adapter.
 */
private static class ViewHolder {
    TextView teamName;
    TextView matchesPlayed;
    TextView matchesWon;
    TextView matchesLost;
    TextView matchesNoResult;
    TextView teamPoints;
    TextView teamNetRunrate;
    NetworkImageView teamLogo;

    private ViewHolder(View view) {
        teamName = (TextView) view.findViewById(R.id.team_name);
        matchesPlayed = (TextView) view.findViewById(R.id.team_matches);
        matchesWon = (TextView) view.findViewById(R.id.team_won);
        matchesLost = (TextView) view.findViewById(R.id.team_loss);
        matchesNoResult = (TextView) view.findViewById(R.id.team_no_result);
        teamPoints = (TextView) view.findViewById(R.id.team_points);
        teamNetRunrate = (TextView) view.findViewById(R.id.team_net_run_rate);
        teamLogo = (NetworkImageView) view.findViewById(R.id.team_logo);
    }
}

private static class HeaderViewHolder {
    TextView poolName;

    HeaderViewHolder(View view) {
        poolName = (TextView) view.findViewById(R.id.header_title);
    }
}
}
