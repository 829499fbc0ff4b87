/*
 * Robolectric tests that launch MainActivity and drive it as a user would: the list contents, the
 * screen-light switch, title search, tap-to-play with the lyrics dialog, the banner, the menu
 * screens, sharing and the back confirmation. Each test gets a fresh activity from launch(), after
 * the media player has been given fake media info so playback works without real audio. search()
 * types into the real action bar SearchView and waits for the adapter's background filter to
 * publish. It then lays the list out so that row() finds the new holders.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;
    /**
     * Every data source a MediaPlayer was opened with, in order; the tap test reads the last one
     * to learn which sound played.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void launch() {
        // Must be set before the activity starts; it reports each source as 1000 ms long with no
        // preparation delay, so MediaPlayer.create can prepare it and start can play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            played.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerview);
    }

    /**
     * Gives null for a position whose row has not been laid out, which is why search() lays the
     * list out before any rows are read.
     */
    private MyHolder row(int position) {
        return (MyHolder) list.findViewHolderForAdapterPosition(position);
    }

    // Types into the action bar's SearchView and waits for the filter thread to publish.
    private void search(String query, int expectedRows) throws InterruptedException {
        // Running the activity's own onCreateOptionsMenu on a fresh MenuBuilder yields its
        // SearchView; setQuery with submit false takes the text-change path, as typing does.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, false);
        // Filtering publishes through the main looper, so this polls: it sleeps 10 ms, runs
        // pending main-thread work and stops once the count matches, giving up after 200 tries,
        // about 2 seconds.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expectedRows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the filter never delivered, the test fails here and reports the last count.
        assertEquals(expectedRows, list.getAdapter().getItemCount());
        // Lays the list out in a 1000 by 3000 pixel box so every matching row gets a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    @Test
    public void launchShowsTitleStatusAndOneRowPerTitle() {
        // Row i must show the i-th title and the i-th short line, in the same order as these
        // resource arrays.
        String[] titles = activity.getResources().getStringArray(R.array.array_titles);
        String[] shortLines = activity.getResources().getStringArray(R.array.newbrandDesc);
        assertEquals("Psalms & Hymns Audio", activity.getSupportActionBar().getTitle());
        assertEquals("Screen Light Stays OFF", ((TextView) activity.findViewById(R.id.StatusText)).getText().toString());
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(i).mTitle.getText().toString());
            assertEquals(shortLines[i], row(i).mDesc.getText().toString());
            assertEquals(R.drawable.hymn, shadowOf(row(i).mImageView.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void switchKeepsTheScreenLightOnAndOff() {
        Switch screenSwitch = activity.findViewById(R.id.ScreenController);
        TextView status = activity.findViewById(R.id.StatusText);
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        // Switching on must set the window flag, the ON text and a yellow status colour; switching
        // off must reverse all three, back to white.
        screenSwitch.setChecked(true);
        assertTrue((activity.getWindow().getAttributes().flags & flags) != 0);
        assertEquals("Screen Light Stays ON", status.getText().toString());
        assertEquals(Color.parseColor("#FFEB3B"), status.getCurrentTextColor());

        screenSwitch.setChecked(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & flags);
        assertEquals("Screen Light Stays OFF", status.getText().toString());
        assertEquals(Color.WHITE, status.getCurrentTextColor());
    }

    @Test
    public void searchFiltersByTitleIgnoringCaseAndEmptyQueryShowsAll() throws InterruptedException {
        // Matching ignores case, so "hymn" finds both Hymn rows in list order; the empty query
        // then restores all six entries, with Psalm 1 first.
        search("hymn", 2);
        assertEquals("Morning Hymn", row(0).mTitle.getText().toString());
        assertEquals("Evening Hymn", row(1).mTitle.getText().toString());

        search("", 6);
        assertEquals("Psalm 1", row(0).mTitle.getText().toString());
    }

    @Test
    public void tapAfterSearchPlaysTheTappedRowAndStopEndsIt() throws InterruptedException {
        // After filtering, the only row sits at position 0 but is the sixth entry of the full
        // list, so aud_6 and lyrics index 5 prove the tap was resolved against the shown list.
        search("evening", 1);
        row(0).itemView.performClick();

        MyAdapter adapter = (MyAdapter) list.getAdapter();
        // The last source the media-info provider recorded is the one MediaPlayer.create opened
        // for this tap.
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.aud_6),
                played.get(played.size() - 1));
        assertTrue(adapter.mediaPlayer.isPlaying());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Evening Hymn", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.array_lyrics)[5],
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Stop only dismisses the dialog; idling the looper delivers the dismissal, so the
        // adapter's listener stops and releases the player and leaves it in END.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(adapter.mediaPlayer).getState());
    }

    @Test
    public void bannerIsRequestedAfterInitialisationAndHiddenWhenItFails() {
        // Every banner load fails in these tests, so the AdView must still be in its container,
        // the container must be hidden and the failure must be logged under the activity's tag.
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MainActivity ----- ; ").stream()
                .anyMatch(log -> log.msg.startsWith("Loading Banner failed")));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        // Parallel arrays: index i pairs a menu item with its toast, the activity it must start
        // and the string that activity must show.
        int[] items = {R.id.action_settings, R.id.item2, R.id.item3a};
        String[] toasts = {"Settings Selected", "User Manual Selected", "About Selected"};
        Class<?>[] screens = {Main2Activity.class, Main3Activity.class, Main4Activity.class};
        int[] texts = {R.string.settings_text, R.string.manual_text, R.string.about_text};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());

            // Builds the started screen from the captured intent, to check the text it displays.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            assertEquals(activity.getString(texts[i]), ((TextView) screen.findViewById(R.id.text)).getText().toString());
        }
    }

    @Test
    public void shareOpensAChooserForTheRecommendation() {
        // Share must open a chooser that wraps a plain-text send, and the send's text must carry
        // the recommendation.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.home_share_button)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this 'Psalms & Hymns Audio' application"));
    }

    @Test
    public void backAsksAndOnlyYesCloses() {
        // Back must ask first: the negative button closes the dialog and leaves the activity
        // running, while a second back followed by the positive button finishes it.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
