/*
 * Holds one coupon read from a JSON object as text and makes it Parcelable; isSelect is local
 * selection state that builder never touches but that is still carried through the Parcel after
 * the eight strings.
 */
package com.mivaro.tv.lotteryticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券。字段顺序与CouponModelCreator读取的顺序一致。
 */
public class CouponModel implements Parcelable {
    /**
     * Raw Creator type; CouponModelCreator has to read eight strings and then a boolean array, in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new CouponModelCreator();

    String couponName;
    String couponNo;
    /** 有效期，如"2015-01-01至2015-02-01" */
    String expiryDate;
    String totalMoney;
    /** 剩余金额 */
    String remainMoney;
    String isExclusion;
    String isControl;
    String commPayedMoney;
    /**
     * Changed only through setSelect, so a freshly built coupon starts unselected.
     */
    boolean isSelect;

    /**
     * optString never throws for a missing key and falls back to an empty string, so every text
     * field is non-null after this call even though JSONException is declared.
     */
    public CouponModel builder(JSONObject jsonObject) throws JSONException {
        couponName = jsonObject.optString("couponName");
        couponNo = jsonObject.optString("couponNo");
        expiryDate = jsonObject.optString("expiryDate");
        totalMoney = jsonObject.optString("totalMoney");
        remainMoney = jsonObject.optString("remainMoney");
        isExclusion = jsonObject.optString("isExclusion");
        isControl = jsonObject.optString("isControl");
        commPayedMoney = jsonObject.optString("commPayedMoney");
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(couponName);
        parcel.writeString(couponNo);
        parcel.writeString(expiryDate);
        parcel.writeString(totalMoney);
        parcel.writeString(remainMoney);
        parcel.writeString(isExclusion);
        parcel.writeString(isControl);
        parcel.writeString(commPayedMoney);
        // The flag goes out as a one-element boolean array, so the reader must read an array of
        // length one rather than a single value.
        parcel.writeBooleanArray(new boolean[] { isSelect });
    }
}
