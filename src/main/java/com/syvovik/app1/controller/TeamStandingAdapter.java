/*
 * Shows standings as header rows labelled with each pool_name value, followed by team rows holding
 * the team's stats and logo. The section hooks build and fill the header views, and the item hooks
 * build and fill the team rows. Both kinds of row cache their child views in a holder stored in
 * the view tag, so the bind methods only read the tag. Logos load through the shared
 * NetworkHandler image loader.
 */
package com.syvovik.app1.controller;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.syvovik.app1.R;

/**
 * Sectioned adapter showing team standings grouped by pool.
 */
public class TeamStandingAdapter extends SectionCursorAdapter {

	public TeamStandingAdapter(Context context, Cursor c) {
		super(context, c, 0);
	}

	@Override
	protected Object getSectionFromCursor(Cursor cursor) {
		// bindSectionView casts its section to String, so this must stay a String value.
		// getColumnIndex gives -1 if the cursor lacks pool_name.
		return cursor.getString(cursor
				.getColumnIndex("pool_name"));
	}

	@Override
	protected View newSectionView(Context context, Object section, ViewGroup parent) {
		View convertView = getLayoutInflater().inflate(R.layout.list_header_standings, parent, false);
		HeaderViewHolder viewHolder = new HeaderViewHolder(convertView);
		convertView.setTag(viewHolder);

		return convertView;
	}

	@Override
	protected void bindSectionView(View convertView, Context context, int position, Object section) {
		HeaderViewHolder viewHolder = (HeaderViewHolder) convertView.getTag();
		viewHolder.poolName.setText((String) section);
	}

	@Override
	protected View newItemView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot false lets the list attach the row itself while the row still takes the
		// parent's layout params.
		View convertView = getLayoutInflater().inflate(R.layout.list_item_standings, parent, false);
		ViewHolder viewHolder = new ViewHolder(convertView);
		convertView.setTag(viewHolder);
		return convertView;
	}

	@Override
	protected void bindItemView(View convertView, Context context, Cursor cursor) {
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		
		// Each stat is read with getString, so numeric columns appear in their text form.
		viewHolder.teamName.setText(cursor.getString(cursor
				.getColumnIndex("name")));

		viewHolder.matchesPlayed.setText(cursor.getString(cursor
				.getColumnIndex("played")));

		viewHolder.matchesWon.setText(cursor.getString(cursor
				.getColumnIndex("won")));

		viewHolder.matchesLost.setText(cursor.getString(cursor
				.getColumnIndex("lost")));

		viewHolder.matchesNoResult.setText(cursor.getString(cursor
				.getColumnIndex("no_result")));

		viewHolder.teamPoints.setText(cursor.getString(cursor
				.getColumnIndex("points")));

		viewHolder.teamNetRunrate.setText(cursor.getString(cursor
				.getColumnIndex("net_runrate")));

		String icon_url = cursor.getString(cursor
				.getColumnIndex("logo"));

		// Only a non-empty logo url starts a load, and the logo column must not be null. An empty
		// one clears the url a recycled row had.
		if(icon_url.length() > 0) {
			// Looked up on every bind, but getInstance hands back the one shared handler, so all
			// rows use one image cache.
			ImageLoader imageLoader = NetworkHandler.getInstance(context.getApplicationContext()).getImageLoader();
			viewHolder.teamLogo.setImageUrl(icon_url, imageLoader);
		} else {
			viewHolder.teamLogo.setImageUrl(null, null);
		}
		
		// set fall back image in case the team logo not downloaded.
		viewHolder.teamLogo.setDefaultImageResId(R.drawable.team_logo);
	}

	@Override
	protected int getMaxIndexerLength() {
		return 1;
	}

	/**
	 * Static, so a holder keeps no reference to the adapter. Its lookups run once per inflated row
	 * rather than on every bind.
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

		private ViewHolder(View convertView) {
			teamName = (TextView) convertView.findViewById(R.id.team_name);
			matchesPlayed = (TextView) convertView
					.findViewById(R.id.team_matches);
			matchesWon = (TextView) convertView.findViewById(R.id.team_won);
			matchesLost = (TextView) convertView.findViewById(R.id.team_loss);
			matchesNoResult = (TextView) convertView.findViewById(R.id.team_no_result);
			teamPoints = (TextView) convertView.findViewById(R.id.team_points);
			teamNetRunrate = (TextView) convertView
					.findViewById(R.id.team_net_run_rate);
			// The cast requires team_logo in list_item_standings to be a NetworkImageView, or
			// holder creation throws ClassCastException.
			teamLogo = (NetworkImageView) convertView
					.findViewById(R.id.team_logo);

		}
	}
	
	/**
	 * Caches the title view of a header row, created in newSectionView and read in
	 * bindSectionView.
	 */
	private static class HeaderViewHolder {

		TextView poolName;

		HeaderViewHolder(View contentView) {
			poolName = (TextView) contentView.findViewById(R.id.header_title);
		}
	}

}
