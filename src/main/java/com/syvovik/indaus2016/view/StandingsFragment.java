/*
 * Lists team standings from the team content URI through a cursor loader and reports a clicked
 * team to the host activity. onCreate builds the adapter with no cursor and starts the loader.
 * onLoadFinished swaps in the loaded cursor and binds the adapter, and onLoaderReset drops the
 * cursor again. onAttach requires the host to implement the nested listener interface and onDetach
 * clears it. A click maps the list position to a cursor row, skipping section headers, and passes
 * that row's team_id to the listener.
 */
package com.syvovik.indaus2016.view;

import android.app.Activity;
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
import com.syvovik.app1.controller.SectionCursorAdapter;
import com.syvovik.app1.controller.TeamStandingAdapter;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

public class StandingsFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Registered with the activity's loader manager rather than the fragment's, so it must differ
     * from other loaders in that activity; TeamsListFragment uses 300.
     */
    private static final int LOADER_ID = 200;

    private static final String REQUEST_TAG = "teams";
    private StandingsFragmentInteractionListener mListener;

    TeamStandingAdapter mCursorAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a null cursor, so the list has no rows until onLoadFinished swaps one in.
        mCursorAdapter = new TeamStandingAdapter(getActivity().getApplicationContext(), null);
        // initLoader reuses a loader already registered under this id, otherwise it calls
        // onCreateLoader.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ListFragment looks for a ListView with id android.R.id.list in this layout.
        View view = inflater.inflate(R.layout.fragment_common_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter may still have no cursor here; the rows appear after the load finishes.
        setListAdapter(mCursorAdapter);


    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host lacks the listener, rather than later on the first
            // click.
            mListener = (StandingsFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the adapter from the list being destroyed; onActivityCreated binds it again when
        // the view is rebuilt.
        setListAdapter(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detachment are ignored.
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView l,
                                android.view.View v,
                                int position,
                                long id) {
        super.onListItemClick(l, v, position, id);

        // Get the item that was clicked
        if (mListener != null) {

            TeamStandingAdapter adapter = ((TeamStandingAdapter) l.getAdapter());
            // A result of NO_CURSOR_POSITION is taken to mean the row has no cursor position, and
            // such rows are never read from the cursor.
            int cursorPosition = adapter.getCursorPositionWithoutSections(position);

            Object selectionObject = adapter.getItem(position);
            Util.logE("on item click :  " + position + " selection object  ; " + selectionObject);
            // Section header rows are only logged and map to no team.
            if (adapter.isSection(position) && selectionObject != null) {
                Util.logE("on item click inside if :  " + selectionObject);

            } else if (cursorPosition != SectionCursorAdapter.NO_CURSOR_POSITION) {
                Util.logE("on item click inside else if :cursorPosition :  " + cursorPosition + " list position : " + position);
                Cursor cursor = adapter.getCursor();
                // Moves the adapter's own cursor to the data row; getColumnIndex returns -1 if no
                // team_id column is present.
                cursor.moveToPosition(cursorPosition);
                int team_id = cursor.getInt(cursor.getColumnIndex("team_id"));

                Util.logV("on list item click :" + team_id);

                // The standings list reports through onTeamsListFragmentInteraction, not
                // onStandingsFragmentInteraction.
                mListener.onTeamsListFragmentInteraction(team_id);
            } else {
                Util.logE("on item click outer else :  " + adapter.getItem(position));
            }
        }

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection asks the provider for every column.
        String[] projection = null;
        // Both columns are cast so they sort as numbers; as text, "9" would sort above "12". Net
        // run rate breaks ties on equal points.
        String sortOrder = "CAST (points as INTEGER)  DESC, CAST (net_runrate as FLOAT) DESC ";
        CursorLoader loader = new CursorLoader(this.getActivity().getApplicationContext(),
                Constants.Database.TEAM_CONTENT_URI, projection, null, null, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Util.logV(" cursor size ;" + data.getCount());

        mCursorAdapter.swapCursor(data);
        // Binding again after the swap makes the list shown even if the adapter was first set with
        // no cursor.
        setListAdapter(mCursorAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the reference to the cursor the loader is about to close.
        mCursorAdapter.swapCursor(null);
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface StandingsFragmentInteractionListener {
        void onStandingsFragmentInteraction(String data);

        void onTeamsListFragmentInteraction(int id);
    }

}
