package com.belrotra.rayvannysongsoffline;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: launches Splash_screen, follows it into
 * MainActivity and prints the titles that the list shows. Run alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Does the host's part: starts Splash_screen and the MainActivity that it starts.
     */
    public static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void start() {
        ListView list = launch().findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText());
        }
    }
}
