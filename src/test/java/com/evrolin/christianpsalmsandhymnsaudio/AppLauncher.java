/*
 * Prints what a freshly launched MainActivity shows: the action bar title, the screen-light status
 * text and each laid-out row's title and short description.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric hosts the app here. Run it with mvn -q test -Dtest=AppLauncher; it launches
 * MainActivity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppLauncher {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getSupportActionBar().getTitle());
        System.out.println(((TextView) activity.findViewById(R.id.StatusText)).getText());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // getChildCount counts only the rows actually laid out, so the h800dp qualifier's screen
        // height decides how many rows are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            MyHolder row = (MyHolder) list.getChildViewHolder(list.getChildAt(i));
            System.out.println("  " + row.mTitle.getText() + " - " + row.mDesc.getText());
        }
    }
}
