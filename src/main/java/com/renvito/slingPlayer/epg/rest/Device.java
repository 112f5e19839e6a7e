/*
 * Keeps device facts in static fields so any code can query them without a context.
 * initialize(Context) must run first: it stores the context and fills the density, screen size,
 * Amazon, touch, core-count, tablet and TV flags. The later getters only read these cached values,
 * except isUHD, isLocked, isPortrait and getScreenSize, which query the stored context on every
 * call. The codec setters record the player's chosen decoder types in the hardware-acceleration,
 * render-type and AC3 flags. dpToPx and pxToDp scale by the cached density.
 */
package com.renvito.slingPlayer.epg.rest;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

/**
 * Utility class for getting device information.
 */
public class Device {
    private static final String TAG = "Device";
    /**
     * Set only by initialize(Context). Every method that reads it needs that call to have
     * happened.
     */
    private static Context mContext;
    /**
     * Defaults to 1.0, so dpToPx and pxToDp return their input truncated until initialize(Context)
     * runs.
     */
    private static float mDensityRatio = 1.0f;

    // cache the result here
    private static boolean mIsTablet;
    private static boolean mIsAmazon;
    private static boolean mIsNonTouch;
    private static boolean mIsTV;
    private static boolean mIsHWAccelerated;
    private static boolean mIsAC3DecodeEnabled;
    private static int screenWidth;
    private static int screenHeight;
    private static int mNumberOfCores;
    private static boolean mVORenderTypeSet;
    private static int mVideoCodec;
    /**
     * -1 is the starting value and also the value the default branch of setAudioCodec writes.
     */
    private static int mAudioCodec = -1;

    public enum ScreenSize {
        xlarge, // Screen is at least 960dp x 720dp.
        large, // Screen is at least 640dp x 480dp.
        normal, // Screen is at least 470dp x 320dp
        small// Screen is at least 426dp x 320dp
    }

    /**
     * Updates only the cached width and height in pixels. initialize(Context) calls it with the
     * context's display metrics.
     */
    public static void initialize(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void initialize(Context context) {
        mContext = context;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDensityRatio = metrics.density;
        initialize(metrics);
        // Exact match after lowercasing, so "Amazon" matches but a longer manufacturer string does
        // not.
        mIsAmazon = Build.MANUFACTURER.toLowerCase().equals("amazon");
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
            mIsNonTouch = true;
        }
        mNumberOfCores = Runtime.getRuntime().availableProcessors();
        final Configuration config = context.getResources().getConfiguration();
        // The tablet test uses smallest screen width in dp, so it does not depend on orientation.
        // 600dp qualifies and 599dp does not.
        if (config.smallestScreenWidthDp >= 600) {
            mIsTablet = true;
        }
        int uiMode = config.uiMode;
        // The mask keeps only the UI-mode type bits, because uiMode also carries night-mode bits.
        if ((uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            mIsTV = true;
        }
    }

    public static String getVendor() {
        // Any non-Amazon device reports "Google".
        return (isAmazon()) ? "Amazon" : "Google";
    }

    public static boolean isFireTV() {
        return isTV() && isAmazon();
    }

    public static boolean isAndroidTV() {
        return isTV() && !isAmazon();
    }

    public static boolean isAmazon() {
        return mIsAmazon;
    }

    public static boolean isTablet() {
        return mIsTablet;
    }

    public static boolean isPhone() {
        // Anything that is neither a tablet nor a TV counts as a phone.
        return !isTablet() && !isTV();
    }

    public static boolean isTV() {
        return mIsTV;
    }

    public static boolean isKindle() {
        // Relies on the cached tablet flag. isFireTablet below instead checks whether the
        // lowercased model name starts with "kf".
        return isTablet() && isAmazon();
    }

    public static boolean isFireTablet() {
        return isAmazon() && Build.MODEL.toLowerCase().startsWith("kf");
    }

    public static boolean isTouch() {
        return !mIsNonTouch;
    }

    public static boolean isAC3DecodeEnabled() {
        return mIsAC3DecodeEnabled;
    }

    public static boolean isDellTablet() {
        return Build.MANUFACTURER.toLowerCase().startsWith("dell");
    }

    public static boolean isNonTouch() {
        return mIsNonTouch;
    }

    public static boolean isUHD() {
        // Uses the real display size including system bars, and needs both sides to be large. For
        // example, 3840x2160 is true, but a portrait 2160x3840 is false.
        Point size = getRealScreenSize(mContext);
        return size.x >= 3840 && size.y >= 2160;
    }

    public static boolean isHWAccelerated() {
        return mIsHWAccelerated;
    }

    public static boolean isVORenderTypeSet() {
        return mVORenderTypeSet;
    }

    public static boolean isLocked() {
        // Reads the screen state live, so a screen that is off counts as locked.
        final PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return !pm.isScreenOn();
    }

    public static boolean isUnlocked() {
        final PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    public static boolean isPortrait() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static ScreenSize getScreenSize() {
        // The mask isolates the size bits of screenLayout. An undefined size falls through to
        // normal.
        int screenSize = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return ScreenSize.xlarge;
        }
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return ScreenSize.large;
        }
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return ScreenSize.normal;
        }
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return ScreenSize.small;
        }
        return ScreenSize.normal;
    }

    public static Point getAppUsableScreenSize(Context context) {
        // getSize excludes system decorations such as a navigation bar, unlike getRealSize below.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getRealSize(size);

        return size;
    }

    public static Point getNavigationBarSize(Context context) {
        // Infers the navigation bar from the gap between real and usable size. A width gap is
        // checked first. For example, real 1920x1080 with usable 1920x1008 gives (1920, 72).
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the right
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, realScreenSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(realScreenSize.x, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    public static int geNavigationBarHeightOnBottom(Context context) {
        // A bar wider than it is tall means a bottom bar, and its height is returned. For example,
        // (1920, 72) gives 72, while a side bar (126, 1080) gives 0.
        Point navigationBarSize = getNavigationBarSize(context);
        return (navigationBarSize.x > navigationBarSize.y) ? navigationBarSize.y : 0;
    }

    public static int width() {
        return screenWidth;
    }

    public static int height() {
        return screenHeight;
    }

    public static int dpToPx(float dp) {
        // The cast truncates toward zero. For example, 10dp at density 2.75 gives 27.5, then 27.
        return (int) (dp * mDensityRatio);
    }

    public static int pxToDp(float px) {
        return (int) (px / mDensityRatio);
    }

    public static void setAudioCodec(String supportAudioCodecName) {
        // Only "vo-mc-ac3" sets the AC3 flag, and no case clears it. Unknown names reset the audio
        // codec to -1.
        switch (supportAudioCodecName) {
            case "vo-mc-ac3":
                mIsAC3DecodeEnabled = true;
                break;
            case "vo-sw":
            case "vo-mc":
                // known codecs without AC3 decoding: nothing to change
                break;
            default:
                mAudioCodec = -1;
                break;
        }
    }

    public static void setVideoCodec(String supportVideoCodecName) {
        // Every name marks the render type as set. Only the two native names turn hardware
        // acceleration off, and any other name, including unknown ones, turns it on.
        switch (supportVideoCodecName) {
            case "vo-native-c":
            case "vo-native":
                mIsHWAccelerated = false;
                mVORenderTypeSet = true;
                break;
            case "vo-auto":
            case "vo-mc":
            default:
                mIsHWAccelerated = true;
                mVORenderTypeSet = true;
                break;
        }
    }

    public static int getNumberOfCores() {
        return mNumberOfCores;
    }

    public static int getVideoCodec() {
        return mVideoCodec;
    }

    public static int getAudioCodec() {
        return mAudioCodec;
    }

    public static String getDeviceType() {
        // TV is checked before tablet, so a device flagged as both reports "TV".
        if (isTV()) {
            return "TV";
        }
        if (isTablet()) {
            return "TABLET";
        }
        return "HANDSET";
    }

    /**
     * These are the class's own codes, not Configuration values. validOrientation accepts only
     * Portrait and Landscape.
     */
    public static class Orientation {
        public static final int Unknown = 0;
        public static final int Portrait = 1;
        public static final int Landscape = 2;

        public static boolean validOrientation(int orientation) {
            return (orientation == Portrait || orientation == Landscape);
        }

        public static int currentOrientation(Context activityContext) {
            // A null or non-Activity context returns Unknown. Errors are logged and also give
            // Unknown.
            try {
                Activity curActivity = null;
                if ((activityContext != null) && (activityContext instanceof Activity)) {
                    curActivity = (Activity) activityContext;
                }
                if (curActivity != null) {
                    return currentOrientation(curActivity.getResources().getConfiguration());
                }
            } catch (Exception e) {
                SpmLogger.LOGString(TAG, "Exception: " + e.toString());
            }
            return Unknown;
        }

        public static int currentOrientation(Configuration configuration) {
            try {
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return Portrait;
                } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return Landscape;
                } else if (configuration.orientation == Configuration.ORIENTATION_SQUARE) {
                    return Portrait;
                }
            } catch (Exception e) {
                SpmLogger.LOGString(TAG, "Exception: " + e.toString());
            }

            return Unknown;
        }
    }

    private static void logDimen(int disp_px, String tag) {}

}
