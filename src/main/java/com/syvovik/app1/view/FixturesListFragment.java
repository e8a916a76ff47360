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

import com.syvovik.app1.R;
import com.syvovik.app1.controller.FixtureListAdapter;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

/**
 * A simple {@link ListFragment} subclass. Use the
 * {@link FixturesListFragment#newInstance} factory method to create an instance
 * of this fragment.
 * 
 */
public class FixturesListFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private FixtureFragmentInteractionListener mListener;
	/**
	 * Loaders are registered with the activity's loader manager, so this id must differ from every
	 * other list fragment's loader in the same activity (live matches use 500, players 100).
	 */
	private static final int LOADER_ID = 400;
	private FixtureListAdapter mCursorAdapter;
	/**
	 * -1 means no team filter, and onCreateLoader then loads every fixture.
	 */
	private int mParam_Team_Id = -1;
	private int mFixtureID = -1;
	/**
	 * True only from view creation until the first scroll or a pause, so the list jumps to its
	 * target once per view, not on every reload.
	 */
	private boolean mShouldScroll =  false;

	public Resources mResources;

	public FixturesListFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment
	 * showing the fixtures of one team.
	 * 
	 * @param teamID id of the team
	 * @return A new instance of fragment FixturesListFragment.
	 */

	public static FixturesListFragment newInstanceForTeam(int teamID) {
		FixturesListFragment fragment = new FixturesListFragment();
		Bundle args = new Bundle();
		args.putInt("team_id", teamID);
		fragment.setArguments(args);
		return fragment;
	}

	public static FixturesListFragment newInstance(int teamID, int fixtureID) {
		FixturesListFragment fragment = new FixturesListFragment();
		Bundle args = new Bundle();
		args.putInt("team_id", teamID);
		args.putInt("fixture_id", fixtureID);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// newInstanceForTeam sets no fixture id, so mFixtureID stays -1 and the list scrolls to
			// the current date.
			mParam_Team_Id = getArguments().getInt("team_id");
			// Required Fixture Id has need to be scrolled
			mFixtureID = getArguments().getInt("fixture_id", -1);
		}
		mResources = getResources();
		mCursorAdapter = new FixtureListAdapter(getActivity(), null, 0);
		// The adapter is created with no cursor, so onLoadFinished can swap into it even before
		// the list view exists.
		getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null,
				this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_common_list, null);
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
			// Fails at attach time if the host activity does not implement the listener.
			mListener = (FixtureFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Util.logV("onViewCreated");
		// The adapter is attached here because the list view only exists after onCreateView.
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

	/**
	 * Scrolls to the requested fixture, or to today's row in the loaded cursor when no fixture id
	 * is set. It only runs while mShouldScroll is set and the adapter already holds a cursor.
	 */
	private void scrollListView(final Cursor data) {
		if (mShouldScroll && (getListView() != null) && ((mCursorAdapter == null) || (mCursorAdapter.getCursor()!=null) )) {
			// Posted with a 50 ms delay so it runs after this callback returns and the list has
			// taken the swapped cursor.
			getListView().postDelayed(new Runnable() {

				@Override
				public void run() {
					int position;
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
					// Cleared so that later reloads keep the user's own scroll position.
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
		String selection = null;
		// Both ids are ints, so plain concatenation needs no quoting. For example, team 7 gives
		// "team_1_id = 7 OR team_2_id = 7", which matches the team on either side.
		if (mParam_Team_Id != -1) {
			selection = "team_1_id = " + mParam_Team_Id + " OR team_2_id = " + mParam_Team_Id;
		}

		CursorLoader loader = new CursorLoader(getActivity()
				.getApplicationContext(), Constants.Database.FIXTURE_CONTENT_URI, null,
				selection, null, null);
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mCursorAdapter.swapCursor(data);
		// Swap first, because the scroll check requires the adapter to hold a cursor already.
		scrollListView(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Releases the cursor before the loader closes it.
		mCursorAdapter.swapCursor(null);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 */
	public interface FixtureFragmentInteractionListener {
		public void onFixtureFragmentInteraction(String uri);

		void addReminderForFixture(long id, String short_name_1, String short_name_2, String match_date_time);
	}

}
