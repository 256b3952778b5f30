/*
 * Builds the exit screen: a four-column grid of local ads when a network is up, an AdMob banner
 * and AdMob and Facebook interstitials when AdIds.adsEnabled is set, and yes, no and rate buttons
 * wired to separate listener classes. onCreate gives the AdMob interstitial its unit id and then
 * loads it through loadAdRequest. onBackPressed later shows that interstitial if it has finished
 * loading, or else returns to StartActivity.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.e.LocalAdsAdapter;
import com.prironor.coffeemuggifphotoframe.config.AdIds;

public class ExitActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and handed to the ads adapter and to the back-navigation
     * intent.
     */
    Context exitContext;
    Button yesButton;
    Button noButton;
    Button rateButton;
    TextView exitText;
    private InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    RecyclerView adsRecycler;
    GridLayoutManager gridLayoutManager;

    /**
     * onBackPressed sets this to "no" before it shows the interstitial or leaves.
     */
    String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        exitContext = this;
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        rateButton = (Button) findViewById(R.id.rate);
        exitText = (TextView) findViewById(R.id.txt_exit);
        adsRecycler = (RecyclerView) findViewById(R.id.ads_recycler);
        adsRecycler.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(ExitActivity.this, 4);
        adsRecycler.setLayoutManager(gridLayoutManager);
        // Local ads appear only when a network is available and StartActivity.localAds is
        // set. Otherwise the grid has no adapter and shows nothing.
        if(isNetworkAvailable()) {
            if (StartActivity.localAds != null) {
                LocalAdsAdapter localAd = new LocalAdsAdapter(StartActivity.localAds, exitContext);
                adsRecycler.setAdapter(localAd);
            }
        }
        adMobInterstitial = new InterstitialAd(this);
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdIds.facebookInterstitialId);
        // Any exception inside this block silently abandons the rest of the ad setup, but the
        // button listeners below are still attached because they are set outside it.
        if (AdIds.adsEnabled) {
            try {

                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(AdIds.admobBannerId);
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView1);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                // The AdMob interstitial gets its unit id and listener only here, so with ads
                // disabled it is never loaded and isLoaded() in onBackPressed stays false.
                adMobInterstitial.setAdUnitId(AdIds.admobInterstitialId);
                adMobInterstitial.setAdListener(new ExitAdCloseListener(this));
                facebookInterstitial.loadAd();
                try {
                    facebookInterstitial.setAdListener(new ExitInterstitialListener(this));
                } catch (Exception e){
                }
                loadAdRequest();

            } catch (Exception e) {

            }
        }

        yesButton.setOnClickListener(new ExitYesClickListener(this));
        rateButton.setOnClickListener(new ExitRateClickListener(this));
        noButton.setOnClickListener(new ExitNoClickListener(this));

    }


    /**
     * Requests a new AdMob interstitial; the unit id must already be set, which onCreate does just
     * before calling this.
     */
    final void loadAdRequest() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        adMobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        answer = "no";
        // When the interstitial has loaded it is shown and no navigation happens here; otherwise
        // StartActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities
        // above an existing StartActivity instance.
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();

        } else {
            Intent i = new Intent(exitContext, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Returns true for a network that is connected or still connecting, and false when there is no
     * active network at all.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isAvailable = true;
        }
        return isAvailable;
    }
}
