package com.peldenix.ads;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPreparedListener preparedListener;
    public VideoCompletionListener(VideoPreparedListener videoPreparedListener) {
        this.preparedListener = videoPreparedListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Posted to the main handler so the end card UI change runs on the main thread.
        ThreadPoolManager.getInstance().mainHandler.post(() -> {
            preparedListener.dialog.showEndCard();
        });
    }
}
