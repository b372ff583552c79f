package com.soldedor.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static int custom_ad_click = 2131820718;
        public static int custom_ad_close = 2131820719;
        public static int custom_ad_close_countdown = 2131820720;
        public static int custom_ad_reward_info = 2131820721;
        public static int custom_ad_video_placeholder = 2131820722;

        private string() {
        }
    }
}
