/*
 * Shows one saved GIF, passed as the "Image_Uri" string extra, next to Facebook and AdMob banners
 * and a Facebook and an AdMob interstitial. onCreate parses the extra into gifUri and loads it
 * with Glide. It then prepares both interstitials and hands this activity to the status, share and
 * rate click listeners. shareGif and setStatus start SEND choosers for a given Uri. The toolbar's
 * up item finishes. action_home stores pendingAction, then either shows the loaded AdMob
 * interstitial, whose ShareAdCloseListener is attached in onCreate, or returns to StartActivity
 * directly.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.config.AdIds;

public class Share_Activity extends AppCompatActivity {
    String gifUriString;
    Uri gifUri;
    Button rateButton;
    Button shareButton;
    Button statusButton;
    ImageView gifImage;
    RelativeLayout imageContainer;
    Context context;
    Toolbar toolbar;
    private InterstitialAd googleInterstitial;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.facebook.ads.AdView bannerAd;
    String lastAction = "";
    String pendingAction;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.share_activity);
        context = this;

        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Share Gif Photo Frame");

        gifUri = Uri.parse(getIntent().getStringExtra("Image_Uri"));
        Log.e("Image Gif Uri", gifUri + "");
        gifUriString = gifUri.toString();
        Log.e("Image Gif String", gifUriString);

        gifImage = (ImageView) findViewById(R.id.gif_image_share);
        statusButton = (Button) findViewById(R.id.btn_status);
        shareButton = (Button) findViewById(R.id.btn_share);
        rateButton = (Button) findViewById(R.id.btn_rate);
        imageContainer = (RelativeLayout) findViewById(R.id.rel_img);

        // DiskCacheStrategy.SOURCE caches the original file data, and dontAnimate turns off the
        // crossfade when the image arrives.
        Glide.with(context).load(gifUri)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(gifImage);

        // googleInterstitial is built even when ads are off, because the home menu item calls
        // googleInterstitial.isLoaded() regardless.
        googleInterstitial = new InterstitialAd(this);

        // Called outside the adsEnabled check, so interstitialAd is always constructed and has its
        // listener attached.
        loadInterstitialAd();
        if (AdIds.adsEnabled){
            // An exception anywhere in this block skips the rest of the ad setup, but it is
            // swallowed, so the three buttons below are still wired.
            try {
                /************ Load Facebook Banner Ad **************/
                RelativeLayout facebookLayout = (RelativeLayout) findViewById(R.id.adView);
                bannerAd = new com.facebook.ads.AdView(Share_Activity.this, AdIds.facebookBannerId, com.facebook.ads.AdSize.BANNER_320_50);
                facebookLayout.addView(bannerAd);
                bannerAd.loadAd();

                /************ Load Admob Banner Ad **************/
                AdView googleLayout = new AdView(this);
                googleLayout.setAdSize(AdSize.SMART_BANNER);
                googleLayout.setAdUnitId(AdIds.admobBannerId);
                RelativeLayout adlayout1 = (RelativeLayout) findViewById(R.id.adView1);
                adlayout1.addView(googleLayout);
                AdRequest bannerAdRequest = new AdRequest.Builder().build();
                googleLayout.loadAd(bannerAdRequest);

                // The unit id and listener are set before loadAdRequest(), so the first load uses
                // this unit and its close reaches ShareAdCloseListener.
                googleInterstitial.setAdUnitId(AdIds.admobInterstitialId);
                googleInterstitial.setAdListener(new ShareAdCloseListener(Share_Activity.this));
                loadAdRequest();

            }catch (Exception e){

            }
        }

        statusButton.setOnClickListener(new StatusClickListener(Share_Activity.this));
        shareButton.setOnClickListener(new ShareClickListener(Share_Activity.this));
        rateButton.setOnClickListener(new RateClickListener(Share_Activity.this));

    }

    /**
     * interstitialAd.loadAd() runs only when ads are enabled, outside the try.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(Share_Activity.this, AdIds.facebookInterstitialId);
        if (AdIds.adsEnabled) {
            interstitialAd.loadAd();
        }
        try {
            // Only attaching the listener is inside the try. An exception here leaves the ad
            // loading with no ShareInterstitialListener.
            interstitialAd.setAdListener(new ShareInterstitialListener(Share_Activity.this));
        }catch (Exception e){

        }
    }

    /**
     * The chooser titled "Share Emoji" lists apps that accept an image/gif SEND with uri as
     * EXTRA_STREAM.
     */
    void shareGif(Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/gif");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Emoji"));
    }

    /**
     * SEND intent typed video/mp4 carrying the uri as the stream. Its text is the store page for
     * this app's own package name, and setPackage limits the chooser to a single app.
     */
    void setStatus(Uri uri) {
        Intent whatsappIntent = new Intent("android.intent.action.SEND");
        whatsappIntent.setType("video/mp4");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra("android.intent.extra.SUBJECT", "Share Video");
        whatsappIntent.putExtra("android.intent.extra.TITLE", "Share Video");
        whatsappIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");
        whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
        startActivity(Intent.createChooser(whatsappIntent, "Set Status"));
    }

    /**
     * Builds a new AdRequest and loads another AdMob interstitial. googleInterstitial needs its
     * unit id first, and onCreate sets that only when ads are enabled.
     */
    final void loadAdRequest() {
        AdRequest googleRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        googleInterstitial.loadAd(googleRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // returnVal stays true. Both handled items return it at once, and any other id falls
        // through to the superclass.
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                Share_Activity.this.finish();
                return returnVal;
            case R.id.action_home:
                // Set before the branch, so it holds "home" whether or not googleInterstitial.show()
                // is called.
                pendingAction = "home";
                if (googleInterstitial.isLoaded()) {
                    googleInterstitial.show();
                } else {
                    // No AdMob interstitial is ready, so StartActivity opens straight away,
                    // clearing the activities above an existing instance.
                    Intent intent = new Intent(Share_Activity.this,StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return returnVal;

        }
        return super.onOptionsItemSelected(item);
    }
}
