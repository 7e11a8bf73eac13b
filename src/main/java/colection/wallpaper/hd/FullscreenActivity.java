/*
 * Shows one wallpaper image full screen and lets the user set it as the home or lock wallpaper,
 * save it to external storage, or toggle it as a favorite in DatabaseHandlerBlogRadio. onCreate
 * reads the image's identity from the intent extras, builds imageViewFullURL and forderName, then
 * calls loadImage, which wires every button and starts loadImageTask. That task fetches the image
 * and hands it to Glide. The wallpaper and download tasks fetch the URL again from those shared
 * fields. Taps on the image flip mVisible and post Handler runnables that show or hide the
 * controls and banner. Leaving by back or the back text goes through showAdPopup, which may show
 * an interstitial before finishing.
 */
package colection.wallpaper.hd;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

import valmeria.com.blogradio.data.DatabaseHandlerBlogRadio;
import valmeria.com.blogradio.model.ModelBlogRadio;

public class FullscreenActivity extends AppCompatActivity {

    /**
     * Row of lock/home choices, made visible and slid up by animateOnScreen when the set-wallpaper
     * text is tapped on API 24 and up.
     */
    private LinearLayout btnGroup1;
    /**
     * Zero delay still defers each posted runnable to a later pass of the main-thread queue, after
     * the current call returns.
     */
    private static final int UI_ANIMATION_DELAY = 0;
    private static final boolean AUTO_HIDE = false;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * The no-argument Handler binds to the Looper of the thread building the activity, the main
     * thread, so every posted runnable may touch views.
     */
    private final Handler mHideHandler = new Handler();

    private View mContentView;
    /**
     * Posted by show() and again by each task's onPostExecute, so the system bars go away after a
     * progress dialog or toast brought them back.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {

// Delayed removal of status and navigation bar
            mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private View mControlsView;
    /**
     * mVisible is read when the runnable runs, not when it is posted, so if show() and hide() are
     * both queued before either runs, both runs see the last value set.
     */
    private final Runnable mHidePart3Runnable = new Runnable() {
        @Override
        public void run() {

// Show or hide the controls and the ad banner
            if (mVisible) {
                mControlsView.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);
            } else if (!mVisible) {
                mControlsView.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
            }

        }

    };

    /**
     * True while controls are meant to be shown; onCreate sets it before the first show(), and
     * toggle() reads it to choose hide or show.
     */
    private boolean mVisible;
    /**
     * Shows the action bar when one exists, then the controls; show() and the tasks remove any
     * pending copy before posting the immersive flags.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
// Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Posted by delayedHide, which removes a pending copy first so only one hide is queued.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Returning false leaves the touch unconsumed, so the view's own click handling still runs.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };
    private ImageView imageView;

    private TextView txtBack, txtSetWP, txtSetLockScreen, txtSetScreen, txtDownload, txtLike;
    private InterstitialAd mInterstitialAd;

    /**
     * id is the "id" extra parsed to int and used as the saved file name. idS is the same extra as
     * text, used as the database key. checkBlogAudio is 0 when the image is not a favorite.
     */
    int countItemListView, id, checkBlogAudio;
    String idS, tabView;
    protected InputStream is;
    /**
     * Shared by setWallpaperTask and setLockScreenTask: each onPreExecute stores a new dialog
     * here, and each onPostExecute dismisses whatever the field holds then.
     */
    ProgressDialog progessDialog;
    String bgType;
    private AdView mAdView;


    /**
     * Views are looked up before show() and loadImage run, because the posted runnables and the
     * listeners dereference them. Missing extras or a non-numeric "id" or "countItemListView" make
     * getExtras or parseInt throw here, and creation fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        mVisible = true;
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.imageView);
        btnGroup1 = (LinearLayout) findViewById(R.id.btn_group1);
        mAdView = (AdView) findViewById(R.id.adView);
        // Starts the banner load; the listener keeps the banner hidden when loading fails, but a
        // later mHidePart3Runnable run with mVisible true shows it again.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);

            }
        });
        Bundle extras = getIntent().getExtras();
        id = Integer.parseInt(extras.getString("id"));
        bgType = extras.getString("bgType");
        idS = extras.getString("id");
        imgethumb = extras.getString("imgethumb");
        imgeview = extras.getString("imgeview");
        typeaudio = extras.getString("typeaudio");
        like = extras.getString("like");
        tabView = extras.getString("tabView");
        countItemListView = Integer.parseInt(extras.getString("countItemListView"));
        forderName = bgType;
        // Overwrites the plain bgType value; for example bgType "anime" and tabView "new" give
        // "anime_new", the subfolder DownloadImage writes into.
        forderName = bgType + "_" + tabView;
        // load image in a background thread
        imageViewFullURL = baseUrl + imgeview;
        // The field must be set before loadImage, because the download and wallpaper tasks read
        // imageViewFullURL, not the url argument.
        loadImage(imageViewFullURL);

        initAdFullScreen();

        // Set up the user interaction to manually show or hide the system UI.
        show();
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * super finishes the activity; showAdPopup may still show the interstitial and then calls
     * finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showAdPopup();
    }

    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Only the controls and banner are hidden here; the system bars are handled by show() through
     * mHidePart2Runnable.
     */
    private void hide() {
// Hide UI first
        mVisible = false;
        mHideHandler.postDelayed(mHidePart3Runnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint("InlinedApi")
    private void show() {
// Hide the system bars and show the controls
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
        mVisible = true;
        mHideHandler.postDelayed(mHidePart3Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * Reads the favorite state first so the like icon starts in the right color, wires each click
     * handler, then starts the image load. The url argument goes only to loadImageTask, whose
     * doInBackground reads args[0] and ignores the "loading..." text.
     */
    private void loadImage(String url) {
        // check whether this image is already a favorite
        DatabaseHandlerBlogRadio db = new DatabaseHandlerBlogRadio(FullscreenActivity.this);
        // The lookup key is the image id together with bgType and tabView.
        checkBlogAudio = db.checkBlogAudio(idS, bgType, tabView);
        // INIT UI
        imageView = (ImageView) findViewById(R.id.imageView);
        txtBack = (TextView) findViewById(R.id.txtBack);
        txtSetWP = (TextView) findViewById(R.id.txtSetBackground);
        txtDownload = (TextView) findViewById(R.id.txtDownload);
        txtLike = (TextView) findViewById(R.id.txtLike);
        txtSetLockScreen = (TextView) findViewById(R.id.txtSetLockScreen);
        txtSetScreen = (TextView) findViewById(R.id.txtSetScreen);

        // SET COLOR TO ICON
        if (checkBlogAudio == 0) {
            setTextViewDrawableColor(txtLike, R.color.list_text);
        } else {
            setTextViewDrawableColor(txtLike, R.color.colorYelow);
            txtLike.setText("LIKED");
        }
        // SET ACTION CLICK
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_back();
            }
        });
        /**
         * handle button set wallpaper click event
         * */
        txtSetWP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 24 the user first picks home or lock screen from btnGroup1; below it,
                // the wallpaper is set at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //Code for Nougat
                    btnGroup1.setVisibility(View.VISIBLE);
                    animateOnScreen(btnGroup1);
                } else {
                    new setWallpaperTask().execute();
                }

            }
        });
        // SET ACTION CLICK
        txtSetScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new setWallpaperTask().execute();

            }
        });
        txtSetLockScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new setLockScreenTask().execute();

            }
        });
        txtDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };

                // On API levels below 23 the permission is granted at install, so the download
                // starts at once; from 23 it starts from the permission callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(PERMISSIONS, 101);
                else
                    new DownloadImage().execute(imageViewFullURL);
            }
        });
        // SET ACTION CLICK
        txtLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The database is read again on each tap, so the toggle follows the stored state,
                // not the value read when the screen opened. Adding stores all seven fields;
                // removing passes only idS and bgType.
                DatabaseHandlerBlogRadio db = new DatabaseHandlerBlogRadio(FullscreenActivity.this);
                checkBlogAudio = db.checkBlogAudio(idS, bgType, tabView);
                if (checkBlogAudio == 0) {

                    db.addBlogAudio(new
                            ModelBlogRadio(tabView, bgType,
                            idS, imgethumb, imgeview,
                            like, typeaudio));
                    setTextViewDrawableColor(txtLike, R.color.colorYelow);
                    txtLike.setText("LIKED");

                } else {
                    // Removing blog item from favorite

                    db.removeBlogAudio(idS, bgType);
                    setTextViewDrawableColor(txtLike, R.color.list_text);
                    txtLike.setText("LIKE");

                }
            }
        });
        // start ayncTask load image
        new loadImageTask().execute(url, "loading...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 101 is the request code passed in the download click handler; results for any other code
        // are left alone.
        if (requestCode != 101) {
            return;
        }
        // A cancelled request gives an empty grantResults array, which falls through to the denied
        // toast.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new DownloadImage().execute(imageViewFullURL);

        } else {
            Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * path is relative to the external storage root. Returns true when the folder already exists
     * or mkdirs creates it, and false only when creation fails.
     */
    public boolean createDirIfNotExists(String path) {
        boolean ret = true;
        String sdpath = Environment.getExternalStorageDirectory().getPath();
        File file = new File(sdpath, path);
        if (!file.exists()) {
            if (!file.mkdirs()) {

                ret = false;
            }
        }
        return ret;
    }

    public void show_back() {
        showAdPopup();
    }

    /**
     * Builds a centered short toast from the custom layout. Any exception is caught and dropped,
     * so a failed toast never reaches the caller.
     */
    public void showCustomAlert(String message) {
        try {
            Context context = getApplicationContext();
            // Create layout inflator object to inflate toast.xml file
            LayoutInflater inflater = getLayoutInflater();
            // Call toast.xml file for toast layout
            View toastRoot = inflater.inflate(R.layout.toat, null);
            TextView tv = (TextView) toastRoot.findViewById(R.id.toast_tv);
            // Cancelling the previous toast replaces it at once instead of queueing messages
            // behind it.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new Toast(context);
            toast.setView(toastRoot);
            tv.setText(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }

    }

    private Toast toast;
    /**
     * imgeview is appended to this prefix with no separator added, so the extra must carry its own
     * path form.
     */
    private String baseUrl = Global.HOST_URL;

    /**
     * Empty defaults until onCreate copies the extras in; a missing extra leaves the field null,
     * not empty.
     */
    String imgethumb = "", imgeview = "", typeaudio = "", like = "";
    String imageViewFullURL = "";

    ProgressDialog mProgressDialog;


    /**
     * Async task to load image
     */
    private class loadImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * This dialog can be cancelled by the user; cancelling it does not stop the task.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            // set Progress dialog
            mProgressDialog = new ProgressDialog(FullscreenActivity.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }

        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                // URL.getContent is cast to InputStream; any IOException is logged and the task
                // returns null. decodeStream also returns null for bytes it cannot decode.
                InputStream input = (InputStream) new URL(args[0]).getContent();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (IOException e) {
                Log.e("GifHeaderParser", e.toString());
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The decoded bitmap is re-encoded as PNG bytes (the quality value does not affect
            // PNG) and handed to Glide, which center-crops into imageView.
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Glide.with(FullscreenActivity.this.getApplicationContext())
                        .load(stream2.toByteArray())
                        .asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageView);
            } catch (Exception e) {

            }
            // Runs after the try block, so the dialog closes on success and also when a null
            // bitmap throws inside the try.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Background Async Task to download file
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        /**
         * Stays the error text unless the file is written, closed and sent to the media scanner
         * without an exception.
         */
        private String message = "Download error!";

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(FullscreenActivity.this);
            mProgressDialog.setTitle("Save To WallpaperHD Folder");
            mProgressDialog.setMessage("Downloading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;

            try {
                // The raw response bytes are copied straight to disk without decoding, so the file
                // holds exactly what the server sent under a .jpg name. For example, forderName
                // "anime_new" and id 42 give <external
                // storage>/Pictures/Wallpapers/anime_new/42.jpg.
                InputStream input = new URL(args[0]).openStream();
                OutputStream os = null;
                try {
                    // writing .jpg (OFFLINE MODE) to sdcard
                    createDirIfNotExists("Pictures/Wallpapers/" + forderName);
                    os = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/Pictures/Wallpapers/" + forderName + "/" + id + ".jpg");

                    copyFile(input, os);
                    input.close();
                    // Nulling the stream after closing it stops the finally block from closing it
                    // a second time.
                    input = null;
                    os.flush();
                    os.close();
                    addPicToGallery(FullscreenActivity.this.getApplicationContext(), Environment.getExternalStorageDirectory().toString() + "/Pictures/Wallpapers/" + forderName + "/" + id + ".jpg");
                    message = "Downloaded successful!";
                } catch (Exception e) {
                    // message stays "Download error!"; onPostExecute shows it on the main thread
                } finally {
                    if (input != null) input.close();
                    if (os != null) os.close();
                }
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Asks the media scanner to index the saved image so it shows up in the gallery.
         *
         * @param context - current context
         * @param path    - image path
         */
        public void addPicToGallery(Context context, String path) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            // Uri.fromFile gives a file: URI for the absolute path built by the caller.
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }


        /**
         * After completing background task Dismiss the progress dialog **
         */
        @Override
        protected void onPostExecute(Bitmap image) {
            // remove status and navigation bar
            mHideHandler.removeCallbacks(mShowPart2Runnable);
            mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
            // dismiss the dialog after the file was downloaded
            mProgressDialog.dismiss();
            // message was written on the background thread; AsyncTask runs onPostExecute after
            // doInBackground returns, so the final value is seen here.
            showCustomAlert(message);
        }
    }

    /**
     * Async task to set wallpaper
     */

    private class setWallpaperTask extends AsyncTask<String, Void, Bitmap> {

        protected void onPreExecute() {
            super.onPreExecute();
            // set Progress dialog
            progessDialog = new ProgressDialog(FullscreenActivity.this);
            progessDialog.setMessage("Please wait...");
            progessDialog.setCancelable(true);
            progessDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                // Picasso's get() loads synchronously and refuses to run on the main thread, so it
                // has to stay in doInBackground; an IOException leaves the bitmap null.
                bitmap = Picasso.with(getApplicationContext()).load(imageViewFullURL).get();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // remove status and navigation bar & dismiss the dialog after the file was downloaded
            mHideHandler.removeCallbacks(mShowPart2Runnable);
            mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getBaseContext());


            // The dialog closes before setBitmap, which then runs on the main thread.
            progessDialog.dismiss();
            try {
                // A failed load leaves no bitmap, which must not replace the wallpaper.
                if (bitmap == null) throw new IOException("The image could not be loaded");
                // From API 24 only the home screen is set; the lock screen keeps its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                    // limits the change to the home screen.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    wallpaperManager.setBitmap(bitmap);
                }
                showCustomAlert("Set wallpaper successfully!");
            } catch (IOException e) {
                e.printStackTrace();
                showCustomAlert("Set wallpaper error!");
            }

        }

    }

    /**
     * Async task to set lock screen
     */

    private class setLockScreenTask extends AsyncTask<String, Void, Bitmap> {

        protected void onPreExecute() {
            super.onPreExecute();
            // set Progress dialog
            progessDialog = new ProgressDialog(FullscreenActivity.this);
            progessDialog.setMessage("Please wait...");
            progessDialog.setCancelable(true);
            progessDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                bitmap = Picasso.with(getApplicationContext()).load(imageViewFullURL).get();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // remove status and navigation bar & dismiss the dialog after the file was downloaded
            mHideHandler.removeCallbacks(mShowPart2Runnable);
            mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getBaseContext());
            progessDialog.dismiss();
            try {
                // A null bitmap from a failed load ends in the error toast and leaves the lock
                // screen unchanged.
                if (bitmap == null) throw new IOException("The image could not be loaded");
                // check android version to execute setBitMap()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //Code for Nougat
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } else {
                    // Before API 24 there is no per-screen flag, so this call is the same one
                    // setWallpaperTask makes there.
                    wallpaperManager.setBitmap(bitmap);
                }
                showCustomAlert("Set lock screen successfully!");
            } catch (IOException e) {
                e.printStackTrace();
                showCustomAlert("Set lock screen error!");
            }

        }

    }
    ///----------------------Copy stream function-------

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in chunks of up to 1024 bytes and writes only the count read, so a 2500-byte
        // image goes out as 1024, 1024 and 452 bytes. Neither stream is closed here; the caller
        // owns both.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Tints the compound drawables of a TextView with the given color.
     *
     * @param textView     - textView whose drawables are tinted
     * @param colorResInt: color resource id
     */
    private void setTextViewDrawableColor(TextView textView, int colorResInt) {
        // Walks the four compound drawable slots (left, top, right, bottom) and skips empty ones.
        // Tinting runs only on API 23 and up, where Context.getColor(int) exists; below that the
        // drawables keep their own colors.
        int color;
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    color = getColor(colorResInt);
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    /**
     * KHỞI TẠO ADMOB POPUP
     */
    private void initAdFullScreen() {
        // The interstitial loads as soon as the screen opens so it can be ready by the time the
        // user leaves. Closing it calls closeActivity, which finishes the activity.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.popup_ads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                closeActivity();
            }
        });
    }

    /**
     * subFunction Phụ thuộc vào cirlce để show quảng cáo hoặc không show.
     * <p>
     * - Sẽ hiện QC 70%, 30% ko show
     */
    private void showAdPopup() {
        Random rand = new Random();
        // nextInt(99) returns 0 to 98, and the test accepts 1 to 69, so the ad is shown for 69 of
        // 99 values when it has loaded. finish() runs whether or not the ad is shown.
        int n = rand.nextInt(99);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && n > 0 && n < 70) {
            mInterstitialAd.show();
        }
        finish();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Height in pixels of the default display, read through getMetrics.
     */
    int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public void animateOnScreen(View view) {
        // Slides the view's Y from the bottom of the screen up to just below the nav bar
        ObjectAnimator objectAnimator;
        // Animates the view's y property from the screen height, just off the bottom edge, to 126
        // pixels, decelerating toward the end.
        objectAnimator = ObjectAnimator.ofFloat(view, "y", getScreenHeight(), 126);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * Subfolder under Pictures/Wallpapers that DownloadImage saves into; onCreate sets it.
     */
    public String forderName = "";


}
