package com.solsavel.unicorn.dao;

public final class R {
    // 定义空的构造方法
    private R() {
    }

}
