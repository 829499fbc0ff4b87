/*
 * Caches the icon, title and description views of one list row and forwards a tap on the whole row
 * to an ItemClickListener, along with the row's position. A listener must be set through
 * setItemCLickListener before the row is tapped.
 */
package com.evrolin.christianpsalmsandhymnsaudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView mImageView;
    TextView mTitle, mDesc;
    ItemClickListener itemCLickListener;

    MyHolder(@NonNull View itemView) {
        super(itemView);

        mImageView = itemView.findViewById(R.id.mainIcon);
        mTitle = itemView.findViewById(R.id.mainTitle);
        mDesc = itemView.findViewById(R.id.mainDesc);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // getLayoutPosition reports where the row currently sits in the layout, which can differ
        // from the adapter position while updates are pending.
        itemCLickListener.onItemClickListener(v,getLayoutPosition());
    }

    public void setItemCLickListener (ItemClickListener ic){
        this.itemCLickListener = ic;
    }
}
