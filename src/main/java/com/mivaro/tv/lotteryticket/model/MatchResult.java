/*
 * One betting option of a match with its label, value, odds and check state; every setChecked
 * call, including one that repeats the current state, is reported to the listener given at
 * construction.
 */
package com.mivaro.tv.lotteryticket.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 竞彩一个投注选项：显示文字、特征值、赔率和选中状态。选中状态改变时通知监听者。
 */
public class MatchResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 按钮上显示的文字，如"胜" */
    private String result;
    /** 特征值，如"3" */
    private String realValue;
    /** 赔率 */
    private String sp;
    private boolean isChecked;
    /**
     * Serialized together with the option, so any implementation must itself be serializable,
     * which the interface requires by extending Serializable.
     */
    private OnInvertClickListener listener;

    public MatchResult(OnInvertClickListener listener) {
        this.listener = listener;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    /**
     * 显示用的赔率，没有赔率时为"--"
     */
    public String getSpStr() {
        // Both empty text and the literal "0" count as no odds; "0.0" is not caught here and is
        // shown as it stands.
        if (TextUtils.isEmpty(sp) || "0".equals(sp)) {
            return "--";
        }
        return sp;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (listener != null) {
            // The field is updated before the callback, so isChecked() already returns the new
            // value inside onInvertClick.
            listener.onInvertClick(isChecked, this);
        }
    }

    /**
     * 选项选中状态改变监听
     */
    public interface OnInvertClickListener extends Serializable {
        void onInvertClick(boolean isChecked, MatchResult m);
    }
}
