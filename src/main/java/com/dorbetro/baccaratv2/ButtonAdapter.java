/*
 * Shows a list of letter-and-colour-code models as RecyclerView cards, one card per list entry.
 * Each card gets its model's letter as text and a background colour chosen from its colour code.
 * The adapter keeps the caller's list itself, not a copy, so the owner adds or removes entries and
 * then notifies the adapter.
 */
package com.dorbetro.baccaratv2;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ViewHolder> {

    /**
     * Shared with the owning activity; its size is the item count, so changes made there show up
     * after a notify call.
     */
    private ArrayList<ButtonAdapterModel> mExampleList;
    private Context context;

    public ButtonAdapter(ArrayList<ButtonAdapterModel> data, Context context) {
        mExampleList = data;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView string_textview;
        public ImageView imagecardview;

        public ViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per inflated card and are kept in the holder, so binding does
            // not search the view tree again.
            string_textview = itemView.findViewById(R.id.cardview_textview);
            imagecardview=itemView.findViewById(R.id.cardview_imageview);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ButtonAdapterModel currentItem = mExampleList.get(position);

        holder.string_textview.setText(currentItem.getLetter());

        // Codes 1, 2 and 3 map to blue, green and red; there is no else branch, so any other code
        // keeps whatever background the reused card last had.
        if(currentItem.getColor()==1){
            holder.imagecardview.setBackgroundColor(Color.rgb(13, 91, 174));
        }
        if(currentItem.getColor()==2){
            holder.imagecardview.setBackgroundColor(Color.rgb(6, 184, 92));
        }
        if(currentItem.getColor()==3){
            holder.imagecardview.setBackgroundColor(Color.rgb(250, 27, 27));
        }
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }
}
