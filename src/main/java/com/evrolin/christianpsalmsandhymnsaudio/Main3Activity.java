/*
 * User manual screen, started from the main menu; it only inflates activity_main3, whose text view
 * shows the manual text.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }
}
