/*
 * Binds each grid cell, an ImageView from item_wallpaper, to the URL at its position through
 * Glide. A tap first asks SecongPage to show its interstitial, then starts WallpaerPagerActivity
 * with the tapped position as "pos" and the whole URL list as "list", which the pager reads back.
 */
package com.Telsalor.snowman;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of SecongPage, one image each. A tap counts towards the interstitial and opens the
 * pager at the tapped image with the whole list.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    /**
     * Held as SecongPage, not a plain Context, because the tap calls its showInterstitial.
     */
    private final SecongPage mContext;
    private final ArrayList<String> mData;

    public RecyclerViewAdapter(SecongPage mContext, ArrayList<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wallpaper, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position)).into(holder.imgWallpaper);

        // The listener is set on every bind, replacing the one a recycled holder carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.showInterstitial();
                Intent intent = new Intent(mContext, WallpaerPagerActivity.class);
                // Read when tapped rather than when bound, so it matches the cell's current place;
                // it is RecyclerView.NO_POSITION while the holder has none.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", mData);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgWallpaper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgWallpaper = (ImageView) itemView;
        }
    }
}
