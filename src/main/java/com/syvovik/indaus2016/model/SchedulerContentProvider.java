/*
 * Exposes the four tables of SchedulerDBOpenHelper (teams, players, fixtures, reminders) through
 * content URIs under one authority. Each call first matches the URI with mUriMatcher: a bare path
 * means the whole table, and a path ending in a number means the row whose _id equals that number.
 * insert, update and delete write through the helper's writable database and send change
 * notifications on the ContentResolver, while query returns a cursor that watches the requested
 * URI. Any URI the matcher does not know ends in UnsupportedOperationException, and so does an
 * insert into an id path.
 */
package com.syvovik.indaus2016.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.syvovik.app1.util.Util;

public class SchedulerContentProvider extends ContentProvider {
    /**
     * Match codes returned by mUriMatcher: each odd code stands for a whole table, and the even
     * code after it stands for the same table with a numeric row id.
     */
    public static final int TEAMS = 1;
    public static final int TEAMS_ID = 2;
    public static final int PLAYERS = 3;
    public static final int PLAYERS_ID = 4;

    public static final int FIXTURE = 5;
    public static final int FIXTURE_ID = 6;

    public static final int REMINDER = 7;
    public static final int REMINDER_ID = 8;


    /**
     * Set in onCreate, and every operation reaches the database through it, so no other method
     * here can run before onCreate has.
     */
    SchedulerDBOpenHelper mHelper;
    /**
     * -1 is the code returned for a URI that fits no pattern, which sends every switch below to
     * its default branch.
     */
    static final UriMatcher mUriMatcher = new UriMatcher ( -1 );

    static {
        // The "#" in the id patterns matches only a numeric segment, so teams/7 gives TEAMS_ID
        // while teams/abc matches nothing.
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "teams" ,
                TEAMS );
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "teams/#" ,
                TEAMS_ID );

        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "players" ,
                PLAYERS );
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "players/#" ,
                PLAYERS_ID );

        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "fixtures" ,
                FIXTURE );
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "fixtures/#" ,
                FIXTURE_ID );
        // The URI path is plural, but it is served by SchedulerDBOpenHelper.TABLE_REMINDER, whose
        // name is "reminder".
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "reminders" ,
                REMINDER );
        mUriMatcher.addURI ( "com.syvovik.indaus2016.provider" ,
                "reminders/#" ,
                REMINDER_ID );
    }

    @Override
    public boolean onCreate() {
        // The helper's constructor already opens the database, and that creates the tables on
        // first use.
        mHelper = new SchedulerDBOpenHelper ( getContext () );
        // Runs the create scripts again on the open database. The teams, players and reminder
        // tables use "if not exists" and keep their rows, but the fixtures script drops that table
        // first, so fixtures are empty after each provider creation.
        mHelper.onCreate ( mHelper.mDatabase );
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the four table codes are handled; an id URI such as teams/7 falls to default and
        // throws.
        int uriType = mUriMatcher.match ( uri );
        SQLiteDatabase db = mHelper.getWritableDatabase ();
        long id = -1;
        switch ( uriType ) {
            case TEAMS: {
                // CONFLICT_REPLACE works together with UNIQUE (team_id) ON CONFLICT REPLACE.
                // Inserting a team_id that is already stored deletes the old row and keeps the new
                // one, which gets a fresh _id unless values supply one. Other failures make the
                // call return -1.
                id = db.insertWithOnConflict ( SchedulerDBOpenHelper.TABLE_TEAMS ,
                        null ,
                        values ,
                        SQLiteDatabase.CONFLICT_REPLACE );
                // For a new row 12 this returns the table URI with /12 appended; getUriForId
                // throws if the insert returned -1.
                return getUriForId ( id ,
                        uri );
            }
            case PLAYERS:

                // Same replace rule, keyed on player_id.
                id = db.insertWithOnConflict ( SchedulerDBOpenHelper.TABLE_PLAYERS ,
                        null ,
                        values ,
                        SQLiteDatabase.CONFLICT_REPLACE );
                return getUriForId ( id ,
                        uri );
            case FIXTURE:

                // Same replace rule, keyed on fixture_id.
                id = db.insertWithOnConflict ( SchedulerDBOpenHelper.TABLE_FIXTURES ,
                        null ,
                        values ,
                        SQLiteDatabase.CONFLICT_REPLACE );
                return getUriForId ( id ,
                        uri );
            case REMINDER:

                // Keyed on fixture_id here too, so a second reminder for the same fixture replaces
                // the first.
                id = db.insertWithOnConflict ( SchedulerDBOpenHelper.TABLE_REMINDER,
                        null ,
                        values ,
                        SQLiteDatabase.CONFLICT_REPLACE );
                return getUriForId ( id ,
                        uri );

            default: {
                throw new UnsupportedOperationException ( "Not yet implemented" );
            }

        }
    }

    @Override
    public int delete(Uri uri,
                      String selection,
                      String[] selectionArgs) {
        int uriType = mUriMatcher.match ( uri );
        SQLiteDatabase db = mHelper.getWritableDatabase ();
        int rowsDeleted = 0;
        switch ( uriType ) {

            case TEAMS:
                // With a null or empty selection there is no WHERE clause, and every row of the
                // table is removed.
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_TEAMS ,
                        selection ,
                        selectionArgs );
                break;
            case TEAMS_ID:
                String id = uri.getLastPathSegment ();
                // The id is written into the text and ANDed with the caller's clause.
                // selectionArgs bind only the caller's "?" marks; for example, teams/7 with "name
                // = ?" gives "_id = 7 AND (name = ?)".
                String where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_TEAMS ,
                        where ,
                        selectionArgs );
                break;
            case PLAYERS:
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_PLAYERS ,
                        selection ,
                        selectionArgs );
                break;
            case PLAYERS_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_PLAYERS ,
                        where ,
                        selectionArgs );
                break;
            case FIXTURE:
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_FIXTURES ,
                        selection ,
                        selectionArgs );
                break;
            case FIXTURE_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_FIXTURES ,
                        where ,
                        selectionArgs );
                break;
            case REMINDER:
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_REMINDER,
                        selection ,
                        selectionArgs );
                break;
            case REMINDER_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsDeleted = db.delete ( SchedulerDBOpenHelper.TABLE_REMINDER,
                        where ,
                        selectionArgs );
                break;
            default:
                throw new UnsupportedOperationException ( "Not yet implemented" );
        }

        // Observers hear of the delete only when at least one row went away. The notification uses
        // the URI as given, so a delete through teams/7 announces teams/7.
        if ( rowsDeleted > 0 ) {
            getContext ().getContentResolver ().notifyChange ( uri ,
                    null );
        }

        return rowsDeleted;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {
        SQLiteDatabase db = mHelper.getReadableDatabase ();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder ();

        // Id URIs add "_id = n" through appendWhere, and the builder joins the caller's selection
        // to it with AND. For example, players/3 with "team_id = ?" reads rows where _id = 3 and
        // team_id = ?.
        switch ( mUriMatcher.match ( uri ) ) {
            case PLAYERS:

                builder.setTables ( SchedulerDBOpenHelper.TABLE_PLAYERS );
                break;
            case PLAYERS_ID:

                builder.setTables ( SchedulerDBOpenHelper.TABLE_PLAYERS );
                builder.appendWhere ( SchedulerDBOpenHelper.COLUMN_ID
                        + " = "
                        + uri.getLastPathSegment () );
                break;
            case TEAMS:

                builder.setTables ( SchedulerDBOpenHelper.TABLE_TEAMS );
                break;
            case TEAMS_ID:
                builder.setTables ( SchedulerDBOpenHelper.TABLE_TEAMS );
                builder.appendWhere ( SchedulerDBOpenHelper.COLUMN_ID
                        + " = "
                        + uri.getLastPathSegment () );
                break;
            case FIXTURE:
                builder.setTables ( SchedulerDBOpenHelper.TABLE_FIXTURES );
                break;
            case FIXTURE_ID:
                builder.setTables ( SchedulerDBOpenHelper.TABLE_FIXTURES );
                builder.appendWhere ( SchedulerDBOpenHelper.COLUMN_ID
                        + " = "
                        + uri.getLastPathSegment () );
                break;
            case REMINDER:
                builder.setTables ( SchedulerDBOpenHelper.TABLE_REMINDER );
                break;
            case REMINDER_ID:
                builder.setTables ( SchedulerDBOpenHelper.TABLE_REMINDER );
                builder.appendWhere ( SchedulerDBOpenHelper.COLUMN_ID
                        + " = "
                        + uri.getLastPathSegment () );
                break;
            default:
                throw new UnsupportedOperationException ( "Not yet implemented" );
        }
        // The two nulls leave out GROUP BY and HAVING; selectionArgs bind only the "?" marks in
        // the caller's selection.
        Cursor cursor = builder.query ( db ,
                projection ,
                selection ,
                selectionArgs ,
                null ,
                null ,
                sortOrder );
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri ( getContext ().getContentResolver () ,
                uri );
        // The cursor watches the requested URI, so an update or delete that notifies that same URI
        // marks it as changed.
        return cursor;
    }

    @Override
    public int update(Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectionArgs) {
        int uriType = mUriMatcher.match ( uri );
        SQLiteDatabase db = mHelper.getWritableDatabase ();
        int rowsUpdated = 0;

        // Unlike insert, both table and id URIs are accepted here. Id URIs limit the update to _id
        // = n and AND the caller's selection onto that, as delete does.
        switch ( uriType ) {
            case TEAMS_ID:
                String id = uri.getLastPathSegment ();
                String where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_TEAMS ,
                        values ,
                        where ,
                        selectionArgs );
                break;
            case TEAMS:
                // A null selection updates every row of teams.
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_TEAMS ,
                        values ,
                        selection ,
                        selectionArgs );
                break;
            case PLAYERS:
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_PLAYERS ,
                        values ,
                        selection ,
                        selectionArgs );
                break;
            case PLAYERS_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_PLAYERS ,
                        values ,
                        where ,
                        selectionArgs );
                break;
            case FIXTURE:
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_FIXTURES ,
                        values ,
                        selection ,
                        selectionArgs );
                break;
            case FIXTURE_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_FIXTURES ,
                        values ,
                        where ,
                        selectionArgs );
                break;
            case REMINDER:
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_REMINDER,
                        values ,
                        selection ,
                        selectionArgs );
                break;
            case REMINDER_ID:
                id = uri.getLastPathSegment ();
                where = SchedulerDBOpenHelper.COLUMN_ID + " = " + id;
                if ( !TextUtils.isEmpty ( selection ) ) {
                    where += " AND (" + selection + ")";
                }
                rowsUpdated = db.update ( SchedulerDBOpenHelper.TABLE_REMINDER,
                        values ,
                        where ,
                        selectionArgs );
                break;
            default:
                throw new UnsupportedOperationException ( "Not yet implemented" );
        }

        // Only a nonzero count triggers notifyChange, so an update that matched no row does not
        // disturb observers.
        if ( rowsUpdated > 0 ) {
            getContext ().getContentResolver ().notifyChange ( uri ,
                    null );
        }

        return rowsUpdated;
    }

    /**
     * Turns the row id from insertWithOnConflict into an item URI. A positive id is appended to
     * the URI and announced; any other value, such as -1 on failure, is logged and thrown as
     * SQLException.
     */
    private Uri getUriForId(long id,
                            Uri uri) {
        if ( id > 0 ) {
            Uri itemUri = ContentUris.withAppendedId ( uri ,
                    id );
            // The change is announced on the item URI, such as teams/12, not on the table URI the
            // caller passed.
            getContext ().getContentResolver ().notifyChange ( itemUri ,
                    null );

            return itemUri;
        }

        Util.logV ( "getUriForId : uri : " + uri + " id : " + id );
        throw new SQLException ( "Problem while inserting into uri: " + uri);
    }
}
