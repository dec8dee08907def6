package com.calnovan.cocogamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Plays the launcher for the tests and the start runner: the app is started as the home screen
 * starts it, and the Menu with the very intent that the splash sent.
 */
final class App {
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity splash() {
        Context cx = RuntimeEnvironment.getApplication();
        return start(cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName()));
    }

    static Menu menu() {
        Activity splash = splash();
        idle(2000);
        return (Menu) start(shadowOf(splash).getNextStartedActivity());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Binds the row at position as the list binds it, with its views and tap handlers. */
    static ListAdapter.MyViewHolder row(Menu menu, int position) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        ListAdapter.MyViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static int rows(Menu menu) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }
}
