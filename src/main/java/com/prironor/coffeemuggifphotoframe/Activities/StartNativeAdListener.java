/*
 * Fills StartActivity's native ad slot once the ad has loaded. It inflates the large ad unit
 * layout into the container and copies the ad's title, social context, body and call-to-action
 * text into their views. It also loads the icon, attaches the media view, adds an AdChoices view,
 * and registers the container so taps reach the ad. The container and the inflated layout are kept
 * on the activity as adContainer and adLayout. The error, click and impression callbacks do
 * nothing, so if the load fails the slot stays blank.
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

class StartNativeAdListener implements AdListener {
    final StartActivity activity;

    StartNativeAdListener(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any earlier registration of this ad is released first, because the same ad is registered
        // again with the new views at the end of this method.
        if (this.activity.nativeAd.isAdLoaded()) {
            this.activity.nativeAd.unregisterView();
        }
        this.activity.adContainer = (LinearLayout) this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // attachToRoot is false, so the inflated layout takes its layout params from the container
        // but is only added by the explicit addView that follows.
        this.activity.adLayout = ((LinearLayout) inflater.inflate(R.layout.fb_ad_unit_big, this.activity.adContainer, false));
        this.activity.adContainer.addView(this.activity.adLayout);
        ImageView icon = (ImageView) this.activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView media = (MediaView) this.activity.adLayout.findViewById(R.id.native_ad_media);
        TextView socialContext = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView body = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_body);
        Button callToAction = (Button) this.activity.adLayout.findViewById(R.id.native_ad_call_to_action);
        title.setText(this.activity.nativeAd.getAdTitle());
        socialContext.setText(this.activity.nativeAd.getAdSocialContext());
        body.setText(this.activity.nativeAd.getAdBody());
        callToAction.setText(this.activity.nativeAd.getAdCallToAction());
        // The ad library fetches the icon image from the ad's icon data and sets it on the
        // ImageView.
        NativeAd.downloadAndDisplayImage(this.activity.nativeAd.getAdIcon(), icon);
        media.setNativeAd(this.activity.nativeAd);
        LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this.activity, this.activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);
        // Only the title and the call-to-action button go into this list. The other views are
        // displayed but are not registered for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        this.activity.nativeAd.registerViewForInteraction(this.activity.adContainer, clickableViews);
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
