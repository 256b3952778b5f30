/*
 * Runs an image picker screen that reads every image from the device media store, groups the paths
 * into folders by bucket name, and shows the folders in one grid and the chosen folder's images in
 * another. The static folders list is shared with the click listeners, which read it and
 * selectedFolder to swap the gallery adapter or to send a path to MainActivity. When ads are
 * enabled, a banner and an interstitial are set up first, and the interstitial's close listener
 * reloads it. An app-indexing client is connected in onStart and disconnected in onStop.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.config.AdIds;

import java.util.ArrayList;

public class Image_select_activity extends AppCompatActivity {


    /**
     * Created on every onCreate, but given a unit id and close listener only when ads are enabled.
     */
    private InterstitialAd interstitialAd;
    public String selectedImage;
    GalleryAdapter galleryAdapter;
    FolderAdapter folderAdapter;
    GridView galleryGrid, folderGrid;
    /**
     * Static, so it outlives the activity and is reached by the listeners through the class name;
     * loadFolders clears and refills it on each creation.
     */
    public static ArrayList<ImageFolder> folders = new ArrayList<>();
    /**
     * Set by the name search in loadFolders and kept as a field between cursor rows.
     */
    boolean folderFound;
    Toolbar toolbar;
    private GoogleApiClient apiClient;
    /**
     * Index into folders of the folder whose images the gallery shows; GalleryClickListener reads
     * it.
     */
    int selectedFolder;
    int count = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_picker);

        interstitialAd = new InterstitialAd(this);

        if (AdIds.adsEnabled) {
            // Any exception thrown while setting up ads is swallowed, so the picker still opens
            // without them.
            try {

                // ADMOB BANNER
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(AdIds.admobBannerId);
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView1);
                layout.addView(adView);
                AdRequest rq = new AdRequest.Builder().build();
                adView.loadAd(rq);

                // ADMOB INTERSTITIAL
                interstitialAd.setAdUnitId(AdIds.admobInterstitialId);
                interstitialAd.setAdListener(new AdCloseListener(Image_select_activity.this));
                loadAd();
            } catch (Exception e) {

            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        // initViews must run before bindGalleryClicks and loadFolders, which set a listener and an
        // adapter on the grids it looks up.
        initViews();
        bindGalleryClicks();
        loadFolders();
        folderGrid.setOnItemClickListener(new FolderClickListener(Image_select_activity.this));
        // The gallery starts on folder 0, matching FolderAdapter's initial selection and
        // selectedFolder's default of 0; with no folders its getCount returns 0.
        galleryAdapter = new GalleryAdapter(this, folders, 0);
        galleryGrid.setAdapter(galleryAdapter);

        apiClient = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();

    }

    // Finds and Initializes Views
    private void initViews() {
        folderGrid = (GridView) findViewById(R.id.gv_folder);
        galleryGrid = (GridView) findViewById(R.id.gallery_grid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Respond to the action bar "Up" button
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // Loads all Folders from different relative folders and loads photos according to folder.
    public ArrayList<ImageFolder> loadFolders() {
        // Clearing first stops folders from an earlier creation being added a second time.
        folders.clear();
        Uri images;
        String projection[] = {
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
        };

        images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Newest first, so each folder's first path is its latest image, the one FolderAdapter
        // uses as a thumbnail.
        String order = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
        Cursor cur = this.getApplicationContext().getContentResolver().query(images, projection, null, null, order);
        int indexPath = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int indexFolder = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

        int folderIndex = 0;
        while (cur.moveToNext()) {
            String path = cur.getString(indexPath);


            // Linear search by bucket name: on a match folderIndex points at that folder and
            // folderFound is true; otherwise the loop ends with folderFound false.
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i).getName().equals(cur.getString(indexFolder))) {
                    folderIndex = i;
                    folderFound = true;
                    break;
                } else {
                    folderIndex = i;
                    folderFound = false;
                }
            }
            ArrayList<String> paths;
            if (folderFound) {
                // A matching folder gets a copy of its list with the new path appended.
                paths = new ArrayList<>();
                paths.addAll(folders.get(folderIndex).getPaths());
                paths.add(path);
                folders.get(folderIndex).setPaths(paths);
            } else {
                paths = new ArrayList<>();
                // A new folder is started only from a path not ending in .gif, while later paths
                // of an existing folder are appended without that check. For example, rows
                // Camera/a.jpg, Camera/b.gif and Screens/c.png give Camera [a.jpg, b.gif] and
                // Screens [c.png], but a Downloads/d.gif seen before any other Downloads image
                // creates no folder.
                if (!path.endsWith(".gif")) {
                    paths.add(path);
                    ImageFolder f = new ImageFolder();
                    f.setName(cur.getString(indexFolder));
                    f.setPaths(paths);
                    folders.add(f);
                }
            }
        }
        cur.close();
        // The folder adapter is rebuilt and attached on each load, which is why folderGrid must
        // already be found.
        folderAdapter = new FolderAdapter(getApplicationContext(), folders);
        folderGrid.setAdapter(folderAdapter);
        return folders;
    }

    /**
     * Shows the images of one folder, fixed by folderIndex at construction; a folder change builds
     * a new adapter instead of updating this one.
     */
    public class GalleryAdapter extends ArrayAdapter<ImageFolder> {

        private class GalleryHolder {
            ImageView imageView, selectView;
            RelativeLayout root;
        }

        Context context;
        ArrayList<ImageFolder> folders = new ArrayList<>();
        GalleryHolder holder;
        int folderIndex;

        public GalleryAdapter(Context context, ArrayList<ImageFolder> folders, int selectedFolder) {
            super(context, R.layout.adpt_photosimages, folders);
            this.folders = folders;
            this.context = context;
            this.folderIndex = selectedFolder;
        }

        /**
         * Requires folderIndex to be a valid index into folders unless the folder list is empty,
         * which shows no images.
         */
        @Override
        public int getCount() {
            return folders.isEmpty() ? 0 : folders.get(folderIndex).getPaths().size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position, as in FolderAdapter, so cells are reused only for the
            // same image.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount() > 0 ? getCount() : 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new GalleryHolder();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.adpt_photosimages, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.selectView = (ImageView) convertView.findViewById(R.id.iv_image_select);
                holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
                convertView.setTag(holder);
            } else {
                holder = (GalleryHolder) convertView.getTag();
            }

            // Parsing and converting back to a string hands the stored file path to Glide as a
            // string.
            Uri uri = Uri.parse(folders.get(folderIndex).getPaths().get(position));
            Glide.with(context)
                    .load(uri.toString())
                    .thumbnail(0.1f)
                    .centerCrop()
                    .crossFade()
                    .into(holder.imageView);

            return convertView;
        }
    }

    // Binds the click listener for the gallery images
    private void bindGalleryClicks() {
        galleryGrid.setOnItemClickListener(new GalleryClickListener(Image_select_activity.this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before the view action starts; onStop ends the action before
        // disconnecting.
        apiClient.connect();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "ImagePicker Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.coffeemuggifphotoframe/http/host/path")
        );
        AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "ImagePicker Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.coffeemuggifphotoframe/http/host/path")
        );
        AppIndex.AppIndexApi.end(apiClient, viewAction);
        apiClient.disconnect();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds a request marked for a test device and loads the interstitial; it is called at
     * creation and again each time an ad is closed, so another ad is ready.
     */
    final void loadAd(){
        AdRequest rq = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(rq);
    }

}
