package com.syvovik.app1.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On boot completion, starts TaskButlerService without a fixture id, so every stored reminder is
 * scheduled again or purged.
 */
public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WakefulIntentService.acquireStaticLock(context);
        context.startService(new Intent(context, TaskButlerService.class));
    }
}
