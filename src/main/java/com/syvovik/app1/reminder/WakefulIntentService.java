package com.syvovik.app1.reminder;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService whose work starts under a wake lock that a receiver took with
 * acquireStaticLock, so the device stays awake from the broadcast until the service runs.
 */
public abstract class WakefulIntentService extends IntentService {

    private static final String LOCK_NAME = "com.syvovik.app1:WakefulIntentService";
    private static PowerManager.WakeLock sLock;

    public WakefulIntentService(String name) {
        super(name);
    }

    public static void acquireStaticLock(Context context) {
        getLock(context).acquire();
    }

    private static synchronized PowerManager.WakeLock getLock(Context context) {
        if (sLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            sLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_NAME);
        }
        return sLock;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PowerManager.WakeLock lock = getLock(getApplicationContext());
        // A start without a receiver's lock, such as after boot, has nothing to release.
        if (lock.isHeld()) {
            lock.release();
        }
    }
}
