package com.peldenix.ads;

/**
 * 请求回调接口
 */
public interface RequestCallback {

    /**
     * 请求成功回调
     * @param response 响应内容
     */
    void onSuccess(String response);

    /**
     * 请求失败回调
     * @param code 错误码
     * @param errorMsg 错误信息
     */
    void onFail(int code, String errorMsg);
}
