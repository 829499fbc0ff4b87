/*
 * Tap callback for list rows: the adapter answers it by playing the entry at the reported
 * position.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.view.View;

public interface ItemClickListener {

    void onItemClickListener(View v, int position);
}
