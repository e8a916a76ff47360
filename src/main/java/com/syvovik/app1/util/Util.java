/*
 * Static helpers used across the app. They log under one shared tag, show toasts and a
 * network-error dialog, and check whether any network is connected. They also parse and format
 * date-time strings between GMT and either the device time zone or a time zone saved in
 * preferences. One method fetches a live match over HTTP and hands the XML to a SAX handler keyed
 * by match id, and another inserts sample player rows through a content provider. The only shared
 * state is a cached GMT-offset label, computed on first use and reused by the time formatting.
 */
package com.syvovik.app1.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.syvovik.app1.R;
import com.syvovik.app1.model.Mchdata;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class Util {
	/**
	 * Offset label such as "GMT+05:30", filled lazily by getCurrentGMTString; null until the first
	 * call.
	 */
	private static String sCurrentGMTString;

	/**
	 * Writes at info level despite the name, so these messages show under the info filter for
	 * Constants.TAG.
	 */
	public static void logV(String log) {
		Log.i(Constants.TAG, log);
	}

	public static void logE(String log) {
		Log.e(Constants.TAG, log);
	}

	public static void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message,
				Toast.LENGTH_LONG);
		toast.show();
	}

    public static void showToast(Context context, int messageID) {
        Toast toast = Toast.makeText(context, messageID,
                Toast.LENGTH_LONG);
        toast.show();
    }

	/**
	 * Returns true as soon as any network reports CONNECTED; returns false when the connectivity
	 * service is unavailable, the array is null, or no entry is connected.
	 */
	public static boolean isWorkingInternetPresent(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static void showNetworkErrorDialog(Context fragmentContext) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext)
				.setTitle(R.string.network_error_dialog_title)
				.setMessage(R.string.network_error_dialog_message)
				.setPositiveButton(R.string.ok_text,
						new DialogInterface.OnClickListener() {
							// Empty handler: tapping OK only closes the dialog, which AlertDialog
							// does by default on a button click.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						});
		builder.show();
	}
    /**
     * Reads the text as wall-clock time in GMT using Constants.DATE_FORMAT; text that does not
     * match the pattern throws ParseException to the caller.
     */
    public static Date getGMTDate(String dateTime) throws ParseException{
        SimpleDateFormat formatter = new SimpleDateFormat(Constants.DATE_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date_gmt = formatter.parse(dateTime);
        return date_gmt;
    }

    public static Date getLocalDate(String dateTime) throws ParseException{
        SimpleDateFormat formatter = new SimpleDateFormat(Constants.DATE_FORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        formatter.parse(dateTime);

        return null;
    }
	/**
	 * Renders the instant as day-month-year in the device's default zone, so one Date can give
	 * different strings on devices in different zones.
	 */
	public static String convertToLocalDate(Date date_gmt) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        dateFormatter.setTimeZone(TimeZone.getDefault());
        System.out.println("displayDateFormat date  ------ : " + dateFormatter.format(date_gmt));
        return dateFormatter.format(date_gmt);
    }

	/**
	 * Gives a 12-hour time with AM/PM marker followed by the cached offset label, e.g. "03:45 PM
	 * (GMT+05:30) " including the trailing space.
	 */
	public static String convertToLocalTime(Date date_gmt) {
		SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
		timeFormatter.setTimeZone(TimeZone.getDefault());
		System.out.println("displayDateFormat time  ------ : " + timeFormatter.format(date_gmt)+getCurrentGMTString());
        return timeFormatter.format(date_gmt)+" ("+getCurrentGMTString()+") ";
	}

    public static String getCurrentGMTString() {
        // Computed once per process; later changes to the device zone or to DST do not refresh the
        // label.
        if(sCurrentGMTString == null){
            sCurrentGMTString = getGMTOfCurrentTimezone();
        }
        return sCurrentGMTString;
    }

    private static  String getGMTOfCurrentTimezone() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        TimeZone tz = TimeZone.getDefault();
        // Returns offset in milliseconds
        int offsetInMillis = tz.getOffset(timeInMillis);
        // Integer division truncates toward zero and abs drops the sign, so both parts come out
        // non-negative. Example: offset -19800000 gives hours 5 and minutes abs(-330 % 60) = 30,
        // so "05:30". Locale.UK keeps the digits ASCII.
        String offset = String.format(Locale.UK, "%02d:%02d", Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60));

        // The sign comes from the raw offset, not from the formatted parts: -19800000 becomes
        // "GMT-05:30" and 0 becomes "GMT+00:00".
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;

        // DST is checked at the same instant used for the offset, so the suffix matches the offset
        // just computed.
        if(tz.inDaylightTime(new Date(timeInMillis))){
            offset = offset+ " (DST)";
        }
        return offset;
    }

	// Get Date from timeInMillis
	public static String getDate(long milliSeconds, String dateFormat) {
		// The formatter keeps the device default zone, so the output is local wall-clock time in
		// the caller's pattern.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		// Create a calendar object that will convert the date and time value in
		// milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}

	public static long getDateInMillis(String dateTime) throws ParseException{

		SimpleDateFormat utc_parser = new SimpleDateFormat(Constants.DATE_FORMAT);
		utc_parser.setTimeZone(TimeZone.getTimeZone("GMT"));
		// The returned Date is ignored; parse leaves the formatter's calendar set to the parsed
		// instant, and the millis are read from it instead.
		utc_parser.parse(dateTime);
		Calendar calobj = utc_parser.getCalendar();
		return calobj.getTimeInMillis();
	}

	public static String getTimeFromMilliSeconds(Context context,long dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateTime);
		// The zone only affects field reads; the instant stays the same. The formatter below is
		// given the same zone so the string matches. Example: millis 0 with "Asia/Kolkata" gives
		// "05:30:00".
		cal.setTimeZone(getCurrentTimeZoneFromSettings(context));
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		dateFormat.setTimeZone(cal.getTimeZone());
		String timeString = dateFormat.format(cal.getTime());
		logV("******* getTimeFromMilliSeconds :" + timeString);

		return timeString;
	}

	/**
	 * Same approach as getTimeFromMilliSeconds but yields yyyy-MM-dd. Example: millis 0 with
	 * "Asia/Kolkata" gives "1970-01-01". The logs show the offset at that instant, the raw offset
	 * and the zone id.
	 */
	public static String getDateFromMilliSeconds(Context context,long dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateTime);
		TimeZone timezone = getCurrentTimeZoneFromSettings(context);
		cal.setTimeZone(timezone);

		logV("******* getDateFromMilliSeconds :" + timezone.getOffset(dateTime));
		logV("******* getDateFromMilliSeconds :" + timezone.getRawOffset());
		logV("******* getDateFromMilliSeconds :" + cal.getTimeZone().getID());

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormat.setTimeZone(timezone);
		String dateString = dateFormat.format(cal.getTime());
		logV("******* getDateFromMilliSeconds :" + dateString);

		return dateString;
	}

	public static TimeZone getCurrentTimeZoneFromSettings(Context context) {
		String timeZoneId = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(Constants.PreferenceKeys.PREF_TIMEZONE, null);
		logV("******* getCurrentTimeZoneFromSettings :" + timeZoneId);
		// With no saved preference the device default is used. An unrecognised id makes
		// TimeZone.getTimeZone return GMT, not the default.
		return timeZoneId != null ? TimeZone.getTimeZone(timeZoneId)
				: TimeZone.getDefault();
	}

	/**
	 * Prints the same GMT timestamp three ways to standard output; it returns nothing and changes
	 * no state.
	 */
	public static void timezoneutil() throws ParseException {

		String stringdate = "2015-06-02 10:30:08.000000";
		String format = "yyyy-MM-dd HH:mm:ss";

		SimpleDateFormat gmtformatter = new SimpleDateFormat(format);

		TimeZone gmtTimezone = TimeZone.getTimeZone("GMT");
		System.out.println("GMT TimeZone : " + gmtTimezone.getID() + " - "
				+ gmtTimezone.getDisplayName());

		gmtformatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		// parse(String) reads only as much text as the pattern needs, so the fractional seconds
		// after the seconds field are ignored.
		Date gmtdate = gmtformatter.parse(stringdate);
		System.out.println("gmt date  : " + gmtformatter.format(gmtdate)
				+ "gmt date in millis : " + gmtdate.getTime());

		String formatteddate = gmtformatter.format(gmtdate);

		SimpleDateFormat localformatter = new SimpleDateFormat(format);
		localformatter.setTimeZone(TimeZone.getDefault());
		// Re-reading the GMT wall-clock text as local time yields a different instant, shifted by
		// the local offset.
		Date local_Date = localformatter.parse(formatteddate);
		System.out.println("local date  : " + localformatter.format(local_Date)
				+ "local date in millis : " + local_Date.getTime());

		Date now = new Date(System.currentTimeMillis());
		// Adds the default zone's offset at the present moment, not at the parsed date, so across
		// a DST change the shift can differ from the offset that applied then.
		Date local_Date_from_gmt = new Date(gmtdate.getTime()
				+ TimeZone.getDefault().getOffset(now.getTime()));
		System.out.println("local date from gmt  : " + local_Date_from_gmt.toString()
				+ "local date in millis : " + local_Date_from_gmt.getTime());

	}

	/**
	 * Parses a GMT "yyyy-MM-dd HH:mm:ss" string and prints it formatted in the device zone in
	 * several ways; it returns nothing.
	 */
	public static void convertGMTToSettingsTimeZone(Context context,String datetime) throws ParseException {

		String stringdate = datetime;
		String format = "yyyy-MM-dd HH:mm:ss";
		String displayDateFormat = "dd-MM-yyyy  HH:mm";

		SimpleDateFormat formatter = new SimpleDateFormat(format);

		TimeZone gmtTimezone = TimeZone.getTimeZone("GMT");
		System.out.println("GMT TimeZone : " + gmtTimezone.getID() + " - "
				+ gmtTimezone.getDisplayName());

		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		Date date = formatter.parse(stringdate);
		System.out.println("Formatted date : " + formatter.format(date));
		System.out.println("GMT time in millis  : " + date.getTime());

		TimeZone defaultTimezone = TimeZone.getDefault();

		SimpleDateFormat displayDateFormatter = new SimpleDateFormat(
				displayDateFormat);
		displayDateFormatter.setTimeZone(defaultTimezone);

		// Formats the same instant in the default zone; only the printed copies below are used.
		displayDateFormatter.format(date);
		System.out.println("displayDateFormat local 1: ------ : "
				+ formatter.parse(stringdate));
		System.out
				.println("displayDateFormat local 2: ------ : "
						+ formatter.parse(stringdate).getTime());
		System.out.println("displayDateFormat Date + date time ------ : "
				+ displayDateFormatter.format(date));

		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.setTimeZone(defaultTimezone);
		System.out.println("displayDateFormat local : ------ : "
				+ cal.getTimeInMillis());

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        dateFormatter.setTimeZone(TimeZone.getDefault());
        System.out.println("displayDateFormat date  ------ : " + dateFormatter.format(date));
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
        timeFormatter.setTimeZone(TimeZone.getDefault());
        System.out.println("displayDateFormat time  ------ : " + timeFormatter.format(date));

        Calendar cal2 = new GregorianCalendar();
		cal2.setTime(date);
		cal2.setTimeZone(defaultTimezone);
		// Calendar.MONTH is zero-based, so June prints as 5.
		System.out.println("****** date : " + cal2.get(Calendar.DAY_OF_MONTH)
				+ "/" + cal2.get(Calendar.MONTH) + "/"
				+ cal2.get(Calendar.YEAR) + " time : "
				+ cal2.get(Calendar.HOUR_OF_DAY) + " : "
				+ cal2.get(Calendar.MINUTE));

		System.out.println("Default TimeZone : " + defaultTimezone.getID()
				+ " - " + defaultTimezone.getDisplayName());
		System.out
				.println("displayDateFormat Date + Formatter : "
						+ displayDateFormatter.format(cal2.getTime()));

		TimeZone settingsTimeZone = getCurrentTimeZoneFromSettings(context);
		SimpleDateFormat formattter = new SimpleDateFormat(format);
		formattter.setTimeZone(settingsTimeZone);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.setTimeZone(settingsTimeZone);

	}

	/**
	 * Logs a fixed GMT timestamp as separate time and date strings and then in the local zone, all
	 * via logcat or standard output.
	 */
	public static void convertUTCtoLocalTime(String datetime)
			throws ParseException {

		String stringdate = "2015-06-02 10:30:08.000000";
		String format = "yyyy-MM-dd HH:mm:ss";

		SimpleDateFormat utc_parser = new SimpleDateFormat(format);
		utc_parser.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date utc_Date = utc_parser.parse(stringdate);
		Calendar calobj = utc_parser.getCalendar();
		logV("******* time :" + calobj.getTime());
		// Neither formatter here sets a zone, so both render in the device default zone.
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		String timeString = timeFormat.format(calobj.getTime());
		logV("******* timeString :" + timeString);

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String datetring = dateFormat.format(calobj.getTime());
		logV("******* datetring :" + datetring);

		SimpleDateFormat local_formatter = new SimpleDateFormat(format);
		System.out.println("convertUTCtoLocalTime : The Date in the UTC time zone(UTC) "
						+ local_formatter.format(utc_Date));

		local_formatter.setTimeZone(TimeZone.getDefault());
		String lv_dateFormateInLocalTimeZone = local_formatter
				.format(utc_Date);

		System.out.println("convertUTCtoLocalTime: The Date in the LocalTime Zone time zone "
						+ lv_dateFormateInLocalTimeZone);
	}


	 // This function parses XML and gives live updates from cricbuzz service
	 // @param id - id of the match to look up
	 public static Mchdata.Match getLiveUpdate(String id) {
		 // Returns null both on any exception and when the handler finds nothing for the id.
		 Mchdata.Match match = null;
		  InputStream is = null;
		  HttpURLConnection conn = null;
		  try {
			  StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			  StrictMode.setThreadPolicy(policy);

			  URL apiEndpoint = new URL(Constants.CRICKET_SCORE_API);
			  // make GET request to the given URL
			  conn = (HttpURLConnection) apiEndpoint.openConnection();
			  conn.setRequestMethod("GET");
			  conn.setRequestProperty("Accept", "text/plain");
			  // receive response as inputStream
			  int response = conn.getResponseCode();
			  // Only a 200 response sets the stream; the parse below runs either way, and any
			  // resulting exception is caught and turned into null.
			  if (response == 200) {
				  is = conn.getInputStream();
			  }
			  SAXParserFactory factory = SAXParserFactory.newInstance();
			  SAXParser saxParser = factory.newSAXParser();
			  // The handler is given the match id and collects the result during parsing; getMatch
			  // is read only after parse returns.
			  LiveAPIXmlParser userhandler = new LiveAPIXmlParser(id);
			  saxParser.parse(new InputSource(is), userhandler);
			  match = userhandler.getMatch();
		  }
		  catch (Exception e) {
			  e.printStackTrace();
			  return null;
		  }
		  finally {
			  // Runs on success and on failure, so the connection is released and the stream
			  // closed on every path; a failure to close is ignored.
			  if (conn != null) {
				  conn.disconnect();
			  }
			  if (is != null) {
				  try {
					  is.close();
				  } catch (Exception e) {
				  }
			  }
		  }
		  return match;
	 }

	public static void testPlayerFragmentUI(Context context) {
		// Inserts 11 rows with ids 100 to 110, with matches, runs and wickets each equal to the
		// id, and logs each returned row URI.
		for (int index = 100; index<111; index++) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("player_id", index);
			contentValues.put("name", "player"+index);
			contentValues.put("photo", "google.com");
			contentValues.put("matches", index);
			contentValues.put("runs", index);
			contentValues.put("wickets", index);
			Uri uri = context.getContentResolver().insert(
					Constants.Database.PLAYER_CONTENT_URI, contentValues);
			logV("record id : " + uri.toString());
		}
	}
}
