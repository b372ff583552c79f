package com.solsavel.unicorn.core;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int app_list_empty = 2131427378;
        public static int app_list_status = 2131427379;

        private layout() {
        }
    }
}
