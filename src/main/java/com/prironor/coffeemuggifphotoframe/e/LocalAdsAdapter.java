/*
 * Fills RecyclerView rows from a list of LocalAdsModel: onCreateViewHolder inflates item_local_ad
 * into an AdHolder, and onBindViewHolder puts the ad's name in the text view, loads its image URL
 * with Glide and sets a listener that opens its ad_url; getItemCount follows the list's size.
 */
package com.prironor.coffeemuggifphotoframe.e;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.localads.LocalAdsModel;

import java.util.List;

/**
 * Shows each local ad's image and name; a tap opens its ad_url.
 */
public class LocalAdsAdapter extends RecyclerView.Adapter<LocalAdsAdapter.AdHolder> {
    /**
     * The list is kept by reference, so each bind reads its current contents.
     */
    final List<LocalAdsModel> ads;
    final Context context;

    public LocalAdsAdapter(List<LocalAdsModel> ads, Context context) {
        this.ads = ads;
        this.context = context;
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        AdHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ad_image);
            name = (TextView) itemView.findViewById(R.id.ad_name);
        }
    }

    @Override
    public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_local_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(AdHolder holder, int position) {
        LocalAdsModel ad = ads.get(position);
        holder.name.setText(ad.getAdName());
        Glide.with(context).load(ad.getAdImage()).into(holder.image);
        // A fresh listener at each bind, because a recycled holder must open the URL of the ad it
        // now shows.
        holder.itemView.setOnClickListener(new LocalAdClickListener(context, ad.getAdUrl()));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }
}
