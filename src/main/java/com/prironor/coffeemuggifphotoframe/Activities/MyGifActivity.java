/*
 * Lists the files in the directory named by R.string.path as a grid, newest first, with Facebook
 * banner, native and interstitial ads. onCreate starts LoadGifsTask. Its doInBackground fills
 * gifItems through loadGifs, and onPostExecute, on the main thread, wraps that same list in
 * GifGridAdapter and sets it on the grid. A tap reaches MyGifItemClickListener, which stores
 * selectedPosition and either shows interstitialAd or opens Share_Activity. After dismissal,
 * MyGifAdListener reads the same selectedPosition and gifItems.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.prironor.coffeemuggifphotoframe.GifItem;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.config.AdIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyGifActivity
        extends AppCompatActivity{

    private Toolbar toolbar;
    GridView gridView;
    String path;
    GifGridAdapter adapter;
    /**
     * Filled on a pool thread by loadGifs and read on the main thread by the adapter and the click
     * listeners. Positions index into it once onPostExecute has attached the adapter.
     */
    ArrayList<GifItem> gifItems = null;
    TextView emptyText;
    InterstitialAd interstitialAd;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    NativeAd nativeAd;
    /**
     * Grid position of the last tap. MyGifItemClickListener writes it before
     * interstitialAd.show(), and MyGifAdListener reads it after dismissal.
     */
    int selectedPosition;

    @Override
    public void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(R.layout.activity_my_gif);

        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Creation");

        path = getResources().getString(R.string.path);
        gifItems = new ArrayList<>();

        gridView = (GridView)findViewById(R.id.grid_my_gif);
        emptyText = (TextView) findViewById(R.id.txt_no_found);
        emptyText.setVisibility(View.GONE);
        // THREAD_POOL_EXECUTOR keeps the listing from queuing behind other AsyncTasks on the
        // default serial executor.
        new LoadGifsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // interstitialAd is created here whether or not ads are enabled, so
        // MyGifItemClickListener's isAdLoaded() call has an object to ask.
        loadInterstitialAd();
        /************ Load Native Ad **************/
        if (AdIds.adsEnabled && isNetworkAvailable()){
            try {
                loadNativeAd();
                /************ Load Facebook Banner Ad **************/
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_banner_fb);
                AdView adView = new AdView(MyGifActivity.this, AdIds.facebookBannerId, AdSize.BANNER_320_50);
                adLayout.addView(adView);
                adView.loadAd();
            }catch (Exception e){

            }
        }

        gridView.setOnItemClickListener(new MyGifItemClickListener(MyGifActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                MyGifActivity.this.finish();
                returnValue = true;
                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }


    public class GifGridAdapter extends BaseAdapter{

        private Context context;
        final ArrayList<GifItem> items;
        final MyGifActivity myGifActivity = MyGifActivity.this;

        public GifGridAdapter(Context context, ArrayList<GifItem> items){
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent){

            System.out.println("***********IngetView************");

            View gifView;

            LayoutInflater li = (LayoutInflater)context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            gifView = li.inflate(R.layout.item_my_gif, null);

            TextView gif_name =(TextView)gifView.findViewById(R.id.gif_name);
            gif_name.setText(items.get(position).getName());
            gif_name.setSelected(true);

            ImageView gif_image=(ImageView)gifView.findViewById(R.id.gif_image);
            ImageView deleteImage =(ImageView)gifView.findViewById(R.id.img_delete);


            Glide.with(context).load(items.get(position).getPath())
                    .placeholder(R.drawable.place_holder_gallery)
                    .into(gif_image);


            // The delete icon's listener is given this adapter and the row's position.
            deleteImage.setOnClickListener(new DeleteConfirmClickListener(GifGridAdapter.this, position));

            return gifView;
        }

        @Override
        public int getCount() {
            return items.size();
        }


        /**
         * getItem returns null and getItemId returns 0, so callers take data from gifItems by
         * position instead of from the adapter.
         */
        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }
    }

    /**
     * Runs on a pool thread. It appends one GifItem per directory entry in FileDateComparator
     * order, newest first, and does not clear gifItems beforehand.
     */
    public void loadGifs(){
        File videos = new File(path);
        File[] files = videos.listFiles();
        // listFiles returns null when path is not a directory or cannot be read, so sorting is
        // skipped in that case.
        if(files != null) {
            Arrays.sort(files, new FileDateComparator(MyGifActivity.this));
        }
        // emptyText is shown only when path is not a directory that can be listed. An existing
        // empty directory leaves it hidden.
        if(files != null && videos.isDirectory()){

            for (int i = 0; i < files.length; i++){
                GifItem video = new GifItem();

                video.setName(files[i].getName());
                video.setPath(files[i].getPath());

                gifItems.add(video);
            }
            showEmptyText(View.GONE);
        }else {
            showEmptyText(View.VISIBLE);
        }
    }

    // loadGifs runs on the thread pool, and views may only be changed on the main thread.
    private void showEmptyText(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyText.setVisibility(visibility);
            }
        });
    }

    public class LoadGifsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            loadGifs();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(gifItems != null){
                // items in the adapter is this same gifItems list, so a change to either one shows
                // in the other.
                adapter = new GifGridAdapter(getApplicationContext(),gifItems);
                gridView.setAdapter(adapter);
            }
        }
    }

    /**
     * The ad object always exists. loadAd and MyGifAdListener run only when ads are enabled, and
     * any exception from them is swallowed.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(MyGifActivity.this, AdIds.facebookInterstitialId);
        if (AdIds.adsEnabled) {
            try {
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new MyGifAdListener(MyGifActivity.this));
            }catch (Exception e){

            }
        }
    }

     /**
      * No active network gives false. A connection still being set up counts as available.
      */
     public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    /**
     * MyGifNativeAdListener is attached before loadAd() is called.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(MyGifActivity.this, AdIds.facebookNativeId);
        nativeAd.setAdListener(new MyGifNativeAdListener(MyGifActivity.this));
        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }

}
