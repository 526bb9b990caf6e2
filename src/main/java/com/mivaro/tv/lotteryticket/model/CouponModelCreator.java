/*
 * Rebuilds a CouponModel from a Parcel by reading eight string fields and then the selection flag,
 * in a fixed order. The reads must follow exactly the order in which the values were written, or
 * each field receives its neighbour's data.
 */
package com.mivaro.tv.lotteryticket.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        CouponModel model = new CouponModel();
        model.couponName = parcel.readString();
        model.couponNo = parcel.readString();
        model.expiryDate = parcel.readString();
        model.totalMoney = parcel.readString();
        model.remainMoney = parcel.readString();
        model.isExclusion = parcel.readString();
        model.isControl = parcel.readString();
        model.commPayedMoney = parcel.readString();
        // The flag is read as a one-element boolean array, so it must have been written as an
        // array of length one.
        boolean[] isSelected = new boolean[1];
        parcel.readBooleanArray(isSelected);
        model.isSelect = isSelected[0];
        return model;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CouponModel[i];
    }
}
