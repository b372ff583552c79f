/*
 * Builds and runs a full-screen rewarded video ad in a Dialog. The constructor stacks a background
 * image, the video view, top controls, a bottom info bar and a hidden end card in one FrameLayout,
 * then points the VideoView at a cached file or the network URL. startCountdown runs runCountdown
 * on a pool thread, which lowers countdown once per second and posts updateCountdown to the main
 * handler, so countdown is written off the main thread and read on it. updateCountdown swaps the
 * number for the close button at 15 seconds left, grants the reward once, and at zero shows the
 * end card unless the video is still playing. The end card pulses its GO button and reports the
 * video end once, and the close handlers cancel the pulse, stop playback and dismiss.
 */
package com.peldenix.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

/**
 * CustomRewardedVideoDialog
 *
 * 自定义的视频奖励广告对话框管理器，负责在全屏对话框中展示视频广告内容。
 * 包含视频播放控制、倒计时管理、结束卡片展示、关闭按钮控制、奖励发放等功能。
 *
 * 核心功能：
 * - 视频播放控制（播放、暂停、静音）
 * - 倒计时管理和奖励发放
 * - 结束卡片的展示和交互
 * - 关闭按钮的显示控制
 * - 底部信息栏的展示
 * - 全屏沉浸式体验
 */
public final class CustomRewardedVideoDialog {
    public final Activity activity;            // 上下文Activity
    public final AdItem adItem;               // 广告数据，包含视频URL、标题等信息
    public final RewardedDialogListener listener; // 对话框事件监听器

    /** 对话框实例，全屏显示，无标题栏 */
    public final Dialog dialog;

    // UI组件引用
    public VideoView videoView;                // 视频播放组件
    /**
     * Volume changes in onMuteClicked go through this player, so while it is null a mute tap
     * changes nothing.
     */
    public MediaPlayer mediaPlayer;            // 媒体播放器，用于音频控制
    public LinearLayout bottomBar;             // 底部信息栏
    public ImageView iconView;                 // 广告图标
    public TextView titleText;                 // 广告标题
    public TextView descText;                  // 广告描述
    public TextView goButton;                  // 行动按钮
    public FrameLayout endCardLayout;          // 结束卡片布局
    public ImageView endBackground;            // 结束卡片背景
    public LinearLayout endContent;            // 结束卡片内容容器
    public ImageView endIcon;                  // 结束卡片图标
    public TextView endTitleText;              // 结束卡片标题
    public TextView endDescText;               // 结束卡片描述
    public TextView endGoButton;               // 结束卡片行动按钮
    public TextView countdownText;             // 倒计时显示文本
    public ImageView closeButton;              // 关闭按钮
    public ImageView muteButton;               // 静音/取消静音按钮

    // 状态管理
    public int countdown;                      // 当前倒计时秒数（默认30秒）
    /**
     * Read by updateCountdown at zero: the end card is held back only when this is true and the
     * view also reports that it is playing.
     */
    public boolean videoPrepared = false;      // 视频是否已准备好播放
    public boolean soundOn = true;             // 音频是否开启
    /**
     * Set before the listener call in both reward paths of updateCountdown, so onRewarded fires at
     * most once even if the 15-second step and the zero step both run.
     */
    public boolean rewardGiven = false;        // 是否已发放奖励（防止重复发放）
    public boolean endNotified = false;        // 是否已通知结束回调（防止重复通知）
    /**
     * Set on the main thread when updateCountdown sees zero; runCountdown checks it on every pass,
     * so it also ends the background loop.
     */
    public boolean countdownFinished = false;  // 倒计时是否已结束
    /**
     * Gate for onCloseClicked: taps on the top close button are ignored until updateCountdown sets
     * this at 15 seconds left.
     */
    public boolean closeVisible = false;       // 关闭按钮是否可见（剩余15秒起显示）

    // 视频资源管理
    public String currentVideoUrl = "";        // 当前播放的视频URL

    // 安全区域管理
    public int initialTopMargin = 0;           // 初始顶部边距（适配刘海屏等）

    // 结束卡片GO按钮的脉冲动画
    private AnimatorSet endGoPulse;

    /**
     * 窗口设置
     *
     * 功能：
     * - 全屏显示：隐藏状态栏
     * - 刘海屏适配：支持Android P+的刘海屏显示
     * - 沉浸式体验：确保广告内容占满整个屏幕
     */
    public final void setupWindow() {
        // Any Throwable from the window calls is swallowed, so a failure here leaves the theme's
        // window defaults in place and construction goes on.
        try {
            Window window = dialog.getWindow();
            if (window == null) return;

            int apiLevel = Build.VERSION.SDK_INT;

            // 清除现有的系统UI标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // 添加绘制系统栏背景标志
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 设置透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);

            // 设置沉浸式全屏显示
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            // Android P (API 28)+ 刘海屏支持
            if (apiLevel >= Build.VERSION_CODES.P) {
                // From API 28 content may draw into the display cutout on the short edges; the
                // attributes are read, changed and written back because setAttributes applies the
                // whole LayoutParams object.
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        } catch (Throwable ignored) {
            // 忽略窗口设置错误，避免影响广告展示
        }
    }

    /**
     * 关闭按钮点击处理
     *
     * 处理逻辑：
     * - 检查关闭按钮是否应该可见
     * - 如果结束卡片已显示，则关闭对话框并通知关闭事件
     * - 如果结束卡片未显示，则暂停视频并显示结束卡片
     *
     * @param v 关闭按钮视图
     */
    public final void onCloseClicked(View v) {
        if (!closeVisible) return;

        // Two-step close: the first accepted tap only pauses and reveals the end card, and a tap
        // that arrives while the card is visible closes the dialog. onClose is reported even if
        // the dialog is no longer showing; the stop, cancel and dismiss run only while it is.
        if (endCardLayout != null && endCardLayout.getVisibility() == View.VISIBLE) {
            // 结束卡片已显示，关闭对话框
            listener.onClose();

            if (dialog != null && dialog.isShowing()) {
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (endGoPulse != null) {
                    endGoPulse.cancel();
                }
                dialog.dismiss();
            }
        } else {
            // 暂停视频并显示结束卡片
            try {
                // Any exception from isPlaying or pause is swallowed so that showEndCard still
                // runs.
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            } catch (Exception ignored) {
            }
            showEndCard();
        }
    }

    /**
     * 视频点击处理
     *
     * 处理逻辑：
     * - 通知监听器发生了点击事件，携带点击坐标
     * - 打开广告的点击链接
     *
     * @param view 视频视图
     * @param x 点击的X坐标
     * @param y 点击的Y坐标
     */
    public final void onVideoClick(View view, float x, float y) {
        // The tap is reported with its coordinates either way; the click URL is passed to
        // BrowserLauncher.openUrl only when adItem is non-null.
        listener.onClick(x, y);

        if (adItem != null) {
            BrowserLauncher.openUrl(activity, adItem.clickUrl);
        }
    }

    /**
     * 底部栏点击处理
     *
     * 处理逻辑：
     * - 通知监听器发生了点击事件，携带点击坐标
     * - 打开广告的点击链接
     *
     * @param view 底部栏视图
     * @param x 点击的X坐标
     * @param y 点击的Y坐标
     */
    public final void onBottomBarClick(View view, float x, float y) {
        listener.onClick(x, y);

        if (adItem != null) {
            BrowserLauncher.openUrl(activity, adItem.clickUrl);
        }
    }

    /**
     * 创建视频播放视图
     *
     * 主要用于视频内容的展示和点击事件处理。
     * 使用 ClickPositionUtil 来处理点击事件并获取点击坐标。
     *
     * @param rootContainer 根容器布局
     */
    public final void createVideoView(FrameLayout rootContainer) {
        // 创建视频播放视图
        videoView = new VideoView(activity);
        videoView.setBackgroundColor(Color.TRANSPARENT);

        // 视频视图布局参数：填充整个容器，居中显示
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        videoParams.gravity = Gravity.CENTER;
        // Added right after the background image, so every control added later is drawn above the
        // video and gets touches before it.
        rootContainer.addView(videoView, videoParams);

        // 使用通用工具类设置点击事件，自动获取点击坐标
        ClickPositionUtil.attachPositionClick(videoView, this::onVideoClick);
    }

    /**
     * 创建顶部控制按钮
     *
     * 包含三个主要控制元素：
     * 1. 倒计时文本：显示剩余观看时间（0-30秒）
     * 2. 关闭按钮：x按钮，剩余15秒起显示
     * 3. 静音按钮：控制视频音频开关
     *
     * 布局策略：
     * - 倒计时和关闭按钮同在右上角，交替显示
     * - 静音按钮在左上角
     *
     * @param rootContainer 根容器布局
     */
    public final void createTopControls(FrameLayout rootContainer) {
        // 倒计时文本 - 显示剩余时间
        countdownText = new TextView(activity);
        // Shows the starting value, 30 from the constructor, until the first tick; runCountdown
        // posts its first update one second later, when countdown is 29.
        countdownText.setText(String.valueOf(countdown));
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(16);
        countdownText.setGravity(Gravity.CENTER);

        // 倒计时背景样式：半透明黑色圆角矩形
        GradientDrawable countdownBg = new GradientDrawable();
        countdownBg.setShape(GradientDrawable.RECTANGLE);
        countdownBg.setCornerRadius(20);
        countdownBg.setColor(Color.parseColor("#80000000")); // 半透明黑色
        countdownText.setBackground(countdownBg);
        countdownText.setPadding(12, 8, 12, 8);

        // 倒计时布局参数：右上角位置
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        countdownParams.gravity = Gravity.TOP | Gravity.RIGHT;
        countdownParams.topMargin = 50;  // 顶部留出状态栏空间
        countdownParams.rightMargin = 20;
        rootContainer.addView(countdownText, countdownParams);

        // 关闭按钮 - x按钮，剩余15秒起显示
        closeButton = new ImageView(activity);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setColorFilter(Color.WHITE);
        closeButton.setPadding(12, 12, 12, 12);
        // Starts GONE and uses the same corner and margins as the countdown text; updateCountdown
        // swaps the two at 15 seconds left.
        closeButton.setVisibility(View.GONE);  // 初始隐藏

        // 关闭按钮背景样式：半透明黑色圆形
        GradientDrawable closeBg = new GradientDrawable();
        closeBg.setShape(GradientDrawable.OVAL);
        closeBg.setColor(Color.parseColor("#80000000"));
        closeButton.setBackground(closeBg);

        // 关闭按钮布局参数：右上角位置
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(56, 56);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.topMargin = 50;
        closeParams.rightMargin = 20;
        rootContainer.addView(closeButton, closeParams);

        closeButton.setOnClickListener(this::onCloseClicked);

        // 静音按钮 - 音频开关控制
        muteButton = new ImageView(activity);
        muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        muteButton.setPadding(12, 12, 12, 12);

        // 静音按钮背景样式：半透明黑色圆形
        GradientDrawable muteBg = new GradientDrawable();
        muteBg.setShape(GradientDrawable.OVAL);
        muteBg.setColor(Color.parseColor("#80000000"));
        muteButton.setBackground(muteBg);

        // 静音按钮布局参数：左上角位置
        FrameLayout.LayoutParams muteParams = new FrameLayout.LayoutParams(60, 60);
        muteParams.gravity = Gravity.TOP | Gravity.LEFT;
        muteParams.topMargin = 50;
        muteParams.leftMargin = 20;
        rootContainer.addView(muteButton, muteParams);

        muteButton.setOnClickListener(this::onMuteClicked);
    }

    /**
     * 更新倒计时显示和按钮状态
     *
     * 处理逻辑：
     * - 剩余30-16秒：显示倒计时文本
     * - 剩余15-1秒：隐藏倒计时，显示关闭按钮；剩余15秒时发放奖励（如果还未发放）
     * - 倒计时结束：确保奖励已发放，如果视频未在播放，显示结束卡片
     */
    public final void updateCountdown() {
        // remaining is a snapshot of countdown, which the pool thread keeps lowering, and the zero
        // check below reads the field again. Trace from 30: updates with 29 to 16 keep the number
        // shown, 15 hides it, shows the close button and grants the reward, 14 to 1 only repeat
        // the same visibility, and 0 marks the countdown finished.
        int remaining = countdown;
        // 根据倒计时阶段更新UI显示
        if (remaining > 15) {
            // 剩余30-16秒：显示倒计时，隐藏关闭按钮
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(String.valueOf(countdown));
            closeButton.setVisibility(View.GONE);
            closeVisible = false;
        } else if (remaining > 0) {
            // 剩余15-1秒：隐藏倒计时，显示关闭按钮
            countdownText.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            // closeVisible and the visibility are set on every tick from 15 to 1; only the reward
            // and the pop-in animation are guarded by rewardGiven.
            closeVisible = true;

            // 进入剩余15秒阶段时发放奖励
            if (!rewardGiven) {
                rewardGiven = true;
                // 外部回调，发放奖励
                OnMidasRewardedVideoAdListener adListener = listener.manager.listener;
                // The reward goes to the listener held by the dialog listener's manager. If that
                // is null nobody is told, yet rewardGiven is already true, so the zero step does
                // not try again.
                if (adListener != null) {
                    adListener.onRewarded(new EmptyMaxAd(), new EmptyReward());
                }

                // 关闭按钮出现动画效果
                closeButton.setScaleX(0.5f);
                // The pop-in runs only with the first reward, so it plays once, growing the button
                // from half size and full transparency to normal over 300 ms.
                closeButton.setScaleY(0.5f);
                closeButton.setAlpha(0f);
                closeButton.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }

        // 倒计时结束处理
        if (countdown <= 0) {
            // Reached when an update reads countdown as 0 or less; setting this stops runCountdown
            // if it has not already left its loop.
            countdownFinished = true;

            // 倒计时结束时确保奖励已发放（兜底逻辑）
            if (!rewardGiven) {
                // Each posted update reads countdown when it runs, not when it was posted, so a
                // busy main thread can jump from above 15 straight to 0; this branch still grants
                // the reward in that case.
                rewardGiven = true;
                OnMidasRewardedVideoAdListener adListener = listener.manager.listener;
                if (adListener != null) {
                    adListener.onRewarded(new EmptyMaxAd(), new EmptyReward());
                }
            }

            // 如果视频未在播放，显示结束卡片
            if (!(videoPrepared && videoView != null && videoView.isPlaying())) {
                // If the video is prepared and still playing at zero, the end card is not shown
                // here; the close button, already visible by then, can open it.
                showEndCard();
            }
        }
    }

    /**
     * 显示结束卡片
     *
     * 显示结束卡片并启动GO按钮的脉冲动画效果。
     * 这是视频播放完毕后的引导页面，鼓励用户点击GO按钮。
     *
     * 动画效果：GO按钮呈现放大-缩小的循环动画，吸引用户注意力。
     * 防重复处理：视频结束回调只触发一次。
     */
    public final void showEndCard() {
        // This can be reached from the close button, from the countdown end, and from a failed
        // video load. The repeating pulse on endGoButton is started only if it is not already
        // running and the dialog is still showing, and onVideoEnd fires at most once.
        if (endCardLayout != null) {
            // The card fills the root container and was added last in the constructor, so once
            // visible it covers the video, the top controls and the bottom bar.
            endCardLayout.setVisibility(View.VISIBLE);

            // 启动GO按钮的脉冲动画，吸引用户点击
            if (endGoButton != null && dialog.isShowing() && (endGoPulse == null || !endGoPulse.isStarted())) {
                // Each axis goes 1, 1.1, 1; with the set's 1000 ms duration applied to both
                // animators, the button swells by 10% and back once per second and repeats until
                // cancelled.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(endGoButton, "scaleX", 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(endGoButton, "scaleY", 1f, 1.1f, 1f);
                scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                scaleX.setRepeatMode(ObjectAnimator.RESTART);
                scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                scaleY.setRepeatMode(ObjectAnimator.RESTART);

                AnimatorSet scaleSet = new AnimatorSet();
                scaleSet.playTogether(scaleX, scaleY);
                scaleSet.setDuration(1000);
                scaleSet.start();
                // Kept so both close handlers can cancel the endless animation before dismissing,
                // and so isStarted can stop a second pulse from starting.
                endGoPulse = scaleSet;
            }

            // 通知视频结束回调，防重复触发
            if (!endNotified) {
                endNotified = true;
                // 外部回调，通知视频播放结束
                OnMidasRewardedVideoAdListener adListener = listener.manager.listener;
                if (adListener != null) {
                    adListener.onVideoEnd();
                }
            }
        }
    }

    /**
     * 启动倒计时器
     *
     * 在后台线程池中执行30秒的倒计时。
     * 每秒更新一次倒计时显示，直到达到0或被中断。
     *
     * 中断处理：如果线程被中断，会停止倒计时。
     * 用户体验：通过updateCountdown()方法在主线程更新UI。
     */
    public final void startCountdown() {
        // Only schedules the loop, so the first decrement comes one second after the executor runs
        // it. Each call submits another loop that lowers the same countdown field.
        ThreadPoolManager.getInstance().executor.execute(this::runCountdown);
    }

    /**
     * 执行倒计时逻辑
     *
     * 这是实际的倒计时执行方法，每秒更新一次countdown值，
     * 并将UI更新任务提交到主线程执行。
     *
     * 循环条件：countdown大于0且未完成时继续倒计时。
     * 定时更新：每秒更新一次，通过Handler在主线程更新UI。
     * 中断处理：捕获InterruptedException并停止倒计时。
     */
    public final void runCountdown() {
        // Ends when its own decrement reaches 0, when updateCountdown has marked the countdown
        // finished, or on interrupt. With countdown 30 it sleeps 30 times and posts 30 updates.
        while (countdown > 0 && !countdownFinished) {
            try {
                Thread.sleep(1000);
                countdown--;
                // Views may only be touched on the main thread, so the UI step is posted to the
                // main handler instead of being run here.
                ThreadPoolManager.getInstance().mainHandler.post(this::updateCountdown);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    /**
     * 创建底部栏
     *
     * 创建底部的广告信息展示区域，包含以下元素：
     * - 左侧：广告图标（使用ImageLoading.load加载实际图片）
     * - 中间：标题和描述（动态填充广告内容，采用垂直布局）
     * - 右侧：Go按钮（点击交互区域）
     *
     * 设计特点：
     * - 底部悬浮设计，不遮挡视频主要内容
     * - 动态内容加载，根据广告数据更新
     * - 点击事件分离：底部栏点击和Go按钮点击独立处理
     *
     * @param rootContainer 根布局容器
     */
    public final void createBottomBar(FrameLayout rootContainer) {
        // 底部栏主容器
        bottomBar = new LinearLayout(activity);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setPadding(16, 16, 16, 16);

        // 底部栏背景：白色圆角设计
        GradientDrawable bottomBg = new GradientDrawable();
        bottomBg.setShape(GradientDrawable.RECTANGLE);
        bottomBg.setCornerRadius(16);
        bottomBg.setColor(Color.WHITE);
        bottomBar.setBackground(bottomBg);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);

        // 底部栏布局参数：底部对齐，左右留边
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.BOTTOM;
        bottomParams.leftMargin = 16;
        bottomParams.rightMargin = 16;
        bottomParams.bottomMargin = 16;

        // 创建容器包装底部栏
        FrameLayout bottomContainer = new FrameLayout(activity);
        // The margins live on this wrapper rather than on the bar, so the ad label can later be
        // added as the bar's sibling in the same margined box.
        bottomContainer.setLayoutParams(bottomParams);
        rootContainer.addView(bottomContainer);

        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomContainer.addView(bottomBar, barParams);

        // 广告图标 - 使用ImageLoading.load动态加载
        iconView = new ImageView(activity);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(80, 80);
        iconParams.rightMargin = 12;
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(iconParams);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconView.setBackgroundColor(Color.TRANSPARENT);

        // 图标圆角处理：使用RoundOutlineProvider实现圆角裁剪
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.RECTANGLE);
        iconBg.setCornerRadius(8);
        iconBg.setColor(Color.parseColor("#F2F4F7"));  // 加载失败时的占位颜色
        iconView.setBackground(iconBg);

        // 启用圆角裁剪
        iconView.setClipToOutline(true);
        // Clips the icon to the outline from RoundOutlineProvider; invalidateOutline is posted so
        // the outline is recomputed later, after the view has been attached.
        iconView.setOutlineProvider(new RoundOutlineProvider(this));
        iconView.post(() -> iconView.invalidateOutline());  // 确保正确应用圆角

        bottomBar.addView(iconView);

        // 文本信息区域 - 垂直布局包含标题和描述
        LinearLayout textContainer = new LinearLayout(activity);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the text column whatever space is left between the 80-pixel
        // icon and the Go button, so long text is cut with an ellipsis instead of pushing the
        // button out.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);  // 权重1，占据剩余空间
        textContainer.setLayoutParams(textContainerParams);

        // 标题 - 广告主要信息，单行显示
        titleText = new TextView(activity);
        titleText.setText(adItem.title);  // 动态设置广告标题
        titleText.setTextColor(Color.parseColor("#111827"));  // 深色文字，确保可读性
        titleText.setTextSize(16);
        titleText.setTypeface(null, Typeface.BOLD);  // 粗体突出重要信息
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);  // 超出部分显示省略号
        textContainer.addView(titleText);

        // 描述 - 广告详细信息，单行显示
        descText = new TextView(activity);
        // A null description becomes empty text; the title above is passed to setText as it is.
        descText.setText(adItem.description != null ? adItem.description : "");  // 为null时设置为空字符串
        descText.setTextColor(Color.parseColor("#6B7280"));  // 中性灰色，次要信息样式
        descText.setTextSize(13);
        descText.setMaxLines(1);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = 4;  // 与标题保持间距
        textContainer.addView(descText, descParams);
        bottomBar.addView(textContainer);

        // Go按钮 - 行动号召按钮，独立的交互区域
        goButton = new TextView(activity);
        goButton.setText("Go");
        goButton.setTextColor(Color.WHITE);  // 白色文字，在蓝色背景上清晰可见
        goButton.setTextSize(14);
        goButton.setTypeface(null, Typeface.BOLD);  // 粗体提高可读性
        goButton.setGravity(Gravity.CENTER);
        goButton.setPadding(20, 12, 20, 12);

        // Go按钮背景：蓝色圆角药丸样式
        GradientDrawable buttonBg = new GradientDrawable();
        // A radius far larger than half the button's height rounds each end into a full
        // semicircle, giving the pill shape.
        buttonBg.setCornerRadius(999);  // 超大圆角形成药丸形状
        buttonBg.setColor(Color.parseColor("#2563EB"));
        goButton.setBackground(buttonBg);

        // Go按钮布局参数：右侧居中
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.leftMargin = 12;
        buttonParams.gravity = Gravity.CENTER_VERTICAL;
        goButton.setLayoutParams(buttonParams);

        // 使用通用工具类设置Go按钮点击事件，自动获取点击坐标
        ClickPositionUtil.attachPositionClick(goButton, this::onGoButtonClick);

        bottomBar.addView(goButton);

        // 初始隐藏底部栏，让视频全屏播放
        bottomBar.setVisibility(View.GONE);

        // 底部区域点击（除Go按钮外的区域）- 使用通用工具类
        ClickPositionUtil.attachPositionClick(bottomBar, this::onBottomBarClick);

        // 加载广告图标
        if (adItem != null && adItem.imageUrl != null && !adItem.imageUrl.isEmpty()) {
            // The icon loads only for a non-empty imageUrl; otherwise the light placeholder
            // background stays.
            ImageLoading.load(iconView, adItem.imageUrl);
        }

        // 创建底部栏外的广告标签
        TextView adLabel = new TextView(activity);
        // A null adLabel falls back to the fixed label text; an empty adLabel is shown as it is.
        adLabel.setText(adItem.adLabel != null ? adItem.adLabel : "广告");
        adLabel.setTextColor(Color.WHITE);
        adLabel.setTextSize(6);
        adLabel.setPadding(8, 4, 8, 4);

        // 广告标签背景
        GradientDrawable adLabelBg = new GradientDrawable();
        adLabelBg.setCornerRadius(8);
        adLabelBg.setColor(0xCC000000);  // 半透明黑色
        adLabel.setBackground(adLabelBg);

        // 广告标签布局参数：左下角
        FrameLayout.LayoutParams adLabelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        adLabelParams.gravity = Gravity.START | Gravity.BOTTOM;
        adLabelParams.leftMargin = 0;  // 左边距
        adLabelParams.bottomMargin = 0;  // 底部对齐，挨着底部栏

        // 将广告标签添加到底部栏的父容器
        if (bottomBar.getParent() instanceof FrameLayout) {
            // bottomBar's parent is bottomContainer, so the label sits at that box's bottom-start
            // corner with zero offsets, overlapping the bar's corner. As a sibling it stays
            // visible while bottomBar is GONE.
            FrameLayout parent = (FrameLayout) bottomBar.getParent();
            parent.addView(adLabel, adLabelParams);
        }
    }

    /**
     * 创建结束卡片布局
     *
     * 结束卡片是视频播放完毕后展示的全屏页面，包含：
     * - 背景图片（广告背景）
     * - 广告图标和标题
     * - 结束描述文字
     * - 醒目的"GO"行动按钮
     * - 关闭按钮
     *
     * 布局层次：
     * 1. 根容器：全屏透明背景
     * 2. 背景层：广告背景图片 + 半透明遮罩
     * 3. 内容层：垂直居中的图标、文字、按钮
     * 4. 交互层：关闭按钮和GO按钮
     *
     * @param rootContainer 根布局容器
     */
    public final void createEndCard(FrameLayout rootContainer) {
        // 结束卡片根容器 - 全屏透明背景
        endCardLayout = new FrameLayout(activity);
        endCardLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // showEndCard is the only method here that makes the card visible, and onCloseClicked uses
        // that visibility to tell its two steps apart.
        endCardLayout.setVisibility(View.GONE);  // 初始隐藏，播放完成后显示
        rootContainer.addView(endCardLayout);

        // 背景图片 - 广告主视觉背景
        endBackground = new ImageView(activity);
        endBackground.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        endBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 为背景图片添加半透明遮罩，提高文字可读性
        ColorDrawable overlay = new ColorDrawable(0xCC000000);  // 80%不透明度黑色
        // The overlay is a foreground, so it stays above whatever image is loaded into this view
        // later and the dimming survives the async load.
        endBackground.setForeground(overlay);
        endCardLayout.addView(endBackground);

        // 内容容器 - 垂直布局，居中对齐
        endContent = new LinearLayout(activity);
        endContent.setOrientation(LinearLayout.VERTICAL);
        endContent.setGravity(Gravity.CENTER);
        endContent.setPadding(40, 0, 40, 0);  // 左右留白

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        endCardLayout.addView(endContent, contentParams);

        // 结束卡片图标 - 较大尺寸，突出品牌形象
        endIcon = new ImageView(activity);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(240, 240);
        endIcon.setLayoutParams(iconParams);
        endIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        endIcon.setBackgroundColor(Color.LTGRAY);  // 加载失败时的占位色

        // 图标圆角处理：使用CoverOutlineProvider
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.RECTANGLE);
        iconBg.setCornerRadius(20);
        iconBg.setColor(Color.LTGRAY);
        endIcon.setBackground(iconBg);

        endIcon.setClipToOutline(true);
        // Same clipping as the bar icon, but with CoverOutlineProvider; the posted
        // invalidateOutline recomputes the outline after the view is attached.
        endIcon.setOutlineProvider(new CoverOutlineProvider(this));
        endIcon.post(() -> endIcon.invalidateOutline());
        endContent.addView(endIcon);

        // 标题 - 大号字体，白色高对比度
        endTitleText = new TextView(activity);
        endTitleText.setText(adItem.title);
        endTitleText.setTextColor(Color.WHITE);
        endTitleText.setTextSize(24);
        endTitleText.setTypeface(null, Typeface.BOLD);
        endTitleText.setGravity(Gravity.CENTER);
        endTitleText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        endTitleText.setPadding(0, 30, 0, 20);
        endContent.addView(endTitleText);

        // 描述
        endDescText = new TextView(activity);
        endDescText.setText(adItem.description);
        endDescText.setTextColor(Color.WHITE);
        endDescText.setTextSize(16);
        endDescText.setGravity(Gravity.CENTER);
        endDescText.setMaxLines(3);
        endDescText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        endDescText.setPadding(0, 0, 0, 40);
        endContent.addView(endDescText);

        // 空间分隔
        View spacer = new View(activity);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 60));
        endContent.addView(spacer);

        // Go按钮
        endGoButton = new TextView(activity);
        endGoButton.setText("GO");
        endGoButton.setTextColor(Color.WHITE);
        endGoButton.setTextSize(20);
        endGoButton.setTypeface(null, Typeface.BOLD);
        endGoButton.setGravity(Gravity.CENTER);
        endGoButton.setPadding(60, 20, 60, 20);

        GradientDrawable goBg = new GradientDrawable();
        goBg.setShape(GradientDrawable.RECTANGLE);
        goBg.setCornerRadius(30);
        goBg.setColor(Color.parseColor("#FF5722"));
        endGoButton.setBackground(goBg);

        LinearLayout.LayoutParams goParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        endGoButton.setLayoutParams(goParams);

        // 使用通用工具类设置结束卡片Go按钮点击事件，自动获取点击坐标
        ClickPositionUtil.attachPositionClick(endGoButton, this::onEndGoClick);

        endContent.addView(endGoButton);

        // 在内容区域底部添加分隔空间
        View bottomSpacer = new View(activity);
        bottomSpacer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 40));
        endContent.addView(bottomSpacer);

        // 添加关闭按钮
        addEndCloseButton();

        // 应用背景图片，无图片时使用蓝色背景
        if (adItem != null && adItem.images != null && !adItem.images.isEmpty() && ((ImageSpec)adItem.images.get(0)) != null && ((ImageSpec)adItem.images.get(0)).label != null && !((ImageSpec)adItem.images.get(0)).label.isEmpty()) {
            // The end-card background uses only the first image's label; unlike the constructor's
            // background there is no fallback to imageUrl, and without a usable label the view
            // gets a solid blue fill.
            String imageUrl = ((ImageSpec)adItem.images.get(0)).label;
            ImageLoading.load(endBackground, imageUrl);
        } else {
            endBackground.setBackgroundColor(Color.parseColor("#2196F3"));
        }

        // When imageUrl is null or empty, endIcon keeps its gray placeholder background.
        if (adItem != null && adItem.imageUrl != null && !adItem.imageUrl.isEmpty()) {
            String iconUrl = adItem.imageUrl;
            ImageLoading.load(endIcon, iconUrl);
        }
    }

    /**
     * 结束卡片点击处理
     *
     * 处理逻辑：
     * - 通知监听器发生了点击事件，携带点击坐标
     * - 打开广告的点击链接
     *
     * @param view 结束卡片视图
     * @param x 点击的X坐标
     * @param y 点击的Y坐标
     */
    public final void onEndGoClick(View view, float x, float y) {
        // Same as the video, bar and Go handlers: report the tap, then pass clickUrl to
        // BrowserLauncher.openUrl when adItem exists.
        listener.onClick(x, y);

        if (adItem != null) {
            BrowserLauncher.openUrl(activity, adItem.clickUrl);
        }
    }

    /**
     * 异步缓存视频
     *
     * 在后台线程中启动视频缓存操作，避免阻塞主线程。
     * 缓存结果不影响当前播放。
     *
     * @param videoUrl 要缓存的视频URL
     */
    public final void cacheVideoInBackground(final String videoUrl) {
        // The cache call runs on the pool thread and any exception is dropped, so caching has no
        // effect on the URI already set on the VideoView.
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoMemoryCache.getInstance().cacheVideoAsync(videoUrl, new EmptyAdCallback());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 静音按钮点击事件处理
     *
     * 切换视频音频播放状态，支持播放过程中的音频控制。
     * 按钮图标跟随状态变化：有声时显示音量图标，静音时显示静音图标。
     *
     * 技术实现：
     * - 使用MediaPlayer控制音量：0.0f为静音，1.0f为正常音量
     * - 只在播放器可用时生效
     * - 同时控制左右声道
     *
     * @param v 被点击的view对象
     */
    public final void onMuteClicked(View v) {
        // soundOn, the volume and the icon change together, and only while mediaPlayer exists.
        // Without a player the tap leaves everything as it was.
        if (mediaPlayer != null && videoView != null) {
            // Worked case: with soundOn true, the first tap sets volume 0.0 on both channels,
            // shows the silent icon and leaves soundOn false; the next tap restores 1.0 and the
            // sound icon. soundOn flips only after both calls return.
            try {
                if (!soundOn) {
                    // 恢复音频：设置双声道为正常音量
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                } else {
                    // 静音：设置双声道为零音量
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
                }
                soundOn = !soundOn;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handler for the bottom bar's Go button, attached through ClickPositionUtil so it gets tap
     * coordinates; it acts like the other click handlers.
     */
    public final void onGoButtonClick(View v, float x, float y) {
        listener.onClick(x, y);

        if (adItem != null) {
            BrowserLauncher.openUrl(activity, adItem.clickUrl);
        }
    }

    /**
     * One-step close with no closeVisible check; the button lives inside the end card, so it can
     * be reached only while the card is visible. onClose is reported even if the dialog is already
     * gone.
     */
    public final void onEndCloseClicked(View v) {
        // 直接关闭对话框
        listener.onClose();

        if (dialog != null && dialog.isShowing()) {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            if (endGoPulse != null) {
                endGoPulse.cancel();
            }
            dialog.dismiss();
        }
    }

    /**
     * Needs endCardLayout to exist, since the button is added straight into it, which is why
     * createEndCard calls it after building the content. setTopMargins does not move this button,
     * so it keeps its fixed 50-pixel top margin.
     */
    public final void addEndCloseButton() {
        ImageView endCloseButton = new ImageView(activity);
        endCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        endCloseButton.setColorFilter(Color.WHITE);
        endCloseButton.setPadding(12, 12, 12, 12);

        GradientDrawable endCloseBg = new GradientDrawable();
        endCloseBg.setShape(GradientDrawable.OVAL);
        endCloseBg.setColor(Color.parseColor("#80000000"));
        endCloseButton.setBackground(endCloseBg);

        FrameLayout.LayoutParams endCloseParams = new FrameLayout.LayoutParams(56, 56);
        endCloseParams.gravity = Gravity.TOP | Gravity.RIGHT;
        endCloseParams.topMargin = 50; // 基本边距
        endCloseParams.rightMargin = 20;

        // 将关闭按钮直接添加到结束卡片根容器
        endCardLayout.addView(endCloseButton, endCloseParams);
        endCloseButton.setOnClickListener(this::onEndCloseClicked);
    }

    /**
     * Adds the inset to the base margin of 50 used when the countdown text, close and mute buttons
     * were created. Negative input counts as 0: 24 gives 74, -5 gives 50. Each changed params
     * object is set back on its view so the new margin is applied.
     */
    public final void setTopMargins(int accumulatedTopMargin) {
        int top = accumulatedTopMargin > 0 ? accumulatedTopMargin : 0;

        try {
            if (countdownText != null && countdownText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) countdownText.getLayoutParams();
                params.topMargin = 50 + top;
                countdownText.setLayoutParams(params);
            }

            if (closeButton != null && closeButton.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                params.topMargin = 50 + top;
                closeButton.setLayoutParams(params);
            }

            if (muteButton != null && muteButton.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) muteButton.getLayoutParams();
                params.topMargin = 50 + top;
                muteButton.setLayoutParams(params);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds everything in a fixed order: state, dialog, window flags, root, background, the view
     * layers from bottom to top, content view, video listeners and finally the video source. The
     * countdown is not started here; startCountdown does that.
     */
    public CustomRewardedVideoDialog(Activity activity, AdItem adItem, RewardedDialogListener listener) {
        this.activity = activity;
        this.adItem = adItem;
        this.listener = listener;
        // With 30 seconds and the threshold of 15 in updateCountdown, the close button and the
        // reward arrive after 15 seconds of countdown.
        this.countdown = 30;

        // 创建全屏对话框（无标题栏）
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setupWindow();

        // 根容器 - 使用FrameLayout作为根容器
        FrameLayout rootContainer = new FrameLayout(activity);
        rootContainer.setBackgroundColor(Color.BLACK);

        // 设置Insets回调以适配刘海屏和异形屏
        try {
            rootContainer.setOnApplyWindowInsetsListener(new WindowInsetsListener(this, rootContainer));
        } catch (Exception ignored) {
            // 忽略Insets设置错误
        }

        // 默认背景图层（半透明黑色遮罩）
        final ImageView blurBackground = new ImageView(activity);
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        blurBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurBackground.setClickable(false);
        // Added first, so it is the bottom layer, drawn under the video view.
        rootContainer.addView(blurBackground, bgParams);

        // 为背景图层添加半透明遮罩
        ColorDrawable overlay = new ColorDrawable(0x4D000000); // 30%不透明度的黑色遮罩
        blurBackground.setForeground(overlay);

        // 尝试从广告数据加载背景图，优先使用第一张图片，其次使用图标
        try {
            String backupImageUrl = null;
            // The first image label is preferred. If it is null or empty, imageUrl is used, and if
            // both are missing no background image is loaded.
            if (adItem != null && adItem.images != null && !adItem.images.isEmpty() && ((ImageSpec)adItem.images.get(0)) != null) {
                backupImageUrl = ((ImageSpec)adItem.images.get(0)).label;
            }
            if (backupImageUrl == null || backupImageUrl.isEmpty()) {
                if (adItem != null && adItem.imageUrl != null) {
                    backupImageUrl = adItem.imageUrl;
                }
            }
            if (backupImageUrl != null && !backupImageUrl.isEmpty()) {
                final String bgUrl = backupImageUrl;//最终的图片背景链接
                ImageLoading.load(blurBackground, bgUrl);//加载背景图
            }
        } catch (Exception ignored) {
            // 忽略背景设置错误
        }

        // 创建各个UI组件
        createVideoView(rootContainer);        // 视频播放区域
        // Together with the video view just added, these calls fix the layer order: later views
        // are drawn above earlier ones and get touches first, so createEndCard must stay last for
        // the card to cover the rest.
        createTopControls(rootContainer);      // 顶部控制栏（倒计时、关闭、静音）
        createBottomBar(rootContainer);        // 底部广告信息栏
        createEndCard(rootContainer);          // 结束卡片（全屏覆盖）

        // 设置对话框内容
        dialog.setContentView(rootContainer);
        // Back key and outside taps cannot dismiss the dialog, so within this class it is closed
        // only by the two close handlers, and both report onClose.
        dialog.setCancelable(false);  // 禁止返回键关闭
        dialog.setCanceledOnTouchOutside(false);  // 禁止点击外部取消

        // 设置视频组件的监听器
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new EmptyVideoCompletionListener());

        // 开始加载视频，优先使用本地缓存
        if (adItem != null && adItem.slots != null && !adItem.slots.isEmpty()) {
            // Only the first slot's label is used as the video URL; a null or empty one leaves the
            // VideoView with no source.
            AdSlotInfo slotInfo = (AdSlotInfo) adItem.slots.get(0);
            if (slotInfo != null && slotInfo.label != null && !slotInfo.label.isEmpty()) {
                String slotUrl = slotInfo.label;

                if (currentVideoUrl.equals(slotUrl) && videoPrepared) {
                    videoView.start();
                } else {
                    // Recorded before a source is chosen, so it names the URL being loaded whether
                    // it comes from the cache or the network.
                    currentVideoUrl = slotUrl;

                    // The URL counts as cached if it has an in-memory entry or a cache file on
                    // disk; getCachedPath is still asked for the real path, and a null path or any
                    // exception falls back to the network.
                    VideoMemoryCache videoCache = VideoMemoryCache.getInstance();
                    // 内存中已有记录或缓存文件已存在即视为已缓存
                    if (videoCache.entries.containsKey(slotUrl) || videoCache.getCacheFile(slotUrl).exists()) {
                        try {
                            String cachedPath = VideoMemoryCache.getInstance().getCachedPath(slotUrl);
                            if (cachedPath != null) {
                                // The cached path gets a file scheme prefix, so the VideoView
                                // reads the video from local storage.
                                android.net.Uri uri = android.net.Uri.parse("file://" + cachedPath);
                                videoView.setVideoURI(uri);
                            } else {
                                loadNetworkVideo(slotUrl);
                            }
                        } catch (Exception e) {
                            loadNetworkVideo(slotUrl);
                        }
                    } else {
                        loadNetworkVideo(slotUrl);
                    }
                }
            }
        }

        // 应用初始顶部边距
        setTopMargins(initialTopMargin);
    }

    /**
     * 加载网络视频
     *
     * @param videoUrl 视频URL
     */
    public final void loadNetworkVideo(String videoUrl) {
        // Only exceptions thrown synchronously by parse, setVideoURI or the cache submission are
        // caught here.
        try {
            android.net.Uri networkUri = android.net.Uri.parse(videoUrl);

            videoView.setVideoURI(networkUri);

            // The network path is the only one that starts a background cache of the URL, and it
            // does so while the VideoView streams it.
            cacheVideoInBackground(videoUrl);
        } catch (Exception e) {
            // On failure the end card is posted rather than shown directly; when this runs from
            // the constructor the card appears after construction finishes, and its pulse starts
            // only if the dialog is showing by then.
            LogUtil.logError("CustomRewardedVideoDialog", "Failed to load video from network: " + e.getMessage(), e);
            // 如果网络加载失败，直接显示结束卡片
            ThreadPoolManager.getInstance().mainHandler.post(this::showEndCard);
        }
    }

}
