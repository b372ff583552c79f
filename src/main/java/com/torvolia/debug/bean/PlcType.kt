package com.torvolia.debug.bean

/**
 * 广告位类型：普通广告位 / 共享广告位
 */
enum class PlcType {
    NORMAL,
    SHARE
}
