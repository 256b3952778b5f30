/*
 * Turns one photo into an animated GIF inside a decorative frame. onCreate reads the photo path
 * from the "image" extra, builds a 720x480 bitmap from it, shows that bitmap as a sticker in a
 * StickerView, lists ten frame thumbnails and posts ImageAnimationRunnable after 300 ms. The save
 * menu item captures photoViewLayout, scales it to 720x480 into composedFrame and starts
 * SaveGifTask. On a background thread, saveGif calls buildGifBytes, which lays each of the three
 * images of the set chosen by frameStyle over composedFrame and encodes them. It then writes the
 * bytes to a timestamped .gif file and opens Share_Activity with the file's URI.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.StickerView;
import com.prironor.coffeemuggifphotoframe.config.AdIds;
import com.prironor.coffeemuggifphotoframe.frames.FrameAdapter;
import com.prironor.coffeemuggifphotoframe.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    ListView frameList;
    FrameAdapter frameAdapter;
    RelativeLayout photoViewLayout;
    RelativeLayout borderLayout;
    RelativeLayout mainLayout;
    RelativeLayout imageBgLayout;
    String imagePath;
    ImageView gifImage;
    int frameWidth;
    int frameHeight;
    Bitmap composedFrame;
    ByteArrayOutputStream gifBuffer;
    StickerView stickerView;
    /**
     * Created with the activity on the UI thread, so loadTask posted through it runs on the UI
     * thread.
     */
    Handler handler = new Handler();
    Runnable loadTask;
    AnimatedGifEncoder gifEncoder;
    int offset = 0;
    int frameIndex = 0;
    Toolbar toolbar;
    Uri savedGifUri;

    /**
     * Thumbnails shown in frameList; entry i stands for frameStyle value i, so the order must
     * match frameSet1 through frameSet10 and the branches in buildGifBytes.
     */
    int[] thumbnailIds = new int[]{
            R.drawable.frame1_1,
            R.drawable.frame2_1,
            R.drawable.frame3_1,
            R.drawable.frame4_2,
            R.drawable.frame5_1,
            R.drawable.frame6_1,
            R.drawable.frame7_1,
            R.drawable.frame8_1,
            R.drawable.frame9_1,
            R.drawable.frame10_1};

    /**
     * Each set holds the three overlay images of one frame in the order they play in the GIF;
     * buildGifBytes scales every image to the size of composedFrame, so their own sizes need not
     * match it.
     */
    int[] frameSet1 = new int[]{
            R.drawable.frame1_1, R.drawable.frame1_2, R.drawable.frame1_3};

    int[] frameSet2 = new int[]{
            R.drawable.frame2_1, R.drawable.frame2_2, R.drawable.frame2_3};

    int[] frameSet3 = new int[]{
            R.drawable.frame3_1, R.drawable.frame3_2, R.drawable.frame3_3};

    int[] frameSet4 = new int[]{
            R.drawable.frame4_1, R.drawable.frame4_2, R.drawable.frame4_3};

    int[] frameSet5 = new int[]{
            R.drawable.frame5_1, R.drawable.frame5_2, R.drawable.frame5_3};

    int[] frameSet6 = new int[]{
            R.drawable.frame6_1, R.drawable.frame6_2, R.drawable.frame6_3};
    int[] frameSet7 = new int[]{
            R.drawable.frame7_1, R.drawable.frame7_2, R.drawable.frame7_3};

    int[] frameSet8 = new int[]{
            R.drawable.frame8_1, R.drawable.frame8_2, R.drawable.frame8_3};

    int[] frameSet9 = new int[]{
            R.drawable.frame9_1, R.drawable.frame9_2, R.drawable.frame9_3};

    int[] frameSet10 = new int[]{
            R.drawable.frame10_1, R.drawable.frame10_2, R.drawable.frame10_3};

    /**
     * frameStyle must be 0 to 9. Any other value makes buildGifBytes add no frames and skip
     * gifEncoder.finish().
     */
    int frameStyle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        if (AdIds.adsEnabled) {

            try {

                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(AdIds.admobBannerId);
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView1);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            } catch (Exception e) {

            }
        }

        imagePath = getIntent().getStringExtra("image");
        initViews();
        setupLoadTask();
        // The first run of loadTask waits 300 ms after this call.
        handler.postDelayed(loadTask, 300);
        frameList.setOnItemClickListener(new MainItemClickListener(this));

    }

    private void initViews() {

        imageBgLayout = (RelativeLayout) findViewById(R.id.rel_image_bg);
        photoViewLayout = (RelativeLayout) findViewById(R.id.rel_photoView);
        borderLayout = (RelativeLayout) findViewById(R.id.rel_photoBorder);

        gifImage = (ImageView) findViewById(R.id.img_gif);
        frameList = (ListView) findViewById(R.id.list_frame);
        stickerView = new StickerView(this, null, borderLayout);
        photoViewLayout.addView(stickerView);
        Matrix matrix = new Matrix();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The photo is prepared at a fixed 720x480, and the save path scales to the same pair, so
        // the captured frame and the GIF both come out 720 wide and 480 high.
        frameHeight = 480;
        frameWidth = 720;
        Bitmap newbmp = BitmapUtils.decodeRotated(imagePath);
        Bitmap blurred = BitmapUtils.centerCrop(newbmp, frameWidth, frameHeight);
        Bitmap centerOnBlurred = BitmapUtils.drawCenteredOnBlurred(newbmp, blurred, frameWidth, frameHeight);
        // Copies the 720x480 region at the origin with an identity matrix; Bitmap.createBitmap
        // throws IllegalArgumentException if centerOnBlurred is smaller than that.
        Bitmap newcropedimage = Bitmap.createBitmap(centerOnBlurred, 0, 0, frameWidth, frameHeight, matrix, true);

        // Add the photo as a sticker.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), newcropedimage);
        // StickerView.addSticker centers the sticker at (size / 2, size / 2), so passing 720 puts
        // the photo's center at (360, 360).
        stickerView.addSticker(this, drawable, frameWidth);
        frameAdapter = new FrameAdapter(this, thumbnailIds);
        frameList.setAdapter(frameAdapter);

        mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        // Width and height both get the value from getFrameSize, making mainLayout a square sized
        // from the screen.
        int frameSize = getFrameSize(this);
        mainLayout.getLayoutParams().width = frameSize;
        mainLayout.getLayoutParams().height = frameSize;
        mainLayout.requestLayout();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The capture and scaling run here on the UI thread before the task starts, so the
            // background work only reads the finished composedFrame; the argument order (height,
            // width) matches scaleBitmap's (h, w) parameters.
            case R.id.action_save:

                composedFrame = captureView(photoViewLayout);
                composedFrame = scaleBitmap(composedFrame, frameHeight, frameWidth);
                new SaveGifTask().execute();
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * In landscape this picks the larger display dimension and in portrait the smaller, e.g.
     * 1080x1920 pixels in portrait gives 1080, and 1920x1080 in landscape gives 1920.
     */
    public static int getFrameSize(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int longSide;

        if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        } else {
            longSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        }
        return longSide;
    }


    public void setupLoadTask() {

        loadTask = new ImageAnimationRunnable(this);

    }

    /**
     * Must run after the save action has set composedFrame. Encodes into an in-memory buffer with
     * a 300 ms delay per frame. For frameStyle 0 it uses frameSet1, and so on up to frameSet10 for
     * 9. Each image is decoded from resources, scaled without filtering to composedFrame's size
     * and laid over composedFrame by overlayBitmaps. The whole GIF stays in memory and is returned
     * as one array.
     */
    public byte[] buildGifBytes() {
        gifBuffer = new ByteArrayOutputStream();
        Bitmap temp;
        gifEncoder = new AnimatedGifEncoder();
        gifEncoder.start(gifBuffer);
        gifEncoder.setDelay(300);


        if (frameStyle == 0) {

            for (int i = 0; i < frameSet1.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet1[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            // finish comes after the last frame and before the buffer is read.
            gifEncoder.finish();
        } else if (frameStyle == 1) {

            for (int i = 0; i < frameSet2.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet2[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 2) {

            for (int i = 0; i < frameSet3.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet3[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 3) {

            for (int i = 0; i < frameSet4.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet4[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 4) {

            for (int i = 0; i < frameSet5.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet5[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 5) {

            for (int i = 0; i < frameSet6.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet6[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 6) {

            for (int i = 0; i < frameSet7.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet7[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 7) {

            for (int i = 0; i < frameSet8.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet8[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 8) {

            for (int i = 0; i < frameSet9.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet9[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        } else if (frameStyle == 9) {

            for (int i = 0; i < frameSet10.length; i++) {
                temp = overlayBitmaps(composedFrame, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), frameSet10[i]), composedFrame.getWidth(), composedFrame.getHeight(), false));
                gifEncoder.addFrame(temp);
            }
            gifEncoder.finish();
        }


        return gifBuffer.toByteArray();
    }


    /**
     * The result has the size and config of composedFrame2; both bitmaps are drawn unscaled at the
     * origin, so the second covers the first wherever it is opaque, and any part of it beyond the
     * first's bounds is cut off.
     */
    private Bitmap overlayBitmaps(Bitmap composedFrame2,
                                  Bitmap bitmap) {
        Bitmap combinedBmp = Bitmap.createBitmap(composedFrame2.getWidth(),
                composedFrame2.getHeight(), composedFrame2.getConfig());
        Canvas canvas = new Canvas(combinedBmp);

        canvas.drawBitmap(composedFrame2, new Matrix(), null);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        return combinedBmp;
    }

    /**
     * Parameters come height first, then width. Each axis scales by target over source, e.g. a
     * 1080x1080 capture going to 720x480 uses 0.667 across and 0.444 down; filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bmpToScale, int h, int w) {
        Bitmap bmpScaled;
        int owidth = bmpToScale.getWidth();
        int oheight = bmpToScale.getHeight();
        Matrix scaleMatrix = new Matrix();
        float scaleW = ((float) w) / owidth;
        float scaleH = ((float) h) / oheight;
        scaleMatrix.postScale(scaleW, scaleH);
        bmpScaled = Bitmap.createBitmap(bmpToScale, 0, 0, owidth, oheight,
                scaleMatrix, false);
        return bmpScaled;
    }

    /**
     * The progress dialog is shown before and dismissed after saveGif, both on the UI thread,
     * while saveGif itself runs on the task's background thread.
     */
    public class SaveGifTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = ProgressDialog.show(MainActivity.this, null, "Please Wait...");

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            saveGif();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
        }

    }

    /**
     * Runs on SaveGifTask's background thread. The directory path comes from a string resource,
     * and the file name is the current time in yyyyMMdd_HHmmss form plus .gif, so a second save
     * within the same second writes over the first file.
     */
    private void saveGif() {
        File direct = new File(getResources().getString(R.string.path));
        // The result of mkdirs is not checked; if the directory cannot be created, the
        // FileOutputStream constructor throws and the outer catch ends the save.
        direct.mkdirs();
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        File file = new File(direct, df.format(d) + ".gif");
        File imageFile = new File(direct, file.getName());
        imageFile.renameTo(file);

        // Write errors are only printed, and Share_Activity is started only once the file is
        // written and closed.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The constructor above has already created the file empty; it is filled in one
                // write once buildGifBytes returns.
                fos.write(buildGifBytes());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                fos.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }

        savedGifUri = Uri.fromFile(file);

        Intent i = new Intent(MainActivity.this, Share_Activity.class);
        i.putExtra("Image_Uri", savedGifUri.toString());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    /**
     * When the view has not been measured (height 0 or less), it is measured, laid out at the
     * origin with its measured size and then drawn. Otherwise it is drawn at its current width and
     * height after a layout call with its existing bounds. The bitmap is ARGB_8888 at 4 bytes per
     * pixel, e.g. 1080x1080 takes about 4.7 MB.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot;

        if(view.getMeasuredHeight() <= 0) {
            view.measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            screenshot = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            view.layout(0, 0, view.getMeasuredWidth(),    view.getMeasuredHeight());
            view.draw(c);

        } else {
            screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);

        }

        return screenshot;
    }
}
