/*
 * Shows fixture rows from the content provider in a list, either all of them or only those where
 * one team plays on either side, and scrolls once to a chosen row after data arrives. onCreate
 * reads the team and fixture ids from the arguments, builds the cursor adapter and starts the
 * loader. onCreateLoader turns the team id into a selection, and onLoadFinished swaps the cursor
 * into the adapter and asks scrollListView to move the list. The mShouldScroll flag is raised in
 * onViewCreated and lowered on pause or after one scroll, so only the first load after the view is
 * created scrolls. The hosting activity has to implement FixtureFragmentInteractionListener or
 * attaching fails.
 */
package com.syvovik.indaus2016.view;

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
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link
 * FixtureFragmentInteractionListener} interface.
 */
public class FixturesListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The loader lives in this fragment's own LoaderManager, so other fragments' ids do not
     * collide with it.
     */
    private static final int LOADER_ID = 400;
    public Resources mResources;
    private FixtureListAdapter mCursorAdapter;
    /**
     * -1 means no team filter: onCreateLoader then passes a null selection and every fixture is
     * loaded.
     */
    private int mParam_Team_Id = -1;
    /**
     * -1 means no target fixture, so scrollListView falls back to the row for the current date.
     */
    private int mFixtureID = -1;
    private FixtureFragmentInteractionListener mListener;
    /**
     * True only between onViewCreated and the first scroll or pause, so later reloads of the same
     * view do not move the list.
     */
    private boolean mShouldScroll = false;


    public FixturesListFragment() {
    }

    /**
     * Stores only a team id, so onCreate leaves mFixtureID at -1 and the list scrolls by date.
     */
    public static FixturesListFragment newInstanceForTeam(int teamID) {
        FixturesListFragment fragment = new FixturesListFragment();
        Bundle args = new Bundle();
        args.putInt("team_id", teamID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstanceForTeam, but also stores a fixture id that scrollListView scrolls to instead
     * of the current date.
     */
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
            // getInt without a default returns 0 when the key is absent, so arguments lacking
            // team_id filter on team 0 rather than showing all fixtures.
            mParam_Team_Id = getArguments().getInt("team_id");
            // Fragments created for a team only carry no fixture id
            mFixtureID = getArguments().getInt("fixture_id", -1);
        }

        mResources = getResources();
        // Starts with no cursor; onLoadFinished supplies one through swapCursor.
        mCursorAdapter = new FixtureListAdapter(getActivity(), null, 0);
        // The fragment's own loader manager, so a second team's fragment in the same activity gets
        // its own loader and selection instead of the first one's.
        getLoaderManager().initLoader(LOADER_ID, null, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_list, null);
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
            // The cast checks that the activity implements the listener; on failure a new
            // ClassCastException naming the activity is thrown.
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
        // The adapter is attached once the view exists, and the flag is raised so the next
        // delivered cursor triggers one scroll.
        setListAdapter(mCursorAdapter);
        mShouldScroll = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        Util.logV("kiran-- onpause");
        // Cleared so a load that finishes while paused, or after resuming, does not move the list;
        // only a new view sets it again.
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
     * Scrolls at most once per view: it proceeds only when the flag is set, a list view exists and
     * the adapter holds a cursor. It then posts the scroll to the list view, so it runs on the UI
     * thread 50 ms later, after swapCursor has returned.
     */
    private void scrollListView(final Cursor data) {

        if (mShouldScroll && getListView() != null && (mCursorAdapter == null || mCursorAdapter.getCursor() != null)) {

            getListView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position;
                    // A fixture id passed through newInstance takes priority and its position is
                    // looked up in the database by id. Otherwise the position for today's date is
                    // derived from the loaded cursor.
                    if (mFixtureID != -1) {
                        position = SchedulerDAO.getScrollPositionForParticularFixture(getActivity()
                                .getApplicationContext(), mFixtureID);
                    } else {
                        position = SchedulerDAO.getScrollPositionForCurrentDate(data);
                    }
                    getListView().smoothScrollToPosition(position);
                    // Cleared inside the runnable so a later load does not scroll again.
                    mShouldScroll = false;
                }
            }, 50);
        } else {
            Util.logV(this.getClass().getName() + " unable to scroll");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        String selection = null;
        if (mParam_Team_Id != -1) {
            // For team 7 this yields "team_1_id = 7 OR team_2_id = 7", matching fixtures where the
            // team is on either side.
            selection = "team_1_id = " + mParam_Team_Id + " OR team_2_id = " + mParam_Team_Id;
        }

        CursorLoader loader = new CursorLoader(getActivity().getApplicationContext(),
                Constants.Database.FIXTURE_CONTENT_URI, null, selection, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the previous cursor; the loader owns its cursors and closes
        // them.
        mCursorAdapter.swapCursor(data);
        scrollListView(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference to the loader's cursor before the loader closes it.
        mCursorAdapter.swapCursor(null);
    }

    /**
     * Callbacks the hosting activity must provide; onAttach enforces this with a cast.
     */
    public interface FixtureFragmentInteractionListener {

        public void onFixtureFragmentInteraction(String status);

        public void addReminderForFixture(long time, String teamOne, String teamTwo, String message);
    }


}
