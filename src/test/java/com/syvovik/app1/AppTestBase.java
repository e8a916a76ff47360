package com.syvovik.app1;

import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvovik.app1.view.TournamentActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would, with the score stand-in serving a copy of src/test/data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** 2090-01-01, a time years ahead. */
    protected static final long YEAR_2090 = 3786912000000L;

    static {
        // A zone off GMT, so the local date and time of a fixture differ from the server's.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void stopServing() {
        AppHost.stopServing();
    }

    /**
     * Serves a copy of src/test/data with the given files (name, content, name, content...)
     * replaced; a null content removes the file.
     */
    protected File serve(String... replacements) throws IOException {
        File data = temp.newFolder();
        Path source = Paths.get("src/test/data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.toPath().resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (int i = 0; i < replacements.length; i += 2) {
            Path file = data.toPath().resolve(replacements[i]);
            if (replacements[i + 1] == null) {
                Files.delete(file);
            } else {
                Files.write(file, replacements[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        AppHost.serve(data);
        return data;
    }

    /** The text of a file of src/test/data. */
    protected static String testData(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("src/test/data", name)), StandardCharsets.UTF_8);
    }

    /** Launches the app and follows it to the tournament screen. */
    protected TournamentActivity startApp() {
        AppHost.launch();
        TournamentActivity activity = AppHost.followTo(TournamentActivity.class, 60000);
        assertNotNull("the tournament screen did not open", activity);
        AppHost.idleFor(200);
        return activity;
    }

    /** Shows a tab of the activity's pager and gives the list of its fragment. */
    protected static ListView showTab(FragmentActivity activity, int tab, Class<? extends ListFragment> cls) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
        AppHost.idleFor(200);
        return AppHost.fragment(activity, cls).getListView();
    }

    /** The text of one view in each row of a list, null where the row lacks it or hides it. */
    protected static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            texts.add(text(list.getAdapter().getView(position, null, list), id));
        }
        return texts;
    }

    protected static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The values of one column, in row order. */
    protected static List<String> column(Uri uri, String column, String selection, String sortOrder) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = AppHost.app().getContentResolver().query(uri, null, selection, null, sortOrder)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    protected static String value(Uri uri, String column, String selection) {
        List<String> values = column(uri, column, selection, null);
        return values.isEmpty() ? null : values.get(0);
    }
}
