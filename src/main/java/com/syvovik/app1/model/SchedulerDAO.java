/*
 * Loads JSON feeds of fixtures, teams and players into content-provider tables, adds live-score
 * text to fixtures, and manages match reminders. insertFixturesIntoDB inserts each fixture row,
 * then tries the fixture's score page through updateFixtureFromLiveURL and falls back to
 * updateFixtureFromLiveAPI only when the page gives nothing. Reminder rows share a delete_flag
 * across calls: resetAllTablesData sets it to 1 on every reminder, insertFixturesIntoDB clears it
 * to 0 for fixtures that still have a reminder, and deleteAllMarkedReminders then removes the
 * rest. That order is what lets reminders survive a full data refresh.
 */
package com.syvovik.app1.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchedulerDAO {

	/**
	 * Expects {"data":[...]}. A missing key makes getInt or getString throw JSONException, which
	 * ends the loop while rows inserted so far stay in place. The fixtures table replaces on a
	 * duplicate fixture_id, so loading the same feed again overwrites rows instead of adding new
	 * ones.
	 */
	public static void insertFixturesIntoDB(Context context, String response) throws JSONException, ParseException {

		JSONObject jsonData = new JSONObject(response);
		JSONArray fixtures = jsonData.getJSONArray("data");
		int fixturesCount = fixtures.length();
		for (int i = 0; i < fixturesCount; i++) {

			JSONObject fixture = fixtures.getJSONObject(i);

			ContentValues values = new ContentValues();
			int fixtureId = fixture.getInt("id");
			values.put("fixture_id", fixtureId);

			String fixtureDateString = fixture.getJSONObject("date_time").getString("date");
			// date_time holds epoch milliseconds so getScrollPositionForCurrentDate can compare
			// rows with the current time; date and time hold local-zone text made from the same
			// GMT value.
			values.put("date_time", Util.getDateInMillis(fixtureDateString));

			Date dateInGMT = Util.getGMTDate(fixtureDateString);

			values.put("date", Util.convertToLocalDate(dateInGMT));
			values.put("time", Util.convertToLocalTime(dateInGMT));
			values.put("team_1_id", fixture.getInt("team_1_id"));
			values.put("team_1_name", getStringValueFromJsonObject(fixture, "team_1_name"));
			values.put("team_1_logo", getStringValueFromJsonObject(fixture, "team_1_logo"));
			values.put("team_2_id", fixture.getInt("team_2_id"));
			values.put("team_2_name", getStringValueFromJsonObject(fixture, "team_2_name"));
			values.put("team_2_logo", getStringValueFromJsonObject(fixture, "team_2_logo"));
			values.put("part_of", getStringValueFromJsonObject(fixture, "part_of"));
			values.put("result", getStringValueFromJsonObject(fixture, "result"));
			values.put("prediction", getStringValueFromJsonObject(fixture, "prediction"));
			values.put("place", getStringValueFromJsonObject(fixture, "place"));
			values.put("comments", getStringValueFromJsonObject(fixture, "comments"));
			// Blank or "null" values come back as a single space, so the url column gets " " and
			// the check before updateFixtureFromLiveURL skips it.
			String fixtureLiveScoreUrl = getStringValueFromJsonObject(fixture, "url");
			values.put("url", getStringValueFromJsonObject(fixture, "url"));
			String fixtureLiveAPIUpdate = getStringValueFromJsonObject(fixture, "matchid");
			// The fixture id is read again as text because the live-update methods pass it as the
			// fixture_id = ? argument.
			String liveUpdateID = getStringValueFromJsonObject(fixture, "id");

			// default if no ID is given
			values.put("matchid", fixtureLiveAPIUpdate != null && fixtureLiveAPIUpdate.trim().length() > 0 ? fixtureLiveAPIUpdate : "0");

			// Keep existing reminders of this fixture from being purged.
			boolean hasAlert = isFixtureHasReminder(context, fixtureId);
			if (hasAlert) {
				updateReminderDeleteFlag(context, fixtureId);
			}
			// The replaced row would otherwise fall back to the schema default of 0, losing the
			// alert flag the user set.
			values.put("has_alert", hasAlert);

			// The insert must come first, because both live-update methods only UPDATE an existing
			// row by fixture_id and change nothing when the row is absent.
			Uri uri = context.getContentResolver().insert(Constants.Database.FIXTURE_CONTENT_URI, values);
			Util.logV("Fixture inserted : URI :" + uri);

			boolean isLiveScoreAvailable = false;
			try {

				if (fixtureLiveScoreUrl != null && !fixtureLiveScoreUrl.trim().isEmpty()) {
					isLiveScoreAvailable = updateFixtureFromLiveURL(context, liveUpdateID, fixtureLiveScoreUrl, fixtureLiveAPIUpdate);
				}

				// The " " test excludes the placeholder from getStringValueFromJsonObject, so a
				// fixture with no url and no matchid gets no live_update at all.
				if (!isLiveScoreAvailable && fixtureLiveAPIUpdate != null && !fixtureLiveAPIUpdate.isEmpty() && !fixtureLiveAPIUpdate.equals(" ")) {
					updateFixtureFromLiveAPI(context, liveUpdateID, fixtureLiveAPIUpdate);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Reads the page line by line until the first line containing "<title>", then returns the text
	 * between "<title>" (7 characters) and the first "|" on that line. For example, "<title>IND
	 * 250/3 | Site" gives "IND 250/3 ". If either marker is missing, the whole line is returned.
	 * It returns "" when no title line is read. After a title is found, it waits five seconds
	 * before returning.
	 */
	private static String getLiveScore(Context context, String pageUrl) {

		String result = "";
		BufferedReader br = null;
		try {

			URL url = new URL(pageUrl);
			URLConnection yc = url.openConnection();
			br = new BufferedReader(new InputStreamReader(yc.getInputStream(), "UTF-8"));

			String inputLine;

			while ((inputLine = br.readLine()) != null) {

				if (inputLine.indexOf("<title>") != -1) {
					result = inputLine;
					int startIndex = result.indexOf("<title>");
					int endIndex = result.indexOf("|");
					if (startIndex != -1 && endIndex != -1) {
						result = result.substring(startIndex + 7, endIndex);
					}
					Thread.sleep(5000);
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	// Builds the live update from the live score API
	public static void updateFixtureFromLiveAPI(Context context, String liveUpdateID, String liveAPIID) throws JSONException, ParseException {

		// Every exception is caught and printed here, so one failing fixture does not stop
		// insertFixturesIntoDB from going on to the next.
		try {
			ContentValues values = new ContentValues();

			// This id is matched case-insensitively and writes a fixed message without asking Util
			// for match data.
			if ("AA99".equalsIgnoreCase(liveAPIID)) {
				values.put("live_update", "Match not yet started, stay tuned!");
				String where = "fixture_id = ?";
				context.getContentResolver().update(Constants.Database.FIXTURE_CONTENT_URI, values, where, new String[] { liveUpdateID });
			} else {

				Mchdata.Match m = Util.getLiveUpdate(liveAPIID);
				// A null match leaves any existing live_update unchanged.
				if (m != null) {
					String liveUpdate = composeLiveUpdate(m);
					values.put("live_update", liveUpdate);

					String where = "fixture_id = ?";
					context.getContentResolver().update(Constants.Database.FIXTURE_CONTENT_URI, values, where, new String[] { liveUpdateID });
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Reads the live update from the fixture's score page
	public static boolean updateFixtureFromLiveURL(Context context, String liveUpdateID, String pageUrl, String liveAPIID) throws JSONException, ParseException {
		// Returns true only when the page title text is non-empty and the update ran without an
		// exception. A true result stops insertFixturesIntoDB from also calling the API.
		boolean isLiveScoreAvailable = false;
		String matchStateStr = "";
		try {

			ContentValues values = new ContentValues();
			String liveUpdate = getLiveScore(context, pageUrl);
			if (liveUpdate != null && !liveUpdate.isEmpty()) {
				// Match data is fetched only to add a second-innings score and a final status to
				// the page text; without it the page text is stored alone.
				Mchdata.Match m = Util.getLiveUpdate(liveAPIID);
				if (m != null) {

					// set score if inning is 2

					Mchdata.Match.State state = m.getState();
					if (state != null) {
						Mchdata.Match.Mscr mscr = m.getMscr();
						if (mscr != null) {

							mscr.getBtTm();
							Mchdata.Match.Mscr.BlgTm blgTm = mscr.getBlgTm();

							Byte inngCnt = m.getInngCnt();

							// When the innings count is 2, the bowling team's innings is
							// described, e.g. "AUS scored 180/6 in 20 overs.".
							if (inngCnt == 2) {

								String teamName = blgTm.getSName();
								Mchdata.Match.Mscr.BtTm.Inngs inngs = blgTm.getInngs();
								matchStateStr = teamName + " scored " + inngs.getR() + "/" + inngs.getWkts() + " in " + inngs.getOvrs() + " overs.";
							}

						}
						String curState = state.getMchState();
						// set match status if game is already complete
						if ("complete".equalsIgnoreCase(curState)) {
							// The result status is added only once the match state reads
							// "complete", on its own line.
							matchStateStr = matchStateStr + "\n" + state.getStatus();
						}

					}

				}

				// Stored as page text, a newline, then the state text, which may be empty, leaving
				// just a trailing newline.
				values.put("live_update", liveUpdate + "\n" + matchStateStr);

				String where = "fixture_id = ?";
				context.getContentResolver().update(Constants.Database.FIXTURE_CONTENT_URI, values, where, new String[] { liveUpdateID });
				isLiveScoreAvailable = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isLiveScoreAvailable;
	}

	/**
	 * Uses a count(*) projection, so the provider returns a single row. It returns 0 for an empty
	 * table or when the query fails.
	 */
	public static int getFixtureCount(Context context) throws JSONException, ParseException {

		int count = 0;
		try {
			String[] cols = { "count(*)" };
			Cursor cur = context.getContentResolver().query(Constants.Database.FIXTURE_CONTENT_URI, cols, "", null, null);
			if (cur.moveToFirst()) {
				count = cur.getInt(0);
			}
			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	// Concatenates live score details
	private static String composeLiveUpdate(Mchdata.Match m) {

		// Returns "" when the match has no state. Otherwise it builds, for example, "Match
		// inprogress.IND won the toss and decided bat.IND: 120/2 in 15 overs.", adds the bowling
		// side's score in a second innings, then a newline and the status.
		StringBuffer buff = new StringBuffer();
		Mchdata.Match.State state = m.getState();
		if (state != null) {
			buff.append("Match " + state.getMchState() + ".");

			// set toss winner and decision
			if (state.getTW() != null && !state.getTW().isEmpty()) {
				buff.append(state.getTW() + " won the toss and decided " + state.getDecisn() + ".");
			}

			Mchdata.Match.Mscr mscr = m.getMscr();
			if (mscr != null) {

				Mchdata.Match.Mscr.BtTm btTm = mscr.getBtTm();
				Mchdata.Match.Mscr.BlgTm blgTm = mscr.getBlgTm();

				Byte inngCnt = m.getInngCnt();

				if (btTm != null) {
					String teamName = btTm.getSName();
					Mchdata.Match.Mscr.BtTm.Inngs inngs = btTm.getInngs();
					buff.append(teamName + ": " + inngs.getR() + "/" + inngs.getWkts() + " in " + inngs.getOvrs() + " overs.");
				}

				// set score if inning is 2

				if (inngCnt == 2) {
					String teamName = blgTm.getSName();
					Mchdata.Match.Mscr.BtTm.Inngs inngs = blgTm.getInngs();
					buff.append(" " + teamName + " scored " + inngs.getR() + "/" + inngs.getWkts() + " in " + inngs.getOvrs() + " overs.");
				}

			}

			// set match status
			buff.append("\n" + state.getStatus());
		}

		return buff.toString();
	}

	/**
	 * Each team object carries a nested "players":{"data":[...]} that is inserted after the team
	 * row. The teams table replaces on a duplicate team_id.
	 */
	public static void insertTeamsAndPlayersIntoDB(Context context, String response) throws JSONException {

		JSONObject jsonData = new JSONObject(response);
		JSONArray teams = jsonData.getJSONArray("data");
		int teamCount = teams.length();
		for (int i = 0; i < teamCount; i++) {

			JSONObject team = teams.getJSONObject(i);
			String teamName = team.getString("name");

			// skip if team is to be announced
			if (teamName.trim().equalsIgnoreCase("TBA"))
				continue;

			ContentValues values = new ContentValues();

			int teamId = team.getInt("id");
			int poolId = team.getInt("pool_id");

			values.put("team_id", teamId);
			values.put("name", teamName);
			values.put("logo", team.getString("logo"));
			values.put("played", getStringValueFromJsonObject(team, "m"));
			values.put("won", getStringValueFromJsonObject(team, "w"));
			values.put("lost", getStringValueFromJsonObject(team, "l"));
			values.put("no_result", getStringValueFromJsonObject(team, "nr"));
			values.put("net_runrate", getStringValueFromJsonObject(team, "n-r"));
			values.put("points", getStringValueFromJsonObject(team, "points"));
			values.put("rank", getStringValueFromJsonObject(team, "rank"));
			values.put("pool_name", getStringValueFromJsonObject(team, "pool_name"));
			values.put("pool_id", poolId);

			Uri uri = context.getContentResolver().insert(Constants.Database.TEAM_CONTENT_URI, values);
			Util.logV("team inserted : " + teamName + "pool id : " + poolId+" URI :" + uri);

			insertPlayersIntoDB(context, teamId, team.getJSONObject("players"));

		}
	}

	private static void insertPlayersIntoDB(Context context, int team_id, JSONObject jsonObject) throws JSONException {

		JSONArray players = jsonObject.getJSONArray("data");
		int playerCount = players.length();
		for (int i = 0; i < playerCount; i++) {

			JSONObject player = players.getJSONObject(i);
			ContentValues values = new ContentValues();
			values.put("player_id", player.getInt("id"));
			values.put("team_id", team_id);
			values.put("name", player.getString("name"));
			values.put("photo", player.getString("photo"));
			values.put("matches", getStringValueFromJsonObject(player, "matches"));
			values.put("runs", getStringValueFromJsonObject(player, "runs"));
			values.put("wickets", getStringValueFromJsonObject(player, "wickets"));
			values.put("player_type_name", getStringValueFromJsonObject(player, "player_type_name"));
			values.put("player_type_logo", getStringValueFromJsonObject(player, "player_type_logo"));

			// A blank id becomes " " and trims to "", which is stored as -1. Non-numeric text
			// throws NumberFormatException, which is not caught here.
			String type_id = getStringValueFromJsonObject(player, "player_type_id").trim();
			values.put("player_type_id", type_id.isEmpty() ? -1 : Integer.parseInt(type_id));

			Uri uri = context.getContentResolver().insert(Constants.Database.PLAYER_CONTENT_URI, values);
			Util.logV("Player inserted : URI :" + uri);
		}

	}

	/**
	 * Tells a fixture feed from other feeds by whether the first element of "data" has a "place"
	 * key. Malformed JSON, a missing "data" or an empty array all return false.
	 */
	public static boolean isFixtureURLResponse(String data) {
		boolean isFixture = true;

		String place = null;
		try {

			JSONObject jsonData = new JSONObject(data);
			JSONArray fixture = jsonData.getJSONArray("data");

			place = fixture.getJSONObject(0).getString("place");

		} catch (JSONException e) {
			Util.logV("isFixtureURLResponse :exception : " + place);
			isFixture = false;
			e.printStackTrace();
		}

		Util.logV("isFixtureURLResponse :place : " + place);
		return isFixture;

	}

	/**
	 * getString throws when the key is absent; a present key always yields a string.
	 */
	private static String getStringValueFromJsonObject(JSONObject object, String key) throws JSONException {
		return getDefaultValueIfNull(object.getString(key));
	}

	/**
	 * Maps null, blank and "null" (any case) to a single space. Other values are returned
	 * untrimmed, so " 5 " stays " 5 ".
	 */
	private static String getDefaultValueIfNull(String value) {
		return (value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null") ? " " : value);
	}

	/**
	 * The reminder table keeps one row per fixture by replacing on fixture_id. A new row takes the
	 * schema default delete_flag of 1 until the next insertFixturesIntoDB clears it.
	 */
	public static void addReminderToDB(Context context, int fixtureId, long reminderTime) {
		ContentValues values = new ContentValues();
		values.put("fixture_id", fixtureId);
		values.put("reminder_time", reminderTime);
		context.getContentResolver().insert(Constants.Database.REMINDER_CONTENT_URI, values);
		// update fixtures table also with reminder flag
		SchedulerDAO.updateFixtureAlertStatus(context, fixtureId, Constants.Database.ALERT_TRUE);
	}

	public static void removeReminderFromDB(Context context, int fixtureId) {
		String where = "fixture_id = " + fixtureId;
		context.getContentResolver().delete(Constants.Database.REMINDER_CONTENT_URI, where, null);
		// update fixtures table also with reminder flag
		SchedulerDAO.updateFixtureAlertStatus(context, fixtureId, Constants.Database.ALERT_FALSE);
	}

	/**
	 * A flag of 0 keeps the reminder through deleteAllMarkedReminders. Returns the number of rows
	 * changed, which is 0 when the fixture has no reminder.
	 */
	public static int updateReminderDeleteFlag(Context context, int fixtureId) {
		String where = "fixture_id = " + fixtureId;
		ContentValues values = new ContentValues();
		values.put("delete_flag", 0);
		return context.getContentResolver().update(Constants.Database.REMINDER_CONTENT_URI, values, where, null);
	}

	/**
	 * Marks every reminder as a deletion candidate; the next fixture load unmarks the ones that
	 * still match a fixture.
	 */
	public static int resetAllRemindersDeleteFlag(Context context) {
		ContentValues values = new ContentValues();
		values.put("delete_flag", 1);
		return context.getContentResolver().update(Constants.Database.REMINDER_CONTENT_URI, values, null, null);
	}

	public static void deleteAllMarkedReminders(Context context) {
		String where = "delete_flag = 1";
		context.getContentResolver().delete(Constants.Database.REMINDER_CONTENT_URI, where, null);
	}

	/**
	 * Any reminder row counts, whatever its delete_flag.
	 */
	public static boolean isFixtureHasReminder(Context context, int fixtureId) {
		String where = "fixture_id = " + fixtureId;
		Cursor cursor = context.getContentResolver().query(Constants.Database.REMINDER_CONTENT_URI, null, where, null, null);
		boolean isFixtureHasReminder = false;
		if (cursor != null && cursor.getCount() > 0) {
			// reminder already exists
			Util.logV("jordan ---- cursor count" + cursor.getCount());
			isFixtureHasReminder = true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return isFixtureHasReminder;
	}

	public static int updateFixtureAlertStatus(Context context, int fixtureId, int hasAlert) {
		String where = "fixture_id = " + fixtureId;
		ContentValues values = new ContentValues();
		values.put("has_alert", hasAlert);
		return context.getContentResolver().update(Constants.Database.FIXTURE_CONTENT_URI, values, where, null);
	}

	/**
	 * Returns the index of the first row, in cursor order, whose date_time is not before now. Rows
	 * at yesterday, later today and tomorrow give 1. It returns the row count when all rows are
	 * past, and 0 for a null or empty cursor. The cursor is left on the found row or past the end.
	 */
	public static int getScrollPositionForCurrentDate(Cursor fixturesCursor) {
		int posCounter = 0;
		if (fixturesCursor != null && fixturesCursor.getCount() > 0) {
			long currentTimeMilis = Calendar.getInstance().getTimeInMillis();
			fixturesCursor.moveToFirst();
			do {

				long cursorMili = fixturesCursor.getLong(fixturesCursor.getColumnIndex("date_time"));
				if (cursorMili >= currentTimeMilis) {
					break;
				}
				posCounter++;
			} while (fixturesCursor.moveToNext());
		}
		return posCounter;
	}

	// Position of the given fixture in the list of all fixtures

	public static int getScrollPositionForParticularFixture(Context context, int fixtureID) {
		int posCounter = 0;

		// Rows come in the provider's default order. An id that is not found returns the total row
		// count.
		Cursor fixturesCursor = context.getContentResolver().query(Constants.Database.FIXTURE_CONTENT_URI, null, null, null, null);

		// An empty table gives 0.
		while (fixturesCursor.moveToNext()) {

			int cursorfixtureID = fixturesCursor.getInt(fixturesCursor.getColumnIndex("fixture_id"));
			if (cursorfixtureID == fixtureID) {
				break;
			}
			posCounter++;
		}
		fixturesCursor.close();

		return posCounter;
	}

	/**
	 * Matches the team on either side; the projection is passed through unchanged, and the caller
	 * must close the cursor.
	 */
	public static Cursor getAllFixturesOfTeam(Context context, int teamId, String[] fixturesOfaTeam) {
		String SELECT_FIXTURES_FOR_TEAM = "team_1_id = " + teamId + " OR team_2_id = " + teamId;
		Cursor fixturesCursor = context.getContentResolver().query(Constants.Database.FIXTURE_CONTENT_URI, fixturesOfaTeam, SELECT_FIXTURES_FOR_TEAM, null, null);
		return fixturesCursor;
	}

	public static Cursor getFixture(Context context, int fixtureId) {
		String where = "fixture_id = " + fixtureId;
		// The caller owns and must close the returned cursor.
		Cursor fixtureCursor = context.getContentResolver().query(Constants.Database.FIXTURE_CONTENT_URI, null, where, null, null);
		return fixtureCursor;
	}

	public static void resetAllTablesData(Context context) {
		context.getContentResolver().delete(Constants.Database.FIXTURE_CONTENT_URI, null, null);
		context.getContentResolver().delete(Constants.Database.TEAM_CONTENT_URI, null, null);
		context.getContentResolver().delete(Constants.Database.PLAYER_CONTENT_URI, null, null);
		// Reminders are only flagged here, not deleted, so a following insertFixturesIntoDB can
		// keep those whose fixtures return.
		resetAllRemindersDeleteFlag(context);
	}

}
