/*
 * Displays numbered JPEG images bundled in an assets folder full screen, one at a time, and lets
 * the user step through them and apply the current one as wallpaper. onCreate loads a banner ad
 * and an interstitial. loadImageOffline then shows 1.jpg, counts the folder's entries into
 * countImage and wires every button. The index i, shared by all the handlers, decides which file
 * Next, Prev and the wallpaper buttons open. Tapping the image calls toggle, which flips mVisible
 * and posts runnables on mHideHandler that show or hide the controls and banner, while the back
 * button goes through showAdPopup, which may show the interstitial and then finishes the activity.
 */
package colection.wallpaper.hd;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class FullscreenOfflineActivity extends AppCompatActivity {

    private static final boolean AUTO_HIDE = false;

    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    private static final int UI_ANIMATION_DELAY = 0;
    private AdView mAdView;
    /**
     * Created on the thread that builds the activity, which is the main thread, so every runnable
     * posted here runs on the UI thread and may touch views.
     */
    private final Handler mHideHandler = new Handler();
    private View mContentView;
    private InterstitialAd mInterstitialAd;
    /**
     * Applies low-profile, fullscreen, hide-navigation and sticky immersive flags to the image
     * view, which hides the status and navigation bars; show is the only shown method that posts
     * it.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {
            mContentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    /**
     * Reads mVisible when it runs, not when it is posted, so callers must set the flag before
     * posting. True shows the controls and banner, and false removes both with GONE so they take
     * no layout space.
     */
    private final Runnable mHidePart3Runnable = new Runnable() {
        @Override
        public void run() {
            if(mVisible){
                mControlsView.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);
            }else if(!mVisible){
                mControlsView.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shows the support action bar only when the theme provides one, then makes the controls
     * visible.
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
    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private View mControlsView;
    /**
     * Returning false leaves the touch unconsumed, so the view still handles it as usual.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };
    private ImageView imageView;

    private TextView txtSetWP, txtSetLockScreen, txtSetScreen;
    private LinearLayout btnGroup1;

    private TextView txtNext, txtPrev;
    private Toast toast;
    private TextView txtBack;
    /**
     * Number of entries listed in the image folder; Next uses it as the upper bound for i.
     */
    int countImage;
    protected InputStream is;
    /**
     * Shared by the first load and by the Next and Prev handlers; each reassigns it and closes it
     * after decoding.
     */
    InputStream inputStream = null;

    String imgFolder = null;
    /**
     * One-based index of the image on screen, matching the file name i.jpg. Next and Prev keep it
     * within 1 to countImage, and the wallpaper buttons open the file it names.
     */
    int i = 1;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen_offline);

        mVisible = true;

        mControlsView = findViewById(R.id.fullscreen_content_controls);

        mContentView = findViewById(R.id.imageView);

        btnGroup1 = (LinearLayout)findViewById(R.id.btn_group1);

        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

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

        initAdFullScreen();

        loadImageOffline();

        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });

    }



    @Override

    protected void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

    }

    public void loadImageOffline(){

        imageView = (ImageView) findViewById(R.id.imageView);

        txtNext = (TextView) findViewById(R.id.txtNext);
        txtPrev = (TextView) findViewById(R.id.txtPrev);
        txtBack = (TextView) findViewById(R.id.txtBack);
        txtSetWP = (TextView) findViewById(R.id.txtSetBackground);
        txtSetLockScreen = (TextView) findViewById(R.id.txtSetLockScreen);
        txtSetScreen = (TextView)findViewById(R.id.txtSetScreen);

        // Every path below is this folder name plus i and .jpg, so the assets must be named 1.jpg,
        // 2.jpg and so on without gaps.
        imgFolder = "natural";

        try {
            inputStream = getAssets().open(imgFolder+"/1.jpg");
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String files[] = null;
        try {
            files = getAssets().list(imgFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Counts every entry in the folder, so countImage equals the highest image number only
        // when the folder holds just the numbered JPEGs.
        countImage = files.length;

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_back();
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops at the last image. With countImage 5, i reaches 5 after four presses,
                    // and the next press sees 5 > 4 and shows the alert instead of opening 6.jpg.
                    if(i>countImage-1){
                        showCustomAlert("Null");
                    }else{
                        i++;
                        inputStream = getAssets().open(imgFolder+"/"+i+".jpg");
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        imageView.setImageBitmap(bitmap);
                        inputStream.close();
                    }
                } catch (IOException e) {

                }
            }
        });

        txtPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops at the first image: at i = 1 the alert appears, and at i = 2 the press
                    // decrements i and loads 1.jpg.
                    if(i<2){
                        showCustomAlert("Please click Next to view images !");
                    }else{
                        i--;
                        inputStream = getAssets().open(imgFolder+"/"+i+".jpg");
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        imageView.setImageBitmap(bitmap);
                        inputStream.close();
                    }
                } catch (IOException e) {

                }
            }
        });

        txtSetWP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From Android N the home and lock screen buttons are offered separately by
                // sliding btnGroup1 into view. Older versions have no per-screen flag, so the
                // image is applied at once with the single-argument setStream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    btnGroup1.setVisibility(View.VISIBLE);
                    animateOnScreen(btnGroup1);
                } else {
                    AssetManager assetManager = getAssets();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int mHeight = displayMetrics.heightPixels;
                    int mWidth = displayMetrics.widthPixels;
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o. inJustDecodeBounds = true;

                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // try-with-resources closes the asset stream whether setStream succeeds or
                    // throws.
                    try (InputStream ims = assetManager.open(imgFolder+"/"+i+".jpg")) {
                        wallpaperManager.setStream(ims);
                        // Runs after the wallpaper is set and passes the display size in pixels as
                        // the wallpaper's desired size.
                        wallpaperManager.suggestDesiredDimensions(mWidth, mHeight);
                        showCustomAlert("Set wallPaper successful!");
                    } catch (Exception e) {
                        Log.e("tag",e.toString());
                        showCustomAlert("Set wallPaper error!");
                    }
                }
            }
        });
        txtSetScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AssetManager assetManager = getAssets();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int mHeight = displayMetrics.heightPixels;
                int mWidth = displayMetrics.widthPixels;
                BitmapFactory.Options o = new BitmapFactory.Options();
                o. inJustDecodeBounds = true;


                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try (InputStream ims = assetManager.open(imgFolder+"/"+i+".jpg")) {
                    // FLAG_SYSTEM changes only the home screen; the lock screen keeps its own.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A null crop hint uses the whole image, and true allows the wallpaper to
                        // be backed up.
                        wallpaperManager.setStream(ims, null, true, WallpaperManager.FLAG_SYSTEM);
                    }else{
                        wallpaperManager.setStream(ims);
                    }
                    wallpaperManager.suggestDesiredDimensions(mWidth, mHeight);
                    showCustomAlert("Set wallPaper successful!");
                } catch (Exception e) {
                    Log.e("tag",e.toString());
                    showCustomAlert("Set wallPaper error!");
                }

            }
        });
        txtSetLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AssetManager assetManager = getAssets();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int mHeight = displayMetrics.heightPixels;
                int mWidth = displayMetrics.widthPixels;
                BitmapFactory.Options o = new BitmapFactory.Options();
                o. inJustDecodeBounds = true;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try (InputStream ims = assetManager.open(imgFolder+"/"+i+".jpg")) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FLAG_LOCK leaves the home screen wallpaper unchanged; the other
                        // arguments match the home screen call.
                        wallpaperManager.setStream(ims, null, true, WallpaperManager.FLAG_LOCK);
                    }else{
                        wallpaperManager.setStream(ims);
                    }
                    wallpaperManager.suggestDesiredDimensions(mWidth, mHeight);
                    showCustomAlert("Set lock screen successful!");
                } catch (Exception e) {
                    Log.e("tag",e.toString());
                    showCustomAlert("Set lock screen error!");
                }

            }
        });
    }

    /**
     * Driven by taps on the image; mVisible, not the views' actual visibility, decides which way
     * it goes.
     */
    private void toggle() {

        if (mVisible) {

            hide();

        } else {

            show();

        }

    }

    private void hide() {
        // Cleared before posting because mHidePart3Runnable reads the flag when it runs.
        mVisible = false;

        // Hide the controls and the banner ad
        mHideHandler.postDelayed(mHidePart3Runnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint("InlinedApi")

    private void show() {

        // Show the system bar

        mHideHandler.removeCallbacks(mShowPart2Runnable);

        // With UI_ANIMATION_DELAY at 0, each posted runnable runs on the next pass of the main
        // loop, in the order posted, so the immersive flags apply before the controls reappear.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);

        // Set before mHidePart3Runnable is posted so that it shows the controls and banner.
        mVisible = true;

        // Show the controls and the banner ad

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
     * Handler for the back text; it leaves through the ad popup instead of finishing directly.
     */
    public void show_back(){
        showAdPopup();
    }

    public void showCustomAlert(String msg) {

        // Any exception while inflating or showing is swallowed, so a failed toast never reaches
        // the caller.
        try {
            Context context = getApplicationContext();
            LayoutInflater inflater = getLayoutInflater();
            View customToastroot = inflater.inflate(R.layout.toat, null);

            TextView textView = (TextView)customToastroot.findViewById(R.id.toast_tv);

            // Cancels the previous toast so rapid presses replace the message instead of queuing
            // several toasts.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new Toast(context);

            toast.setView(customToastroot);

            textView.setText(msg);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } catch (Exception ex) {

        }
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks until read returns -1 at end of stream. Neither stream is
        // closed or flushed here, so the caller owns both.
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    public boolean createDirIfNotExists(String path) {
        // Returns false only when the directory is absent and mkdirs fails; an existing directory
        // or a successful creation returns true.
        boolean ret = true;
        // path is resolved under the external storage root, so path images becomes that root
        // followed by /images.
        String root_path = Environment.getExternalStorageDirectory().getPath();

        Log.e("nhv root path:: ", root_path);
        File file = new File(root_path, path);

        if (!file.exists()) {

            if (!file.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
                ret = false;
            }else{
                Log.e("nhv :: ", "da tao duoc file");
            }
        } else Log.e("nhv :: ", "file not exit");

        return ret;
    }

    private void setTextViewDrawableColor(TextView textView, int colorResInt) {
        // getCompoundDrawables returns the left, top, right and bottom slots, and any of them may
        // be null.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // Context.getColor(int) exists only from Android M, so on older versions the
                // drawables keep their colour. SRC_IN keeps each drawable's shape and replaces its
                // colour with the given one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    drawable.setColorFilter(new PorterDuffColorFilter(getColor(colorResInt), PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    private void initAdFullScreen(){
        // Loaded during onCreate so it may be ready when the user presses back; the unit id comes
        // from the popup_ads string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.popup_ads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Finishes the activity once the user dismisses the interstitial.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                closeActivity();
            }
        });

    }

    private void showAdPopup(){
        Random rand = new Random();
        // nextInt(99) yields 0 to 98. The ad shows only for 1 to 59, which is 59 of 99 values or
        // about a 60 percent chance, and only if the interstitial has finished loading.
        int r = rand.nextInt(99);

        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && r>0 && r<60) {
            mInterstitialAd.show();
        }
        // Runs whether or not the ad was shown, so back always ends the activity.
        finish();
    }

    private void closeActivity(){
        finish();
    }

    /**
     * Supplies the start position for animateOnScreen, so the sliding view begins at the bottom
     * edge of the display.
     */
    int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Animates the view's y property in pixels, so on a 1920-pixel-tall display the view moves
     * from y = 1920 up to y = 126.
     */
    public void animateOnScreen(View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "y", getScreenHeight() , 126);//slide the view up from the bottom of the screen to y = 126
        animation.setInterpolator(new DecelerateInterpolator());//to slow down while reaching the end position
        animation.start();
    }

}
