/*
 * Draws a loaded native ad into MyGifActivity's ad container. When the ad arrives, it inflates the
 * large ad unit layout and fills its title, social context, body, call-to-action, icon and media
 * from the activity's shared nativeAd. It then adds an AdChoices view and registers the container
 * for interaction. The inflated layout and its container are stored back on the activity as
 * topLayout and bottomLayout. The error, click and impression callbacks are empty, so a failed
 * load leaves the container empty.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.prironor.coffeemuggifphotoframe.R;

import java.util.ArrayList;
import java.util.List;

class MyGifNativeAdListener implements AdListener {
    final MyGifActivity activity;

    MyGifNativeAdListener(MyGifActivity paramMyGifActivity) {
        this.activity = paramMyGifActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any earlier view registration is dropped before the views are bound and registered again
        // at the end of this method.
        if (this.activity.nativeAd.isAdLoaded()) {
            this.activity.nativeAd.unregisterView();
        }
        this.activity.bottomLayout = (LinearLayout) this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // The layout is inflated against the container so it gets the container's layout params,
        // but it is not attached here. The addView call below attaches it exactly once.
        this.activity.topLayout = ((LinearLayout) inflater.inflate(R.layout.fb_ad_unit_big, this.activity.bottomLayout, false));
        this.activity.bottomLayout.addView(this.activity.topLayout);
        ImageView icon = (ImageView) this.activity.topLayout.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) this.activity.topLayout.findViewById(R.id.native_ad_title);
        MediaView media = (MediaView) this.activity.topLayout.findViewById(R.id.native_ad_media);
        TextView socialContext = (TextView) this.activity.topLayout.findViewById(R.id.native_ad_social_context);
        TextView body = (TextView) this.activity.topLayout.findViewById(R.id.native_ad_body);
        Button callToAction = (Button) this.activity.topLayout.findViewById(R.id.native_ad_call_to_action);
        title.setText(this.activity.nativeAd.getAdTitle());
        socialContext.setText(this.activity.nativeAd.getAdSocialContext());
        body.setText(this.activity.nativeAd.getAdBody());
        callToAction.setText(this.activity.nativeAd.getAdCallToAction());
        // The ad library downloads the icon image and sets it on the ImageView.
        NativeAd.downloadAndDisplayImage(this.activity.nativeAd.getAdIcon(), icon);
        media.setNativeAd(this.activity.nativeAd);
        LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this.activity, this.activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);
        // Only the title and the call-to-action button are put in this list. The body, icon and
        // media are shown but are not registered as clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        this.activity.nativeAd.registerViewForInteraction(this.activity.bottomLayout, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
