package com.calnovan.cocogamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the launcher for the tests and the start runner: the app is started as the home screen
 * starts it, and the Menu with the very intent that the splash sent.
 */
final class App {
    static Application cx() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static ActivityController<SplashActivity> splash() {
        return start(cx().getPackageManager().getLaunchIntentForPackage(cx().getPackageName()));
    }

    static ActivityController<Menu> launch() {
        Activity splash = splash().get();
        idle(2000);
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static Menu menu() {
        return launch().get();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ListAdapter adapter(Menu menu) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        return (ListAdapter) list.getAdapter();
    }

    /** Binds the row at position as the list binds it, with its views and tap handlers. */
    static ListAdapter.MyViewHolder row(Menu menu, int position) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        ListAdapter.MyViewHolder holder = adapter(menu).createViewHolder(list, 0);
        adapter(menu).bindViewHolder(holder, position);
        return holder;
    }

    static int rows(Menu menu) {
        return adapter(menu).getItemCount();
    }

    static String names(Menu menu) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows(menu); i++) {
            s.append(i == 0 ? "" : ", ").append(row(menu, i).txt_name.getText());
        }
        return s.toString();
    }

    /** The drawable a view's background was made from. */
    static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static int key(String key) {
        return sp.spRead_int(cx(), key);
    }
}
