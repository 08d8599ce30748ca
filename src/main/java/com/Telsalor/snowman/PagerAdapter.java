/*
 * Supplies the wallpaper pager's pages: each page is an ImageView inflated from item_pager and
 * filled by Glide from the URL at its position, and the page count is the list's size. The view
 * itself serves as the page key, so instantiateItem adds and returns it, isViewFromObject compares
 * by identity, and destroyItem removes that same view.
 */
package com.Telsalor.snowman;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pages of WallpaerPagerActivity, one image each.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> imageList;

    public PagerAdapter(Context mContext, ArrayList<String> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast needs item_pager's root to be an ImageView; attach stays false because addView
        // below attaches it to the pager.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_pager, container, false);
        Glide.with(mContext).load(imageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
