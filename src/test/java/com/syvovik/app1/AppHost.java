package com.syvovik.app1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import scores.ScoreServer;

/**
 * The host's part of running the app under Robolectric: it starts the app as a launcher would,
 * starts each activity the app asks for, lets the main looper and the app's threads run in real
 * time, and draws screens to PNG files. It creates no class of the app beyond launching it.
 */
public final class AppHost {

    private static ScoreServer sServer;

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Serves dataDir with the score stand-in and points this JVM's HTTP proxy at it. */
    public static void serve(File dataDir) throws IOException {
        stopServing();
        sServer = ScoreServer.start(dataDir, 0);
        sServer.useAsProxy();
    }

    public static void stopServing() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    public static void disconnectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper until the condition holds; false on time-out. The looper's clock moves
     * on with real time, so that delayed messages run too.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }

    /** Starts the activity that the manifest names as launcher. */
    public static Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    /** Starts the activity an intent names, as the system would, and brings it to the front. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activities the app starts until one of the given class is up; null on time-out. */
    public static <T extends Activity> T followTo(Class<T> target, long timeoutMillis) {
        Activity[] current = {null};
        boolean found = idleUntil(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                    current[0] = start(next);
                }
                next = shadowOf(app()).getNextStartedActivity();
            }
            return target.isInstance(current[0]);
        }, timeoutMillis);
        return found ? target.cast(current[0]) : null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Draws the activity's window, and the dialog showing over it if any, to target/NAME*.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        draw(activity.getWindow().getDecorView(), new File("target/" + name + ".png"));
        Dialog dialog = showingDialog();
        if (dialog != null) {
            draw(dialog.getWindow().getDecorView(), new File("target/" + name + "-dialog.png"));
        }
    }

    private static void draw(View view, File file) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
