/*
 * Lists the fixture rows whose matchid is above zero, loaded through a CursorLoader on the fixture
 * content URI and bound by a FixtureListAdapter. onCreate reads the optional team and fixture ids
 * and starts the loader. onViewCreated attaches the adapter and sets mShouldScroll. Each
 * onLoadFinished swaps in the new cursor and asks scrollListView to move to one row. The flag is
 * cleared after a scroll runs and on pause, so later reloads leave the list where it is until the
 * view is created again. The host activity must implement LiveMatchesFragmentInteractionListener,
 * or onAttach throws.
 */
package com.syvovik.app1.view;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.FixtureListAdapter;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * A simple {@link ListFragment} subclass. Use the
 * {@link LiveMatchesListFragments#newInstance} factory method to create an instance
 * of this fragment.
 * 
 */
public class LiveMatchesListFragments extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private LiveMatchesFragmentInteractionListener mListener;
	/**
	 * Registered with the activity's loader manager, so it must differ from the ids of other
	 * fragments in the same activity: FixturesListFragment uses 400 and PlayerListFragment uses
	 * 100.
	 */
	private static final int LOADER_ID = 500;
	private FixtureListAdapter mCursorAdapter;
	protected int mParam_Team_Id = -1;
	/**
	 * -1 means no fixture was given, so the scroll target becomes the current date's row.
	 */
	private int mFixtureID = -1;
	/**
	 * True from onViewCreated until a scroll has run or the fragment pauses.
	 */
	private boolean mShouldScroll = false;

	/**
	 * Set in onCreate, which runs before onCreateView reads it for the empty message.
	 */
	public Resources mResources;

	public LiveMatchesListFragments() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment
	 * for one team.
	 * 
	 * @param teamID id of the team
	 * @return A new instance of fragment LiveMatchesListFragments.
	 */

	public static LiveMatchesListFragments newInstanceForTeam(int teamID) {
		LiveMatchesListFragments fragment = new LiveMatchesListFragments();
		Bundle args = new Bundle();
		args.putInt("team_id", teamID);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * With a fixture id, the scroll target is that fixture's position as looked up by
	 * SchedulerDAO.
	 */
	public static LiveMatchesListFragments newInstance(int teamID, int fixtureID) {
		LiveMatchesListFragments fragment = new LiveMatchesListFragments();
		Bundle args = new Bundle();
		args.putInt("team_id", teamID);
		args.putInt("fixture_id", fixtureID);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing team_id reads as 0 here, because getInt without a default returns 0.
		if (getArguments() != null) {
			// newInstanceForTeam sets no fixture id, so mFixtureID stays -1.
			mParam_Team_Id = getArguments().getInt("team_id");
			// Required Fixture Id has need to be scrolled
			mFixtureID = getArguments().getInt("fixture_id", -1);
		}
		mResources = getResources();
		// Starts with no cursor; the cursor arrives in onLoadFinished.
		mCursorAdapter = new FixtureListAdapter(getActivity(), null, 0);
		// initLoader reuses an existing loader with this id in the activity, and that loader
		// delivers its current cursor again.
		getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null,
				this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_common_list, null);
		// ListFragment shows the view with android.R.id.empty while the adapter has no rows, so
		// this text appears when no live match is loaded.
		TextView emptyView = (TextView)view.findViewById(android.R.id.empty);
		emptyView.setText(mResources.getString(R.string.live_match_empty_message));
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails when the activity does not implement the interface, and the exception
			// is rethrown with a clearer message.
			mListener = (LiveMatchesFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Util.logV("onViewCreated");
		// The adapter is set here because the list view exists only after the view is created.
		setListAdapter(mCursorAdapter);
		mShouldScroll = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		Util.logV("robin-- onpause");
		mShouldScroll = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		Util.logV("onresume");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
		Util.logV("ondetach");
	}

	private void scrollListView(final Cursor data) {
		// When mCursorAdapter is null this clause is true at once; otherwise the adapter must
		// already hold a cursor.
		if (mShouldScroll && (getListView() != null) && 
				((mCursorAdapter == null) || (mCursorAdapter.getCursor()!=null) )) {
			// The scroll runs on the list view's message queue 50 ms later, not inside the load
			// callback.
			getListView().postDelayed(new Runnable() {

				@Override
				public void run() {
					int position;
					// A given fixture id is looked up by SchedulerDAO; otherwise the position
					// comes from the just-loaded cursor by current date.
					if (mFixtureID != -1) {
						position = SchedulerDAO
								.getScrollPositionForParticularFixture(
										getActivity().getApplicationContext(),
										mFixtureID);
					} else {
						position = SchedulerDAO
								.getScrollPositionForCurrentDate(data);
					}
					getListView().smoothScrollToPosition(position);
					mShouldScroll = false;
				}
			}, 50);

		} else {
			Util.logV(getClass().getName() + " unable to scroll");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The filter is fixed and has no selection arguments. No sort order is given, so rows come
		// in the provider's default order.
		String selection = "matchid > 0 ";
		CursorLoader loader = new CursorLoader(getActivity()
				.getApplicationContext(), Constants.Database.FIXTURE_CONTENT_URI, null,
				selection, null, null);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor does not close the old cursor; the loader owns and closes the cursors it
		// delivers.
		mCursorAdapter.swapCursor(data);
		scrollListView(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference before the loader closes its cursor.
		mCursorAdapter.swapCursor(null);
	}



	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 */
	public interface LiveMatchesFragmentInteractionListener {
		public void onFixtureFragmentInteraction(String uri);
	}

}
