/*
 * Shows fixtures whose alert column equals the alert-true value, through a CursorLoader over the
 * fixture content URI. onCreate makes the adapter with no cursor and starts the loader, and
 * onViewCreated attaches the adapter to the list. The loader callbacks then swap cursors in and
 * out.
 */
package com.syvovik.app1.view;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvovik.app1.R;
import com.syvovik.app1.controller.FavouriteMatchesListAdapter;
import com.syvovik.app1.util.Constants;

/**
 * Lists the fixtures that have a reminder. The list reloads when a reminder is added or removed.
 */
public class FavouriteMatchesFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Distinct from the other list fragments' loaders on the activity's loader manager.
     */
    private static final int LOADER_ID = 600;
    FavouriteMatchesListAdapter mCursorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCursorAdapter = new FavouriteMatchesListAdapter(getActivity(), null, 0);
        // The loader lives on the activity's loader manager, so its id must differ from other
        // fragments' ids there; initLoader reuses an existing loader with this id.
        getActivity().getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(mCursorAdapter);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = Constants.Database.FIXTURE_HAS_ALERT + " = ?";
        // The flag is passed as a string because selection arguments are bound as strings.
        String[] selectionArgs = {String.valueOf(Constants.Database.ALERT_TRUE)};
        return new CursorLoader(getActivity().getApplicationContext(), Constants.Database.FIXTURE_CONTENT_URI, null,
                selection, selectionArgs, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursorAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the old cursor before the loader closes it, so the list never reads a closed
        // cursor.
        mCursorAdapter.swapCursor(null);
    }
}
