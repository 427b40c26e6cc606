package com.welvirix.bmicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, and follows the menu's clicks to the screens they open. */
final class App {

    private App() {
    }

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is the activity the manifest marks as launcher; with none it is null and start
        // fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    static MenuActivity menu() throws ClassNotFoundException {
        return (MenuActivity) launch();
    }

    /** Clicks a menu control and starts the activity that its click asked for. */
    static Activity open(MenuActivity menu, int controlId) throws ClassNotFoundException {
        // The menu's own permission request, made when it opened, is not the click's.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(controlId).performClick();
        // This is null if the click started nothing, and start then throws NullPointerException.
        return start(shadowOf(menu).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent, so the test follows what the manifest or click
        // chose.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume and visible, so the screen is as a user first
        // sees it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
