/*
 * Builds the home screen: a searchable hymn list in which each row pairs a title, lyrics, a second
 * description, an icon and a raw audio resource, plus a switch for the screen-light setting and an
 * adaptive banner ad. onCreate wires these in order: first the switch and its label from the
 * inherited screen_on state, then the banner, which stays hidden until an ad loads and is
 * requested only after MobileAds initialization, then the parallel resource arrays, combined index
 * by index into Model objects for MyAdapter. The options menu later feeds search text to the
 * adapter's filter and opens other screens or a share chooser, and Back asks before finishing.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Main5Activity {


    /**
     * Titles from R.array.array_titles; its size decides how many rows are built, so every other
     * per-row source must be at least this long.
     */
    List<String> title;
    /**
     * Lyrics and second description, read with the same index as title so entry i of each belongs
     * to the same hymn.
     */
    List<String> description,newDesc;

    /**
     * Drawable ids per row, indexed in step with title.
     */
    int icon[];
    /**
     * Raw audio resource ids per row, indexed in step with title; the Model for row i stores
     * MusicFile[i].
     */
    int MusicFile[];

    RecyclerView mRecyclerview;
    MyAdapter myAdapter;


    Switch MySwitch;
    TextView MyText;

    /**
     * Rows handed to MyAdapter, filled once in onCreate in title order.
     */
    ArrayList<Model> arrayList = new ArrayList<>();

    private String TAG = "MainActivity ----- ; ";

    /**
     * Banner built in code and placed into adContainerView; released in onDestroy.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private InterstitialAd mInterstitialAd;
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setTitle("Psalms & Hymns Audio");


        // Find our View instance
        MySwitch = findViewById(R.id.ScreenController);
        MyText = findViewById(R.id.StatusText);
        // Default label, replaced below once the stored switch state has been read.
        MyText.setText("Screen Light Stays OFF");


        // Check the current state of setting and set it
        // as the Switch state

        MySwitch.setChecked(screen_on());


        // The switch was checked before this listener was attached, so the initial setChecked does
        // not call set_screen_on; from here on each toggle writes the new state through
        // set_screen_on and redraws the label.
        MySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // set / remove the screen on flag based on whether the switch is checked / unchecked
                set_screen_on(isChecked);

                // Set the label on the basis of the switch state
                //  and tell the user what just happened
                if(isChecked) {

                    // The label is picked by comparing the switch's own text, not by isChecked
                    // alone.
                    if (MySwitch.getText().toString().equals("Screen Light Stays ON")){
                        MyText.setText("Screen Light Stays OFF");
                    }
                    else{

                        MyText.setText("Screen Light Stays ON");
                    }

                    // Yellow marks the checked state; the unchecked branch resets the label to
                    // white.
                    MyText.setTextColor(Color.parseColor("#FFEB3B"));


                } else {
                    if (MySwitch.getText().toString().equals("Screen Light Stays OFF")){

                        MyText.setText("Screen Light Stays ON");
                    }
                    else{

                        MyText.setText("Screen Light Stays OFF");
                    }

                    MyText.setTextColor(Color.parseColor("#ffffff"));

                }

            }
        });


        // Repeats the listener's label logic once for the state read at startup, because
        // setChecked ran before the listener existed and so never drew the label.
        if (screen_on()){
            if (MySwitch.getText().toString().equals("Screen Light Stays ON")){
                MyText.setText("Screen Light Stays OFF");
            }
            else{

                MyText.setText("Screen Light Stays ON");
            }

            MyText.setTextColor(Color.parseColor("#FFEB3B"));

        } else{
            if (MySwitch.getText().toString().equals("Screen Light Stays OFF")){

                MyText.setText("Screen Light Stays ON");
            }
            else{

                MyText.setText("Screen Light Stays OFF");
            }

            MyText.setTextColor(Color.parseColor("#ffffff"));
        }




        // The banner is created in code so that its size can be computed from the current screen
        // width by getAdSize before it is attached.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_unit_id));
        adView.setAdSize(getAdSize());

        adContainerView = findViewById(R.id.ad_view_container);

        adContainerView.addView(adView);

        // Hidden at first so that no empty space shows; onAdLoaded reveals the container and a
        // failed load hides it again.
        adContainerView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG,"Banner is Loaded / Set visibility to VISIBLE");
                adContainerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d(TAG,"Loading Banner failed / Set visibility to GONE");
                adContainerView.setVisibility(View.GONE);
            }

        });

        // The ad request is made only from the initialization callback, so loadAdMobAds runs after
        // the SDK reports it is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAdMobAds();
            }
        });
        icon = new int[]{

                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,R.drawable.hymn,
                R.drawable.hymn,R.drawable.hymn,R.drawable.hymn, R.drawable.hymn, R.drawable.hymn
        };

        mRecyclerview = findViewById(R.id.recyclerview);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Each resource array becomes a fixed-size list; the three string arrays are parallel,
        // with entry i of each describing the same hymn.
        title = Arrays.asList(getResources().getStringArray(R.array.array_titles));
        description = Arrays.asList(getResources().getStringArray(R.array.array_lyrics));
        newDesc = Arrays.asList(getResources().getStringArray(R.array.newbrandDesc));

        MusicFile = new int[]{


                R.raw.aud_1,R.raw.aud_2,R.raw.aud_3,R.raw.aud_4,R.raw.aud_5,
                R.raw.aud_6,R.raw.aud_7,R.raw.aud_8,R.raw.aud_9,R.raw.aud_10,
                R.raw.aud_11,R.raw.aud_12,R.raw.aud_13,R.raw.aud_14,R.raw.aud_15,
                R.raw.aud_16,R.raw.aud_17,R.raw.aud_18,R.raw.aud_19,R.raw.aud_20,
                R.raw.aud_21,R.raw.aud_22,R.raw.aud_23,R.raw.aud_24,R.raw.aud_25,
                R.raw.aud_26,R.raw.aud_27,R.raw.aud_28,R.raw.aud_29,R.raw.aud_30,
                R.raw.aud_31,R.raw.aud_32,R.raw.aud_33,R.raw.aud_34,R.raw.aud_35,
                R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,
                R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,
                R.raw.aud_1,R.raw.aud_1,R.raw.aud_1,R.raw.aud_1

        };


        // Combines the parallel sources by index, with title.size() bounding the loop, so
        // description, newDesc, icon and MusicFile each need at least that many entries or the
        // lookup throws an out-of-bounds exception.
        for (int i = 0; i < title.size(); i++) {

            Model model = new Model(title.get(i), description.get(i),newDesc.get(i), icon[i],MusicFile[i]);
            arrayList.add(model);
        }


        // The adapter gets arrayList only after it is filled; the search box in
        // onCreateOptionsMenu filters through this adapter.
        myAdapter = new MyAdapter(this, arrayList);
        mRecyclerview.setAdapter(myAdapter);


    }


    /**
     * Builds a default request with no extra options and loads it into the banner; the listener
     * set in onCreate then shows or hides the container.
     */
    private void loadAdMobAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Banner width in dp is pixel width divided by density and truncated: 1080 px at density 3.0
     * gives 360 dp. That width goes to the anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {


        // The null check covers a teardown in which the banner was never created; destroying it
        // releases the ad before the activity ends.
        if (adView != null) {
            adView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
            Log.d(TAG, "mInterstitialAd is erased");
        }
        // The parent teardown runs last, after this activity's own ad resources are released.
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

        // Back does not leave at once; because the dialog is not cancelable, tapping outside or
        // pressing Back cannot dismiss it, so only Yes (finish) or No (cancel) closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Do you want to close Anglican Hymn?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.this.finish();


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The search item's action view is a SearchView; both typing and submitting re-run the
        // adapter filter with the current text, so clearing the box filters with an empty string.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                myAdapter.getFilter().filter(s);
                // Returning false leaves the SearchView's default handling in place after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                myAdapter.getFilter().filter(s);
                return false;
            }
        });

        // Returning true makes the inflated menu display.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each known id shows a short toast and starts its screen; returning true marks the click
        // as handled.
        if (id == R.id.action_settings){
            Toast.makeText(this, "Settings Selected", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(MainActivity.this,Main2Activity.class);
            startActivity(intent);

            return true;
        }
        else if(id == R.id.item2){
            Toast.makeText(this, "User Manual Selected", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this,Main3Activity.class);
            startActivity(intent);

            return true;
        }

        else if(id == R.id.item3a){
            Toast.makeText(this, "About Selected", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this,Main4Activity.class);
            startActivity(intent);

            return true;
        }

        else if(id == R.id.home_share_button){

            // Builds plain-text share content with a subject and a store link, shown through a
            // chooser so the user picks the target app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Psalms & Hymns Audio");
            String sAux = "\nLet me recommend you this 'Psalms & Hymns Audio' application. Get from Google Playstore\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.evrolin.christianpsalmsandhymnsaudio\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT,sAux);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
            return true;
        }



        // Ids not matched above fall through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }
}
