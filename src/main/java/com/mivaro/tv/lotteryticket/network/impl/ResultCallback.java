package com.mivaro.tv.lotteryticket.network.impl;

/**
 * 请求结果回调
 * 
 * @param <T>
 */
public interface ResultCallback<T> {

    /**
     * 成功回调
     * 
     * @param result 请求结果对象
     */
    void onSuccess(T result);

    /**
     * 失败回调
     * 
     * @param result 请求结果对象
     */
    void onFailure(T result);

}
