/*
 * Defines and opens the SQLite database "scheduler" with four tables: teams, players, fixtures and
 * reminder. Each table has an autoincrement _id and is made unique on its own outside id column.
 * The constructor opens the writable database at once, so SQLiteOpenHelper runs onCreate on first
 * use, or onUpgrade when DATABASE_VERSION is raised, and the open handle is kept in mDatabase for
 * the provider. onCreate runs the create scripts and drops only fixtures before recreating it.
 * onUpgrade drops all four tables and rebuilds them, so raising the version discards every stored
 * row.
 */
package com.syvovik.indaus2016.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvovik.app1.util.Util;

public class SchedulerDBOpenHelper extends SQLiteOpenHelper {
    /**
     * The open handle taken in the constructor; SchedulerContentProvider passes it back to
     * onCreate.
     */
    SQLiteDatabase mDatabase;
    Context  mContext;

    public static final String DATABASE_NAME    = "scheduler";
    /**
     * The primary key of every table; the provider compares its numeric URI segments with this
     * column.
     */
    public static final String COLUMN_ID     = "_id";
    /**
     * Raising this number makes the next open call onUpgrade, which drops and rebuilds every
     * table.
     */
    public static final int DATABASE_VERSION = 1;


    public static final String TABLE_TEAMS = "teams";
    public static final String TABLE_PLAYERS = "players";
    public static final String TABLE_FIXTURES = "fixtures";
    public static final String TABLE_REMINDER = "reminder";

    public SchedulerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // Opening here means creation or upgrade happens during construction rather than on the
        // first query.
        mDatabase = getWritableDatabase ();
        Util.logV("SchedulerDBOpenHelper constructor");

    }


    /**
     * Counts such as played, won and points are text columns, so ORDER BY on them compares strings
     * and "10" sorts before "9". Because of the UNIQUE clause, a second row with the same team_id
     * replaces the first.
     */
    private static final String CREATE_TABLE_TEAMS = "create table if not exists "
            + TABLE_TEAMS + " ( "
            + COLUMN_ID + " integer primary key autoincrement , "
            + "team_id" + " integer " + " , "
            + "name" + " text " + " , "
            + "logo" + " text " + " , "
            + "played" + " text " + " , "
            + "won" + " text " + " , "
            + "lost" + " text " + " , "
            + "no_result" + " text " + " , "
            + "points" + " text " + " , "
            + "net_runrate" + " text " + " , "
            + "rank" + " text " + " , "
            + "pool_name" + " text " + " , "
            + "pool_id" + " integer " + " , "
            + "UNIQUE" + " (" + "team_id" + ") ON CONFLICT REPLACE "
            + " ) ";

    /**
     * Unique on player_id; team_id is a plain integer column with no foreign key.
     */
    private static final String CREATE_TABLE_PLAYERS_DETAILS = "create table if not exists "
            + TABLE_PLAYERS + " ( "
            + COLUMN_ID + " integer primary key autoincrement , "
            + "player_id" + " integer " + " , "
            + "team_id" + " integer " + " , "
            + "name" + " text " + " , "
            + "photo" + " text " + " , "
            + "matches" + " text "   + ", "
            + "runs" + " text "  + ", "
            + "wickets" + " text "  + ", "
            + "player_type_id" + " integer " + " , "
            + "player_type_name" + " text "   + ", "
            + "player_type_logo" + " text "   + ", "
            + "UNIQUE" + " (" + "player_id" + ") ON CONFLICT REPLACE "
            + ") ";

    /**
     * Despite the CREATE name, this drops fixtures. onCreate runs it just before
     * CREATE_TABLE_FIXTURES_DETAILS1, so each onCreate call leaves an empty fixtures table with
     * the current columns.
     */
    private static final String CREATE_TABLE_FIXTURES_DETAILS = "drop table if exists " + TABLE_FIXTURES ;
    private static final String CREATE_TABLE_FIXTURES_DETAILS1 = "create table if not exists "
            + TABLE_FIXTURES + " ( "
            + COLUMN_ID + " integer primary key autoincrement , "
            + "fixture_id" + " integer " + " , "
            + "date" + " text " + " , "
            + "time" + " text " + " , "
            + "place" + " text "   + ", "
            + "team_1_id" + " integer "   + ", "
            + "team_1_name" + " text "  + ", "
            + "team_1_logo" + " text "  + ", "
            + "team_2_id" + " integer " + " , "
            + "team_2_name" + " text "   + ", "
            + "team_2_logo" + " text "   + ", "
            + "part_of" + " text "   + ", "
            + "result" + " text "   + ", "
            + "prediction" + " text "   + ", "
            + "comments" + " text "   + ", "
            + "date_time" + " integer "   + ", "
            + "has_alert" + " integer DEFAULT 0 "   + ", "
            + "matchid" + " integer "   + ", "
            + "live_update" + " text "   + ", "
            + "UNIQUE" + " (" + "fixture_id" + ") ON CONFLICT REPLACE "
            +   ") ";

    /**
     * Allows one reminder per fixture_id; delete_flag is 1 when an insert leaves it out.
     */
    private static final String CREATE_TABLE_REMINDER_DETAILS = "create table if not exists "
            + TABLE_REMINDER + " ( "
            + COLUMN_ID + " integer primary key autoincrement , "
            + "fixture_id" + " integer " + " , "
            + "reminder_time" + " integer " + " , "
            + "delete_flag" + " integer  DEFAULT 1 "   + ", "
            + "UNIQUE" + " (" + "fixture_id" + ") ON CONFLICT REPLACE "
            + ") ";


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Util.logV("SchedulerDBOpenHelper onCreate");

        String query = CREATE_TABLE_TEAMS;
        sqLiteDatabase.execSQL(query);
        query = CREATE_TABLE_TEAMS;
        sqLiteDatabase.execSQL(query);
        query = CREATE_TABLE_PLAYERS_DETAILS;
        sqLiteDatabase.execSQL(query);
        // The drop must come before the create. In the other order, the "if not exists" create
        // would do nothing and the drop would leave no fixtures table at all.
        sqLiteDatabase.execSQL(CREATE_TABLE_FIXTURES_DETAILS);
        query = CREATE_TABLE_FIXTURES_DETAILS1;
        sqLiteDatabase.execSQL(query);
        query = CREATE_TABLE_REMINDER_DETAILS;
        sqLiteDatabase.execSQL(query);

        upgrade ( sqLiteDatabase );
    }

    private void upgrade(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          int i,
                          int i1) {
        // Runs inside the constructor's getWritableDatabase, before mDatabase is set, so it works on
        // the database it is given.
        sqLiteDatabase.execSQL ( "drop table if exists "
                + TABLE_TEAMS  );
        sqLiteDatabase.execSQL ( "drop table if exists "
                + TABLE_PLAYERS  );
        sqLiteDatabase.execSQL ( "drop table if exists "
                + TABLE_FIXTURES );
        sqLiteDatabase.execSQL ( "drop table if exists "
                + TABLE_REMINDER  );
        onCreate ( sqLiteDatabase );
        upgrade ( sqLiteDatabase );
    }

}
