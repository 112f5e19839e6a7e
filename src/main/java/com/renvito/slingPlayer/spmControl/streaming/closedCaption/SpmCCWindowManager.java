/*
 * Draws closed-caption rows as bitmap images inside one container layout that is attached to a
 * caller-supplied parent view. Each incoming draw event is posted to a handler as a runnable, and
 * that runnable shows, hides, moves, replaces or clears rows on the handler's thread. Rows live in
 * three collections shared by all runnables: a pool of free ImageViews for reuse, a map of
 * attached rows and a map of detached (hidden) rows, both keyed by the event's resource id.
 * Positions and sizes in events are scaled into the parent with the factors and offset stored by
 * setParentDimensions, so that call should come before rows are shown. cleanUp empties and nulls
 * all this state, after which events are dropped.
 */
package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Expected call order is construction, then setParentDimensions, then any number of handleCCEvent
 * calls, then cleanUp once; the runnables check most shared fields for null so that events still
 * queued or running around cleanUp only log.
 */
public class SpmCCWindowManager {

    private static final String _TAG = "SpmCCWindow";

    /**
     * Stored only to be reported back by getWindowId.
     */
    private int _windowId = 0;
    /**
     * Offset in parent pixels added after scaling an event's x and y coordinates; set by
     * setParentDimensions.
     */
    private float _xPos = 0;
    private float _yPos = 0;
    /**
     * Ratio of the video area to the caption screen size. Both scales start at 0, so rows shown
     * before setParentDimensions get a width and height of 0.
     */
    private float _scaleWidth = 0;
    private float _scaleHeight = 0;

    /**
     * Container created and owned by this manager; every caption ImageView is added to it and
     * never directly to the outer parent.
     */
    private ViewGroup _parentView = null;
    /**
     * External view that holds the container; it can be swapped by setParentDimensions.
     */
    private ViewGroup _parentOfCCView = null;

    private Context _context = null;

    /**
     * All CCEventRunnables run on this handler's looper thread, so it should belong to the thread
     * that owns these views, as Android requires.
     */
    private Handler _handler = null;

    /**
     * Detached ImageViews kept for reuse by getImageView; rows enter it when cleared and leave it
     * when shown.
     */
    private ArrayList<ImageView> _freeCCRows = null;
    /**
     * Rows currently attached to the container, keyed by resource id; a given id is in at most one
     * of this map or the hidden map.
     */
    private HashMap<Integer, ImageView> _displayedCCRows = new HashMap<Integer, ImageView>();
    /**
     * Rows removed from the container but kept with their bitmap, so a later Show for the same id
     * can re-add them without a new image.
     */
    private HashMap<Integer, ImageView> _hiddenCCRows = new HashMap<Integer, ImageView>();

    /**
     * Builds the container layout at once and attaches it to the parent, so the parent must be
     * usable on the calling thread.
     */
    public SpmCCWindowManager(Context context, ViewGroup parent, Handler handler, int windowId) {

        _parentOfCCView = parent;

        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
            android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        rlParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        _parentView = new RelativeLayout(context);
        _parentView.setLayoutParams(rlParam);

        // Attaching here means the container exists before any size is known; scaling is applied
        // per row from the stored factors.
        _parentOfCCView.addView(_parentView);

        _context = context;
        _windowId = windowId;
        _handler = handler;
        _freeCCRows = new ArrayList<ImageView>();
    }

    /**
     * Synchronized with handleCCEvent, so no event can be posted between dropping the queued
     * callbacks and nulling the handler.
     */
    public synchronized void cleanUp() {
        if (null != _handler) {
            // A null token removes every pending callback and message, including CCEventRunnables
            // not yet run, so they never execute against the fields nulled below.
            _handler.removeCallbacksAndMessages(null);
        }

        // With the handler null, handleCCEvent only logs and drops later events.
        _handler = null;

        if (null != _displayedCCRows) {
            if (_parentView != null) {
                for (Map.Entry<Integer, ImageView> entry : _displayedCCRows.entrySet()) {
                    ImageView ccImageView = entry.getValue();
                    if (null != ccImageView) {
                        _parentView.removeView(ccImageView);
                        SpmLogger.LOGString_Error(_TAG,
                            "cleanUp: removed imageview from _parentview if _displayedCCRows is not null");
                    }
                }
            }

            _displayedCCRows.clear();
        }

        // The maps and pool are nulled rather than only cleared; runnable methods test them for
        // null and log instead of reusing them.
        _displayedCCRows = null;

        if (null != _hiddenCCRows) {
            if (_parentView != null) {
                for (Map.Entry<Integer, ImageView> entry : _hiddenCCRows.entrySet()) {
                    ImageView ccImageView = entry.getValue();
                    if (null != ccImageView) {
                        _parentView.removeView(ccImageView);
                        SpmLogger.LOGString_Error(_TAG,
                            "cleanUp: removed imageview from _parentview if _hiddenCCRows is not null");
                    }
                }
            }

            _hiddenCCRows.clear();
        }

        _hiddenCCRows = null;

        if (null != _freeCCRows) {
            _freeCCRows.clear();
        }

        _freeCCRows = null;

        // The container's own children are removed before the container is detached from the outer
        // parent, so no caption view stays attached anywhere.
        if (_parentView != null) {
            _parentView.removeAllViews();
            if (null != _parentOfCCView) {
                _parentOfCCView.removeView(_parentView);
                SpmLogger.LOGString_Error(_TAG,
                    "cleanUp: removed _parentView from _parentOfCCView");
            }
        }

        // Dropping the context stops getImageView from being able to build new views for this
        // manager.
        _context = null;
        _parentView = null;
        _parentOfCCView = null;
    }

    /**
     * Detaches every displayed and hidden row and returns them all to the free pool, so later Show
     * events reuse these ImageViews instead of allocating new ones.
     */
    public void clearAllCCRow() {

        if (_parentView != null) {
            // first remove all existing CC views from the parent view
            if (null != _displayedCCRows) {
                for (Map.Entry<Integer, ImageView> entry : _displayedCCRows.entrySet()) {
                    ImageView ccImageView = entry.getValue();
                    if (null != ccImageView) {
                        _parentView.removeView(ccImageView);
                        // add it to the pool of images
                        _freeCCRows.add(ccImageView);
                        SpmLogger.LOGString_Error(_TAG,
                            "clearAllCCRow: removed imageview from _parentview if _displayedCCRows is not null");
                    }
                }

                _displayedCCRows.clear();
            } else {
                SpmLogger.LOGString_Error(_TAG, "clearAllCCRow: Display row cache is null!!");
            }

            if (null != _hiddenCCRows) {
                for (Map.Entry<Integer, ImageView> entry : _hiddenCCRows.entrySet()) {
                    ImageView ccImageView = entry.getValue();
                    if (null != ccImageView) {
                        _parentView.removeView(ccImageView);
                        // add it to the pool of images
                        _freeCCRows.add(ccImageView);
                        SpmLogger.LOGString_Error(_TAG,
                            "clearAllCCRow: removed imageview from _parentview if _hiddenCCRows is not null");
                    }
                }

                _hiddenCCRows.clear();
            } else {
                SpmLogger.LOGString_Error(_TAG, "clearAllCCRow: Hidden row cache is null!!");
            }

            // Also removes any child the two maps do not track, leaving the container empty.
            _parentView.removeAllViews();

            SpmLogger.LOGString_Error(_TAG, "clearAllCCRow: removed all views from _parentview");

        } else {
            SpmLogger.LOGString_Error(_TAG, "clearAllCCRow: Parent view is null!!");
        }
    }

    public int getWindowId() {
        return _windowId;
    }

    /**
     * Only queues the event; the work is done later on the handler thread. A null event or a
     * manager after cleanUp leads to a log entry and nothing else.
     */
    public synchronized void handleCCEvent(SpmCCDrawEvent drawEvent) {
        if (null != _handler && null != drawEvent) {
            _handler.post(new CCEventRunnable(drawEvent));
        } else {
            SpmLogger.LOGString(_TAG, "ccDisplay: handleCCEvent is null!!");
        }
    }

    /**
     * Moves the container to a new parent when needed and stores scale and offset for later
     * events. Rows already shown keep the margins they were given; only later Show, Replace and
     * Move events use the new values.
     */
    public void setParentDimensions(ViewGroup parent, int x, int y, int w, int h,
        int aScreenWidth, int aScreenHeight) {
        if (null != _parentOfCCView && null != parent) {

            // Reference comparison, so passing the same parent again keeps the rows as they are
            // and only updates the scale.
            if (_parentOfCCView != parent) {

                // Rows are cleared first so none stay positioned for the old parent; they go back
                // to the free pool.
                clearAllCCRow();

                _parentView.removeAllViews();
                _parentOfCCView.removeView(_parentView);
                _parentOfCCView = parent;
                _parentOfCCView.addView(_parentView);

                SpmLogger.LOGString_Error(_TAG,
                    "setParentDimensions: removed existing _parentView from _parentOfCCView and new _parentView is added");
            }
        }

        // Example: w = 1280 and aScreenWidth = 640 give _scaleWidth = 2.0, so an event width of
        // 300 becomes 600 pixels.
        _scaleWidth = w / (float) aScreenWidth;
        _scaleHeight = h / (float) aScreenHeight;
        // Offsets are used as is, in the new parent's pixels, and are not scaled.
        _xPos = x;
        _yPos = y;

        SpmLogger
            .LOGString(_TAG, "setParentDimensions ++ _scaleWidth = " + _scaleWidth + " _scaleHeight = " + _scaleHeight);
    }

    /**
     * Holds a draw event together with the image view for it.
     */
    public class SpmCCRow {

        SpmCCDrawEvent _ccDrawEvent = null;
        ImageView _ccImageView = null;
    }

    /**
     * Carries one draw event to the handler thread and applies it to the shared row collections of
     * the enclosing manager.
     */
    public class CCEventRunnable implements Runnable {
        SpmCCDrawEvent m_CCDrawCommand;

        public CCEventRunnable(SpmCCDrawEvent aEvent) {
            m_CCDrawCommand = aEvent;
        }

        /**
         * Looks for the id in the displayed map first and then in the hidden map, removing it from
         * whichever holds it, then detaches the view and adds it to the free pool. An unknown id
         * is only logged.
         */
        private void clearCCRow() {

            ImageView ccImageView = null;

            if (null != _displayedCCRows) {
                ccImageView = _displayedCCRows.remove(m_CCDrawCommand.getResourceId());
            } else {
                SpmLogger.LOGString_Error(_TAG, "clearCCRow: Display row cache is null!!");
            }

            if (null == ccImageView) {

                if (null != _hiddenCCRows) {
                    SpmLogger.LOGString_Error(_TAG, "clearCCRow: Hidden row cache..");
                    ccImageView = _hiddenCCRows.remove(m_CCDrawCommand.getResourceId());
                }
            }

            // After cleanUp the container is null, so a found view is dropped from its map but not
            // pooled.
            if (null != ccImageView && null != _parentView) {
                SpmLogger.LOGString_Error(_TAG, "clearCCRow: clear: " + m_CCDrawCommand.getResourceId());
                _parentView.removeView(ccImageView);
                // add it to the pool of images
                _freeCCRows.add(ccImageView);
            } else {
                SpmLogger.LOGString_Error(_TAG, "clearCCRow: no image view for "
                    + m_CCDrawCommand.getResourceId()
                    + " !!");
            }
        }

        /**
         * Builds an ARGB_8888 bitmap from the event's int pixel buffer, read row by row at the
         * event's width and height. Bitmap.createBitmap throws IllegalArgumentException when the
         * width or height is not positive or the buffer is shorter than width times height. The
         * catch turns that into a null return, which every caller checks.
         */
        private Bitmap getBitmap() {

            Bitmap bitmap = null;

            try {
                int[] bufImage = m_CCDrawCommand.getImageBuffer();

                if (null != bufImage) {
                    int imageHeight = m_CCDrawCommand.getImageHeight();
                    int imageWidth = m_CCDrawCommand.getImageWidth();
                    bitmap = Bitmap.createBitmap(bufImage, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                    if (null == bitmap) {
                        SpmLogger.LOGString_Error(_TAG, "getBitmap: creation has failed!!");
                    }
                } else {
                    SpmLogger.LOGString_Error(_TAG, "getBitmap: bitmap is null!!");
                }
            } catch(Throwable err) {
                err.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Takes the first pooled view when there is one and otherwise creates a new ImageView; it
         * returns null once cleanUp has nulled the pool.
         */
        private ImageView getImageView() {

            ImageView ccImageView = null;

            try {

                if (null != _freeCCRows) {

                    if (_freeCCRows.size() > 0) {
                        ccImageView = _freeCCRows.remove(0);
                    } else {
                        ccImageView = new ImageView(_context);
                    }
                } else {
                    SpmLogger.LOGString_Error(_TAG, "getImageView: Free rows pool is null!!");
                }
            } catch(Throwable err) {
                err.printStackTrace();
            }
            return ccImageView;
        }

        /**
         * Maps event coordinates into the container. The size is the image size times the scale,
         * and the left and top margins are the image position times the scale plus the offset; the
         * casts truncate toward zero.
         */
        private RelativeLayout.LayoutParams getLayoutParams() {

            RelativeLayout.LayoutParams layout = null;

            try {

                if (null != m_CCDrawCommand) {

                    int imageHeight = m_CCDrawCommand.getImageHeight();
                    int imageWidth = m_CCDrawCommand.getImageWidth();
                    int iImageWidth = (int) (imageWidth * _scaleWidth);
                    int iImageHeight = (int) (imageHeight * _scaleHeight);

                    layout = new RelativeLayout.LayoutParams(
                    /* setting scaled width and height of incoming image */
                    iImageWidth, iImageHeight);

                    // The width and height locals are reused here to hold the left and top
                    // margins. Example: x = 100, _scaleWidth = 2.0 and _xPos = 10 give a left
                    // margin of 210.
                    imageWidth = (int) (m_CCDrawCommand.getImageXPosition() * _scaleWidth + _xPos);
                    imageHeight = (int) (m_CCDrawCommand.getImageYPosition() * _scaleHeight + _yPos);
                    /* setting top and left on the parent layout */
                    layout.setMargins(imageWidth, // left
                        imageHeight, // top
                        0, 0);

                    SpmLogger.LOGString_Error(_TAG,
                        "getLayoutParams: " + imageWidth + ", " + imageHeight + ", " + iImageWidth + ", "
                        + iImageHeight);

                } else {
                    SpmLogger.LOGString_Error(_TAG, "getLayoutParams: m_CCDrawCommand is null!!");
                }
            } catch(Throwable err) {
                err.printStackTrace();
            }
            return layout;
        }

        /**
         * Only a displayed row can be hidden; its view is detached and moved to the hidden map
         * under the same id, keeping its bitmap. Hiding an id that is already hidden or unknown
         * only logs.
         */
        private void hideCCRow() {

            ImageView ccImageView = null;

            if (null != _displayedCCRows) {
                ccImageView = _displayedCCRows.remove(m_CCDrawCommand.getResourceId());
            } else {
                SpmLogger.LOGString_Error(_TAG, "hideCCRow: Display row cache is null!!");
            }

            if (null != ccImageView && null != _hiddenCCRows && null != _parentView) {
                SpmLogger.LOGString_Error(_TAG, "hideCCRow: hide: " + m_CCDrawCommand.getResourceId());
                _parentView.removeView(ccImageView);
                // remove it from display pool and move into hide pool of images
                _hiddenCCRows.put(m_CCDrawCommand.getResourceId(), ccImageView);
            } else {
                SpmLogger
                    .LOGString_Error(_TAG, "hideCCRow: no image view for " + m_CCDrawCommand.getResourceId() + " !!");
            }
        }

        /**
         * Only displayed rows move; an id that is hidden or unknown is logged and ignored.
         */
        private void moveCCRow() {

            ImageView ccImageView = null;

            if (null != m_CCDrawCommand) {
                if (null != _displayedCCRows) {
                    ccImageView = _displayedCCRows.get(m_CCDrawCommand.getResourceId());
                    if (null != ccImageView) {
                        moveImageView(ccImageView);
                    }
                    else
                    {
                        SpmLogger.LOGString_Error(_TAG, "cache doesnt have view corresponding to moveCommand: "+"show: " +m_CCDrawCommand.getResourceId());
                    }
                }
            } else {
                SpmLogger.LOGString_Error(_TAG, "moveCCRow: Display row cache is null!!");
            }
        }

        /**
         * Updates a row in place without changing whether it is displayed or hidden. The displayed
         * map is checked before the hidden one and neither entry is removed.
         */
        private void replaceCCRow() {

            ImageView ccImageView = null;

            if (null != m_CCDrawCommand) {
                if (null != _displayedCCRows) {
                    ccImageView = _displayedCCRows.get(m_CCDrawCommand.getResourceId());
                    SpmLogger
                        .LOGString_Error(_TAG, "replaceCCRow: displayed: " + m_CCDrawCommand.getResourceId());
                }

                if (null == ccImageView) {
                    if (null != _hiddenCCRows) {
                        ccImageView = _hiddenCCRows.get(m_CCDrawCommand.getResourceId());
                        SpmLogger.LOGString_Error(_TAG, "replaceCCRow: hidden: " + m_CCDrawCommand.getResourceId());
                    }
                }

                // update the bitmap and layout of the existing CC image view
                if (null != ccImageView && null != _parentView) {

                    // When the bitmap or the layout params cannot be built, the view keeps its
                    // previous image and position.
                    Bitmap bitmap = getBitmap();
                    if (null != bitmap) {

                        RelativeLayout.LayoutParams layParams = getLayoutParams();
                        if (null != layParams) {
                            // Setting params on a hidden, detached view has little effect because
                            // unHideImage gives it fresh params when it is shown again.
                            ccImageView.setLayoutParams(layParams);
                            ccImageView.setImageBitmap(bitmap);
                        } else {
                            SpmLogger.LOGString_Error(_TAG,
                                "replaceCCRow: Layoutparams created failed! : " + m_CCDrawCommand.getResourceId());
                        }
                    } else {
                        SpmLogger.LOGString_Error(_TAG,
                            "replaceCCRow: Bitmap created failed! : " + m_CCDrawCommand.getResourceId());
                    }

                    SpmLogger.LOGString_Error(_TAG, "replaceCCRow: show: " + m_CCDrawCommand.getResourceId());
                } else {
                    SpmLogger
                        .LOGString_Error(_TAG, "replaceCCRow: resource not present: " + m_CCDrawCommand.getResourceId());
                }

            } else {
                SpmLogger.LOGString_Error(_TAG, "replaceCCRow: Replace row cache is null!!");
            }
        }

        /**
         * Shows a row by re-adding a hidden view when one exists for the id, and otherwise by
         * putting a new bitmap in a pooled or new ImageView. If the event names an overlapping
         * resource, the new row is inserted at that row's child index, so it is drawn beneath it.
         */
        private void showCCRow() {

            if (null != m_CCDrawCommand) {

                ImageView ccOverLappingImageView = null;
                int aZorder = 0;

                int iOverLappingResId = m_CCDrawCommand.getOverlappingResourceId();

                if (iOverLappingResId > 0) {
                    // get the resource id of Overlapping image and get its index to
                    // add in the right place.
                    if (null != _displayedCCRows) {
                        ccOverLappingImageView = _displayedCCRows.get(m_CCDrawCommand.getOverlappingResourceId());
                    }

                    if (null == ccOverLappingImageView) {
                        if(null != _hiddenCCRows)
                        {
                            ccOverLappingImageView = _hiddenCCRows.get(m_CCDrawCommand.getOverlappingResourceId());
                        }
                    }

                    if(null != ccOverLappingImageView )
                    {
                        if(null != _parentView)
                        {
                            // indexOfChild returns -1 for a detached (hidden) view, so only an
                            // attached overlapping row affects the order.
                            int index = _parentView.indexOfChild(ccOverLappingImageView);
                            // An index of 0 is treated like no overlap and the row is appended on
                            // top. Example: with children [A, B, C], overlapping B at 1 gives [A,
                            // new, B, C], but overlapping A at 0 gives [A, B, C, new].
                            if(index>0)
                            {
                                aZorder = index;
                            }
                        }
                    }
                }

                // Unhiding is tried before the displayed check; a row that was hidden comes back
                // with its old bitmap and the new event's position.
                if(true == unHideImage(aZorder))
                {
                    SpmLogger.LOGString_Error(_TAG, "displayCCRow: unhide: " +m_CCDrawCommand.getResourceId());
                }
                else
                {
                    // When a row with this id is already displayed, nothing new is added and the
                    // event is only logged.
                    if(null != _displayedCCRows && _displayedCCRows.containsKey(m_CCDrawCommand.getResourceId()))
                    {
                        SpmLogger.LOGString_Error(_TAG, "displayCCRow: already shown: " +m_CCDrawCommand.getResourceId());
                    }
                    else
                    {
                        /* not unhidden image so need to show an image */
                        ccOverLappingImageView = getImageView();
                        // The view is put into the displayed map only after the bitmap and the
                        // params both succeed and it has been added to the container.
                        if (null != ccOverLappingImageView) {

                            Bitmap bitmap = getBitmap();
                            if (null != bitmap) {
                                RelativeLayout.LayoutParams layParams = getLayoutParams();
                                if (null != layParams) {
                                    showImageView(ccOverLappingImageView, bitmap, layParams, aZorder);
                                    _displayedCCRows.put(m_CCDrawCommand.getResourceId(), ccOverLappingImageView);
                                } else {
                                    SpmLogger
                                        .LOGString_Error(_TAG,
                                            "displayCCRow: Layoutparams created failed! : " + m_CCDrawCommand.getResourceId());
                                }
                            } else {
                                SpmLogger.LOGString_Error(_TAG,
                                    "displayCCRow: Bitmap created failed! : " + m_CCDrawCommand.getResourceId());
                            }
                        } else {
                            SpmLogger.LOGString_Error(_TAG,
                                "displayCCRow: image created failed! : " + m_CCDrawCommand.getResourceId());
                        }
                        SpmLogger.LOGString_Error(_TAG, "displayCCRow: show: " + m_CCDrawCommand.getResourceId());
                    }
                }
            } else {
                SpmLogger.LOGString_Error(_TAG, "displayCCRow: Display row cache is null!!");
            }
        }

        /**
         * Returns true only when a hidden view for the id was re-added to the container and
         * recorded as displayed; otherwise the caller builds a new row.
         */
        private boolean unHideImage(int aZorder) {

            ImageView ccImageView = null;
            boolean isUnHidden = false;
            if(null != _hiddenCCRows)
            {
                ccImageView = _hiddenCCRows.remove(m_CCDrawCommand.getResourceId());
            }
            else
            {
                SpmLogger.LOGString_Error(_TAG, "unHideImage: Hidden row cache is null!!");
            }

            if (null != ccImageView && null != _displayedCCRows && null != _parentView) {

                SpmLogger.LOGString_Error(_TAG, "unHideImage: unhide: " +m_CCDrawCommand.getResourceId());
                // Fresh params come from the current event, so a Show after a Hide can place the
                // row somewhere new.
                RelativeLayout.LayoutParams layParams = getLayoutParams();
                if (null != layParams) {
                    if(aZorder>0)
                    {
                        _parentView.addView(ccImageView, aZorder, layParams);
                    }
                    else
                    {
                        _parentView.addView(ccImageView, layParams);
                    }

                    _displayedCCRows.put(m_CCDrawCommand.getResourceId(), ccImageView);
                    isUnHidden = true;
                } else {
                    SpmLogger.LOGString_Error(_TAG, "unHideImage: Layoutparams created failed! : "
                        + m_CCDrawCommand.getResourceId());
                }

            } else {
                SpmLogger.LOGString_Error(_TAG, "unHideImage: no image view for "
                    + m_CCDrawCommand.getResourceId()
                    + " !!");
            }

            return isUnHidden;
        }

        /**
         * With an animation time the row is laid out at its new position at once and then slid
         * there from its old one. Without it, the margins are left as they are and any running
         * animation is stopped.
         */
        public void moveImageView(ImageView moveImageView) {
            if (null != moveImageView) {
                // When either move position is -1 nothing changes, not even the row's margins.
                if (m_CCDrawCommand.getAnimationTime() > 0) {
                    if (-1 != m_CCDrawCommand.getMoveImageXPosition()
                        && -1 != m_CCDrawCommand.getMoveImageYPosition()) {
                        // The delta is the new position minus the old one, in event units; it is
                        // scaled below. Example: old Y 200, new Y 170 and _scaleHeight 1.5 give
                        // -30, then -45 pixels.
                        float xDelta = m_CCDrawCommand.getImageXPosition() - m_CCDrawCommand.getMoveImageXPosition();
                        float yDelta = m_CCDrawCommand.getImageYPosition() - m_CCDrawCommand.getMoveImageYPosition();

                        SpmLogger.LOGString(_TAG, "move from Y " + m_CCDrawCommand.getMoveImageYPosition() + "to Y` = "
                            + m_CCDrawCommand.getImageYPosition() + " resource id = "
                            + m_CCDrawCommand.getResourceId());
                        RelativeLayout.LayoutParams abx = (RelativeLayout.LayoutParams) moveImageView
                            .getLayoutParams();
                        // The cast holds because rows in the displayed map got RelativeLayout
                        // params from showImageView or unHideImage.
                        abx.setMargins((int) (m_CCDrawCommand.getImageXPosition() * _scaleWidth + _xPos),
                            (int) (m_CCDrawCommand.getImageYPosition() * _scaleHeight + _yPos), 0, 0);
                        moveImageView.setLayoutParams(abx);

                        xDelta *= _scaleWidth;
                        yDelta *= _scaleHeight;
                        xDelta = (int) xDelta;
                        yDelta = (int) yDelta;
                        // The animation starts at minus the delta (+45 in the example), which
                        // draws the view at its old place, and ends at 0, its new laid-out
                        // position.
                        TranslateAnimation transAnim = new TranslateAnimation(-xDelta, 0, -yDelta, 0);
                        transAnim.setDuration(m_CCDrawCommand.getAnimationTime());
                        transAnim.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {

                            }

                            public void onAnimationRepeat(Animation animation) {

                            }

                            public void onAnimationEnd(Animation animation) {
                                SpmLogger.LOGString(_TAG, "onAnimationEnd  resID = " + m_CCDrawCommand.getResourceId());
                            }
                        });
                        // start animation
                        moveImageView.startAnimation(transAnim);
                    }
                } else {
                    // no animation time for move hence old animation has to be cancelled.
                    Animation anim = moveImageView.getAnimation();

                    // Only used for the log below; the cancel happens whether or not the animation
                    // had ended.
                    boolean bIsAnimationDone = true;
                    if (null != anim) {
                        bIsAnimationDone = anim.hasEnded();
                    }

                    SpmLogger.LOGString(_TAG,
                        "AnimDone ImageView resourceId = " + m_CCDrawCommand.getResourceId()
                        + " animationCompleted = " + bIsAnimationDone);
                    if (null != anim) {
                        anim.cancel();
                        anim.reset();
                    }

                    // Detaching the animation makes the view draw at its laid-out margins with no
                    // leftover translation.
                    moveImageView.setAnimation(null);
                }
            } else {
                SpmLogger.LOGString_Error(_TAG, "displayImageView: ImageView is null!!");
            }

        }

        /**
         * Runs on the handler thread. Each command goes to one helper; E_Resource_Cmd_None and any
         * command not listed do nothing.
         */
        public void run() {
            if (null != m_CCDrawCommand) {

                SpmLogger.LOGString(_TAG, "ccDisplay: Received CCDrawEvent: " + m_CCDrawCommand.getDrawCommand()
                    + " : "
                    + m_CCDrawCommand.getResourceId());

                if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_None != m_CCDrawCommand.getDrawCommand()) {
                    if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_Clear == m_CCDrawCommand.getDrawCommand()) {
                        clearCCRow();
                    } else if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_ClearAll == m_CCDrawCommand.getDrawCommand()) {
                        // Calls the enclosing manager's clearAllCCRow, which returns every row to
                        // the free pool.
                        clearAllCCRow();
                    } else if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_Show == m_CCDrawCommand.getDrawCommand()) {
                        showCCRow();
                    } else if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_Move == m_CCDrawCommand.getDrawCommand()) {
                        moveCCRow();
                    } else if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_Hide == m_CCDrawCommand.getDrawCommand()) {
                        hideCCRow();
                    } else if (SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_Replace == m_CCDrawCommand.getDrawCommand()) {
                        replaceCCRow();
                    }
                }
            } else {
                SpmLogger.LOGString(_TAG, "ccDisplay: Received CCDrawEvent: m_CCDrawCommand is NULL");
            }
        }

        /**
         * Attaches a view with its bitmap and params. The view must have no parent, since
         * ViewGroup.addView throws IllegalStateException for one that has; pooled views were
         * removed before pooling.
         */
        public void showImageView(ImageView image, Bitmap bitmap, RelativeLayout.LayoutParams lp, int aZorder) {
            if (null != image && null != bitmap && null != lp && null != _parentView) {
                // set animation null for the new add Image.
                image.setAnimation(null);

                SpmLogger.LOGString_Error(_TAG, "showImageView: aZorder : " + aZorder);

                // An index inserts the view before the child there, putting it lower in drawing
                // order; otherwise it is appended and drawn on top.
                if (aZorder > 0) {
                    // add at the provided z order
                    _parentView.addView(image, aZorder, lp);
                } else {
                    _parentView.addView(image, lp);
                }

                image.setImageBitmap(bitmap);
                // FIT_XY stretches the bitmap to the scaled params size, which generally differs
                // from the bitmap's own pixel size.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                SpmLogger.LOGString_Error(_TAG,
                    "displayImageView: ImageView or Bitmap or Layout is null!!");
            }
        }
    }
}
