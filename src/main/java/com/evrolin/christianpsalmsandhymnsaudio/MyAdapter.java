/*
 * Binds the entries to list rows, plays an entry's sound with its lyrics in a dialog when its row
 * is tapped, and narrows the rows by a title search. Each query rebuilds a new list from the
 * untouched full list and swaps it into models. onBindViewHolder, getItemCount and the tap handler
 * all read models at the time they run, so a row position always refers to the list as currently
 * shown.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * models is the list as shown; filterList keeps the full list that the search filters.
 */
public class MyAdapter extends RecyclerView.Adapter<MyHolder> implements Filterable {

    Context c;
    ArrayList<Model> models, filterList;
    /**
     * Holds the player from the latest tap; the tests read it to check whether it is playing or
     * has ended.
     */
    MediaPlayer mediaPlayer;

    public MyAdapter(Context c, ArrayList<Model> models) {
        this.c = c;
        this.models = models;
        // Both fields start as the same list, but publishResults only ever points models at a new
        // list, so filterList keeps every entry and a wider query can bring rows back.
        this.filterList = models;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Model model = models.get(position);
        holder.mTitle.setText(model.getTitle());
        holder.mDesc.setText(model.getBrandNewDesc());
        holder.mImageView.setImageResource(model.getIcon());

        // The listener looks up models when the tap happens, not at bind time, so a filter
        // published after binding still maps the tap to the row as shown.
        holder.setItemCLickListener(new ItemClickListener() {
            @Override
            public void onItemClickListener(View v, int tapped) {
                // tapped is the row's place in the list as shown, filtered or not.
                play(models.get(tapped));
            }
        });
    }

    // Plays the entry and shows its lyrics; closing the dialog stops and releases the player.
    private void play(Model model) {
        mediaPlayer = MediaPlayer.create(c, model.getSoundfile());
        mediaPlayer.start();

        // The Stop button has no listener of its own; the dialog dismisses itself after the click,
        // and the dismiss listener below does the stopping.
        AlertDialog dialog = new AlertDialog.Builder(c)
                .setTitle(model.getTitle())
                .setMessage(model.getDesc())
                .setPositiveButton("Stop", null)
                .create();
        // Every way the dialog closes, whether Stop, back or a touch outside, ends here, so this
        // is the one place the player is stopped and released.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search this is the number of matches, e.g. 2 for
        // "hymn".
        return models.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    // One filter serves every keystroke, so its results arrive in the order they were asked for.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lower-cased, so "hymn" matches "Morning Hymn" and "Evening Hymn"; an
            // empty query is contained in every title, so it returns all entries.
            String query = constraint.toString().toLowerCase();
            ArrayList<Model> found = new ArrayList<>();
            // Always scans filterList, never the current models, so going from "evening" back to
            // "hym" widens the result again.
            for (Model model : filterList) {
                if (model.getTitle().toLowerCase().contains(query)) {
                    found.add(model);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering has run on its worker
            // thread; it swaps the shown list and then redraws every row.
            models = (ArrayList<Model>) results.values;
            notifyDataSetChanged();
        }
    };
}
