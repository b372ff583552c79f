package com.solsavel.unicorn.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draggable container that snaps to the nearest horizontal edge on release. A short touch is
 * replayed to the children as a click instead.
 */
public class FloatingView extends FrameLayout {

    public static final int MARGIN_EDGE = 0;
    public static final int WELT_DISTANCE_MAX = 5;

    /**
     * Whether the view is nearest to the left edge.
     */
    protected boolean isNearestLeft = true;

    /**
     * X-coordinate of the cutout box when the touch event is first received
     */
    private float mOriginalX;
    /**
     * Y-coordinate of the cutout box when the touch event is first received
     */
    private float mOriginalY;
    /**
     * First touch down when the X coordinate of the screen
     */
    private float mOriginalRawX;
    /**
     * First touch down when the y-coordinate of the screen
     */
    private float mOriginalRawY;
    protected MoveAnimator mMoveAnimator;
    private float mPortraitY;
    /**
     * location of the view on screen at touch down
     */
    private final int[] mOriginalScreen = new int[2];
    /**
     * status bar height
     */
    private int mStatusBarHeight;

    private GestureDetector gestureDetector;

    private boolean isOnClickEvent = false;

    /**
     * first touch time
     */
    private long mLastTouchDownTime;
    /**
     * A touch shorter than this (in ms) is treated as a click
     */
    private static final int TOUCH_TIME_THRESHOLD = 200;

    private OnLongClickRootListener onLongClickRootListener;

    private int widthChange = 0;

    /**
     * Horizontal movement range: parent width minus view width
     */
    protected int mScreenWidth;
    /**
     * Parent height
     */
    private int mScreenHeight;

    private boolean isMove = false;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setStatusBarHeight(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
    }

    private void init() {
        mMoveAnimator = new MoveAnimator();
        setClickable(true);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickRootListener != null) {
                    onLongClickRootListener.onLongClick();
                }
            }
        });
        // Posted so the alpha reset runs after the view is attached and laid out.
        post(this::onWelt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Fed every event before the click check, so a long press still reaches the listener
        // during a drag.
        gestureDetector.onTouchEvent(event);
        // While a click is being replayed, super.dispatchTouchEvent may call back here. Returning
        // false keeps that replay from being handled as a drag.
        if (isOnClickEvent) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any offset left by an earlier resize so it is not added to this drag.
                widthChange = 0;
                changeOriginalTouchParams(event);
                updateSize();
                mMoveAnimator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                // Read before clearPortraitY(), which also resets isMove.
                isOnClickEvent = isOnClickEvent() && !isMove;
                clearPortraitY();
                if (isOnClickEvent) {
                    // Replays the release point as a synthetic down/up pair so the children
                    // receive a normal click.
                    simulateTouchEvent(event.getX(), event.getY());
                } else {
                    moveToEdge();
                }
                widthChange = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During a replayed click, events go through normal ViewGroup dispatch to the children.
        // The UP clears the flag, so the next gesture is handled as a drag again.
        if (isOnClickEvent) {
            boolean event = super.dispatchTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                isOnClickEvent = false;
            }
            return event;
        }
        // Otherwise the children never see touches; every event is handled as a drag here.
        return onTouchEvent(ev);
    }

    private void simulateTouchEvent(float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        // Down and up at the same point, 2 ms apart, both sent while the click flag is set, so
        // they reach the children.
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime + 1, MotionEvent.ACTION_DOWN, x, y, 0);
        dispatchTouchEvent(downEvent);
        long upTime = downTime + 2;
        MotionEvent upEvent = MotionEvent.obtain(upTime, upTime + 1, MotionEvent.ACTION_UP, x, y, 0);
        dispatchTouchEvent(upEvent);
    }

    /**
     * touch time is less than 200ms is considered a click event
     *
     * @return true：On the click event
     */
    protected boolean isOnClickEvent() {
        // Uses the wall clock from touch down. Down at t and up at t+150 counts as a click; up at
        // t+250 does not.
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    /**
     * Reset screen size on view size change
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Positive when the view shrank: old width 300 and new width 200 give 100, which is added
        // to a left-side drag offset.
        widthChange = oldw - w;
        updateSize();
        if (!isNearestLeft) {
            // A right-docked view is re-pinned so its right edge stays on the display's right
            // edge, measured by display width, not parent width.
            setX(getResources().getDisplayMetrics().widthPixels - w);
        }
    }

    /**
     * Update container location
     */
    private void updateViewPosition(MotionEvent event) {
        float offsetX;
        if (isNearestLeft) {
            offsetX = mOriginalX + event.getRawX() - mOriginalRawX + widthChange;
        } else {
            offsetX = mOriginalX + event.getRawX() - mOriginalRawX;
        }
        // To keep at a sufficient distance from both edges
        if (offsetX > 0 && offsetX < getResources().getDisplayMetrics().widthPixels - getWidth() && offsetX > WELT_DISTANCE_MAX) {
            setX(offsetX);
            isMove = true;
            onMove();
        }

        float offsetY = mOriginalY + event.getRawY() - mOriginalRawY;

        if (offsetY < 0) {
            offsetY = 0;
        }
        // Upper limit that keeps the view below the status bar. Y 500 at screen Y 500 with a 60 px
        // bar gives min(440, 500) = 440, so the limit is 60.
        float maxVy = mOriginalY - Math.min(mOriginalScreen[1] - mStatusBarHeight, mOriginalY);
        if (offsetY < maxVy) {
            offsetY = maxVy;
        }
        // Bottom clamp: Y never exceeds the parent height minus the view height.
        setY(offsetY > mScreenHeight - getHeight() ? mScreenHeight - getHeight() : offsetY);
    }

    /**
     * Reset the coordinates and time of the click event
     *
     * @param event Touch events
     */
    private void changeOriginalTouchParams(MotionEvent event) {
        // Snapshot taken once per gesture; every move is computed relative to these values.
        getLocationOnScreen(mOriginalScreen);
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    /**
     * Update view size
     */
    protected void updateSize() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // mScreenWidth is the largest X for the right edge, not the parent width. With no
            // parent, the old values are kept.
            mScreenWidth = parent.getWidth() - getWidth();
            mScreenHeight = parent.getHeight();
        }
    }

    /**
     * 移动到边缘
     */
    public void moveToEdge() {
        moveToEdge(isNearestLeft(), false);
    }

    /**
     * 移动到边缘
     */
    public void moveToEdge(boolean isLeft, boolean isLandscape) {
        //X and Y coordinates of the endpoint
        float newX = isLeft ? MARGIN_EDGE : mScreenWidth;
        float newY = getY();
        // 0 doubles as "nothing saved". Restores the Y recorded before rotating to landscape only
        // when not landscape now.
        if (mPortraitY != 0 && !isLandscape) {
            newY = mPortraitY;
            clearPortraitY();
        }
        //After the movement is completed, the X coordinate is only near the left or right side of the screen
        mMoveAnimator.start(newX, Math.min(Math.max(0, newY), mScreenHeight - getHeight()), getX());
    }

    /**
     * Reset mPortraitY
     */
    private void clearPortraitY() {
        mPortraitY = 0;
        isMove = false;
    }

    /**
     * Determine if you are close to the left or right
     */
    protected boolean isNearestLeft() {
        // Midpoint of the movable range, not of the parent. A 1080 px parent and a 180 px view
        // give 900, so the midpoint is 450.
        int middle = mScreenWidth / 2;
        boolean isNearestLeftTmp = getX() < middle;
        if (isNearestLeftTmp != isNearestLeft) {
            isNearestLeft = isNearestLeftTmp;
        }
        return isNearestLeft;
    }

    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    protected class MoveAnimator implements Runnable {

        /**
         * Frames are posted to the main looper so setX/setY run on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;
        private float startingX;

        void start(float x, float y, float startingX) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            this.startingX = startingX;
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops silently once detached; no alpha reset happens then.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // 400 ms animation. Each frame moves that fraction of the remaining distance; at 200
            // ms it moves half the remaining gap, and at 1 it lands exactly.
            float progress = Math.min(1, (float) (System.currentTimeMillis() - startingTime) / 400);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            } else {
                // Alpha is restored only if the start X lay inside the isNearestLeft edge: more than
                // WELT_DISTANCE_MAX from the left edge, or anywhere short of the right edge.
                if ((isNearestLeft && startingX > WELT_DISTANCE_MAX) || (!isNearestLeft && startingX < mScreenWidth)) {
                    onWelt();
                }
            }
        }

        private void stop() {
            // Called on every touch down, so a new drag cancels a pending snap frame.
            handler.removeCallbacks(this);
        }
    }

    /**
     * screen rotation
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Saves Y before going to landscape, so the next portrait snap can restore it.
            markPortraitY(isLandscape);
            ((ViewGroup) getParent()).post(() -> {
                updateSize();
                moveToEdge(isNearestLeft, isLandscape);
            });
        }
    }

    private void markPortraitY(boolean isLandscape) {
        if (isLandscape) {
            mPortraitY = getY();
        }
    }

    protected void onMove() {
        // 当前存在子View时，在移动时，整体的透明度会被调整
        if (getChildCount() != 0 && getAlpha() != 0.4f) {
            // Dragging with children dims to 0.4; onWelt resets alpha to 1.
            setAlpha(0.4f);
        }
    }

    protected void onWelt() {
        if (getAlpha() != 1f) {
            setAlpha(1f);
        }
    }

    public void setOnLongClickRootListener(OnLongClickRootListener onLongClickRootListener) {
        this.onLongClickRootListener = onLongClickRootListener;
    }

    public interface OnLongClickRootListener {
        void onLongClick();
    }
}
