/*
 * Main menu screen. When a network is up, it fetches R.string.serverURL through RequestTask and
 * hands the result to ServerResponseHandler. It loads Facebook interstitial and native ads and
 * wires three layouts to their click listeners. checkStoragePermission asks for
 * READ_EXTERNAL_STORAGE under request code 1. onRequestPermissionsResult then uses pendingAction
 * to open either the image selector or MyGifActivity, showing interstitialAd first when one is
 * loaded. Back press finishes this screen and starts ExitActivity.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.prironor.coffeemuggifphotoframe.ImagePicker.Image_select_activity;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.config.AdIds;
import com.prironor.coffeemuggifphotoframe.network.RequestTask;
import com.prironor.coffeemuggifphotoframe.localads.LocalAdsModel;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity {
    /**
     * Static, so one list is shared by every StartActivity instance for the life of the process.
     */
    static public List<LocalAdsModel> localAds = new ArrayList<LocalAdsModel>();
    LinearLayout makeGifLayout;
    LinearLayout myGifLayout;
    LinearLayout adLayout;
    LinearLayout adContainer;
    LinearLayout moreLayout;
    /**
     * Read after permission is granted. "makeVideo", with case ignored, leads to the image
     * selector, and any other value leads to MyGifActivity. It must be non-null by then.
     */
    String pendingAction;
    InterstitialAd interstitialAd;
    NativeAd nativeAd;
    ProgressDialog progressDialog;
    Activity activity;
    RecyclerView adsRecycler;
    GridLayoutManager layoutManager;
    Context appContext;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_start);

        activity = this;
        appContext = getApplicationContext();

        adsRecycler = (RecyclerView) findViewById(R.id.ads_recycler);
       // Without a network, no request is made and adsRecycler is hidden.
       if (isNetworkAvailable()) {
            loadServerData(this.getResources().getString(R.string.serverURL));
        } else {
            adsRecycler.setVisibility(View.GONE);
        }

        /************ Load FAN Interstitial Ad **************/
        loadInterstitialAd();

        /************ Load Facebook Native Ad **************/
        if (AdIds.adsEnabled) {
            loadNativeAd();
        }


        //Click Handlers
        makeGifLayout = (LinearLayout) findViewById(R.id.lin_make_gif);
        makeGifLayout.setOnClickListener(new MakeVideoClickListener(StartActivity.this));
        myGifLayout = (LinearLayout) findViewById(R.id.lin_my_gif);
        myGifLayout.setOnClickListener(new MyVideoClickListener(StartActivity.this));
        moreLayout = (LinearLayout) findViewById(R.id.lin_more);
        moreLayout.setOnClickListener(new MoreClickListener(StartActivity.this));

    }

    /**
     * Returns true at once when READ_EXTERNAL_STORAGE is already granted. Otherwise it requests
     * the permission and returns false, and the outcome arrives later in
     * onRequestPermissionsResult under request code 1.
     */
    final boolean checkStoragePermission() {
        String readStoragePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;

        int readStorageCheckResult = ContextCompat.checkSelfPermission(StartActivity.this, readStoragePermission);

        List<String> permissionsList = new ArrayList<String>();
        if (readStorageCheckResult != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(readStoragePermission);
        }
        if (permissionsList.isEmpty()) {
            return true;
        } else {
            String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
            ActivityCompat.requestPermissions(StartActivity.this, permissions, 1);
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only grantResults[0] is checked, matching the single permission requested. An
                // empty array, as after a cancelled request, is treated as denial and finishes the
                // activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingAction.equalsIgnoreCase("makeVideo")) {
                        // interstitialAd is assigned in onCreate by loadInterstitialAd even when
                        // ads are disabled.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            openImageSelector();
                        }

                    } else {
                        if (interstitialAd != null) {
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show(); //Display FAN interstitial
                            } else {
                                Intent intent = new Intent(StartActivity.this, MyGifActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(StartActivity.this, MyGifActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }
                } else
                    StartActivity.this.finish();

                break;

            default:
                break;
        }
    }

    /**
     * StartNativeAdListener receives the native ad's callbacks and is attached before loadAd().
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(StartActivity.this, AdIds.facebookNativeId);
        nativeAd.setAdListener(new StartNativeAdListener(StartActivity.this));
        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }

    /**
     * The ad object is always created. loadAd and StartInterstitialListener run only when
     * adsEnabled is true, inside a try that swallows exceptions.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(StartActivity.this, AdIds.facebookInterstitialId);
        if (AdIds.adsEnabled) {
            try {
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new StartInterstitialListener(StartActivity.this));
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // progressDialog may never have been assigned, hence the null check. A dialog still
        // showing when the activity returns to the foreground is dismissed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing ExitActivity forward with anything above it
        // cleared. finish() runs before the start, so this screen does not stay beneath it.
        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * ServerResponseHandler is given this activity and receives what RequestTask fetches from
     * apiUrl.
     */
    public void loadServerData(String apiUrl) {
        ServerResponseHandler responseHandler = new ServerResponseHandler(StartActivity.this);
        new RequestTask(responseHandler)
                .fetchUrl(apiUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Opens Image_select_activity. It is used directly when no interstitial is loaded once
     * permission for "makeVideo" is granted.
     */
    final void openImageSelector() {
        Intent intent = new Intent(StartActivity.this, Image_select_activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
