/*
 * Reads and sets the keep-screen-on window flag: screen_on masks that one bit out of the window's
 * flags, and set_screen_on adds or clears it. While the bit is set, the screen stays lit as long
 * as this activity's window is shown.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen light setting lives in the window's keep-screen-on flag.
 */
public class Main5Activity extends AppCompatActivity {

    public boolean screen_on() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    public void set_screen_on(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
