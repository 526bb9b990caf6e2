/*
 * Binds coupon models from the shared GenericAdapter list into recycled rows of the
 * item_use_coupons layout. getView inflates a row once and caches its child views in a
 * CouponViewHolder stored as the view's tag. On every call it then rescales sizes, margins and
 * text sizes through ScreenAdapter and fills in the coupon's name, remaining money, number and
 * expiry range. The row background follows the coupon's select flag.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.CouponModel;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.text.DecimalFormat;
import java.util.List;

public final class CouponAdapter extends GenericAdapter<CouponModel> {
    private LayoutInflater inflater;
    private Context context;

    public CouponAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all items by the specified ones.
     * 
     * @param items
     *            The new items.
     */
    public void replaceItems(List<CouponModel> items) {
        // Clearing first makes this a full replacement rather than an append; duplicates in the
        // new list are kept as given, and no change notification is sent here.
        clear();
        addItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder = null;
        if (convertView == null) {
            holder = new CouponViewHolder();
            convertView = inflater.inflate(R.layout.item_use_coupons, null);
            holder.outerLayout = (LinearLayout) convertView.findViewById(R.id.coupons_layout_out);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.coupons_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.coupons_right_layout);
            holder.unitText = (TextView) convertView.findViewById(R.id.unit_text);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money_text);
            holder.noText = (TextView) convertView.findViewById(R.id.no_text);
            holder.expireText = (TextView) convertView.findViewById(R.id.expiredate_text);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        // Sizing runs on every bind, not only at inflation, so recycled rows get the same scaled
        // dimensions as newly inflated ones.
        ScreenAdapter.setViewSize(holder.layout, 640, 230);
        ScreenAdapter.setViewSize(holder.nameText, 50, 180);
        ScreenAdapter.setMargins(holder.nameText, 50, 0, 35, 0);
        holder.nameText.setTextSize(ScreenAdapter.scaleTextSize(48f));
        ScreenAdapter.setMargins(holder.rightLayout, 80, 0, 15, 0);
        holder.unitText.setTextSize(ScreenAdapter.scaleTextSize(72f));
        holder.moneyText.setTextSize(ScreenAdapter.scaleTextSize(100f));
        ScreenAdapter.setViewSize(holder.moneyText, Integer.MIN_VALUE, 120);
        holder.noText.setTextSize(ScreenAdapter.scaleTextSize(28f));
        ScreenAdapter.setMargins(holder.noText, 0, 0, 10, 0);
        holder.expireText.setTextSize(ScreenAdapter.scaleTextSize(28f));
        ScreenAdapter.setMargins(holder.expireText, 0, 0, 5, 0);

        CouponModel coupon = getItem(position);

        // Both branches set a background because a recycled row may still carry the selected
        // drawable from the coupon it showed before.
        if (coupon.isSelect()) {
            holder.layout.setBackgroundResource(R.drawable.bg_coupons_select);
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_coupons);
        }
        holder.nameText.setText(coupon.getCouponName());

        // Always two decimals: a parsed value of 5 shows as 5.00 and 0.5 as 0.50.
        holder.moneyText.setText(new DecimalFormat("0.00").format(AppUtils.parseDoubleSafe(coupon.getRemainMoney())));
        holder.noText.setText(coupon.getCouponNo());
        // Dashes become slashes before the range marker becomes a dash; in the other order the new
        // dash would also turn into a slash, so a value shaped Y-M-D至Y-M-D ends as Y/M/D-Y/M/D
        // after the prefix.
        holder.expireText.setText("有效期:" + coupon.getExpiryDate().replace('-', '/').replace("至", "-"));
        return convertView;
    }
}
