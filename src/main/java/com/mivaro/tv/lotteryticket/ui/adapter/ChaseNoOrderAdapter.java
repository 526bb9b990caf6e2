/*
 * Adapter that shows chase-number lottery orders as rows for an Android list. Each row has a
 * header summary and a hidden detail panel that opens only when its position matches
 * selectedPosition. setSelectedIndex toggles that selection and setDetail installs one
 * ChaseNoOrderDetailListModel that fills the detail panel of any row bound while it is set. The
 * first detail entry supplies the period, submit time and bet codes, and the whole list fills the
 * per-period table. setOrderList, addOrderList and setSelectedIndex do not refresh the view, so
 * callers must call notifyDataSetChanged themselves; setDetail refreshes on its own.
 */
package com.mivaro.tv.lotteryticket.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderDetailListModel;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderDetailModel;
import com.mivaro.tv.lotteryticket.model.ChaseNoOrderModel;
import com.mivaro.tv.lotteryticket.ui.framgment.LotteryActionListener;
import com.mivaro.tv.lotteryticket.util.AppUtils;
import com.mivaro.tv.lotteryticket.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 追号订单的适配器
 */
public final class ChaseNoOrderAdapter extends BaseAdapter {
    /**
     * Declared as Object entries, but getView casts each one to ChaseNoOrderModel, so only that
     * type may be stored here.
     */
    List<Object> items = new ArrayList<Object>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * A value of -1 means no row is expanded. Any other value is the list position whose detail
     * panel getView shows.
     */
    int selectedPosition = -1;// 当前选中的项
    /**
     * Null until setListener is called; nothing in this class assigns it otherwise.
     */
    LotteryActionListener listener = null;

    /**
     * The inflater is built once from the given context and reused for every row inflated in
     * getView.
     */
    public ChaseNoOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returns -1 while no row is expanded, otherwise the expanded position.
     */
    public int getSelectedIndex() {
        return selectedPosition;
    }

    /**
     * 切换当前选中的项，再次选中同一项时取消选中
     */
    public void setSelectedIndex(int selectedPosition) {
        // Example: with 3 selected, passing 3 clears the selection to -1, while passing 5 moves it
        // to 5. No redraw happens here, so the caller has to trigger one for the rows to open or
        // close.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
        } else {
            this.selectedPosition = -1;
        }
    }

    /**
     * Shared by all rows rather than stored per position. getView reads its first entry for the
     * summary and iterates the whole list for the chase table.
     */
    ChaseNoOrderDetailListModel detailList;

    /**
     * Unlike the list setters, this calls notifyDataSetChanged so visible rows are rebound with
     * the new detail data at once.
     */
    public void setDetail(ChaseNoOrderDetailListModel detailList) {
        this.detailList = detailList;
        notifyDataSetChanged();
    }

    public void setListener(LotteryActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置适配器中对应的列表数据对象
     */
    public void setOrderList(List<Object> items) {
        // Replaces the reference without redrawing. addOrderList then appends into this same list
        // object.
        this.items = items;
    }

    /**
     * Appends into whatever list setOrderList last installed, so the caller's list object changes
     * too, and the view is not redrawn.
     */
    public void addOrderList(List<Object> more) {
        items.addAll(more);

    }

    @Override
    public int getCount() {
        // Dereferences items directly, so setOrderList must never be given null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry from the list. An out-of-range position throws as List.get does.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 优化View
        ChaseItemViewHolder holder = null;
        // Holder pattern: view lookups run once per inflated row, and the holder is stored with
        // setTag and read back with getTag when the view is recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mylottery_chase, null);
            holder = new ChaseItemViewHolder(this);
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.mylottery_item);// 标题
            holder.titleText = (TextView) convertView.findViewById(R.id.lottery_type);// 彩种类型
            holder.subtitleText = (TextView) convertView.findViewById(R.id.mylottery_pid);// 彩种期数

            holder.paymentTimeText = (TextView) convertView.findViewById(R.id.payment_time);// 购买时间
            holder.winStateText = (TextView) convertView.findViewById(R.id.payment);// 中将金额
            holder.totalMoneyText = (TextView) convertView.findViewById(R.id.lottery_state1);// 追号总金额
            holder.chaseStateText = (TextView) convertView.findViewById(R.id.lottery_state2);// 追号状态
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.down_img);// 图标
            holder.orderDetailLayout = (RelativeLayout) convertView.findViewById(R.id.order_detail);// 未选中时，隐藏起来的布局
            holder.goBettingButton = (Button) convertView.findViewById(R.id.go_betting);// 继续投注按钮
            // The button text, size and margin do not depend on the order data, so they are
            // applied only when the row is first inflated.
            holder.goBettingButton.setText("继续投注");
            ScreenAdapter.setLayoutSize(holder.goBettingButton, 524, 80);
            ScreenAdapter.setMargins(holder.goBettingButton, Integer.MIN_VALUE, Integer.MIN_VALUE, 32,
                    Integer.MIN_VALUE);
            holder.goBettingButton.setTextSize(ScreenAdapter.scaleTextSize(36.0F));

            holder.detailContentLayout = (LinearLayout) convertView.findViewById(R.id.mylottery_detail);
            // The detail container's width and margins are also fixed per inflated view. The
            // per-bind layout starts after the holder is available.
            ScreenAdapter.setLayoutSize(holder.detailContentLayout, 1228, Integer.MIN_VALUE);
            ScreenAdapter.setMargins(holder.detailContentLayout, 346, 0, 45, 0);
            holder.scrollView = (ScrollView) convertView.findViewById(R.id.lottery_detail_scroll);
            holder.orderInfoLabel = (TextView) convertView.findViewById(R.id.lottery_title);
            holder.orderInfoLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.prizeMoneyLabel = (TextView) convertView.findViewById(R.id.prize_money);
            holder.prizeMoneyLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.lotteryPeriodLabel = (TextView) convertView.findViewById(R.id.lottery_period);
            holder.lotteryPeriodLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.submitTimeLabel = (TextView) convertView.findViewById(R.id.payment_time_detail);
            holder.submitTimeLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.betMoneyLabel = (TextView) convertView.findViewById(R.id.payment_money);
            holder.betMoneyLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.orderStateLabel = (TextView) convertView.findViewById(R.id.order_state1);
            holder.orderStateLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.betContentLabel = (TextView) convertView.findViewById(R.id.betting_content);
            holder.betContentLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.chaseNoLabel = (TextView) convertView.findViewById(R.id.chase_title);
            holder.chaseNoLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.chaseListLabel = (TextView) convertView.findViewById(R.id.chase_list);
            holder.chaseListLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.progressText = (TextView) convertView.findViewById(R.id.order_progress_info);
            holder.progressLabel = (TextView) convertView.findViewById(R.id.order_progress);
            holder.progressLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.chaseNoText = (TextView) convertView.findViewById(R.id.chase_no_id);// 追号单号
            holder.chaseNoText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.lotteryPeriodText = (TextView) convertView.findViewById(R.id.lottery_period_info);// 投注期号
            holder.lotteryPeriodText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.submitTimeText = (TextView) convertView.findViewById(R.id.payment_time_info);// 提交时间
            holder.submitTimeText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.betMoneyText = (TextView) convertView.findViewById(R.id.payment_money_info);// 投注金额
            holder.betMoneyText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.orderStateText = (TextView) convertView.findViewById(R.id.order_state1_info);// 状态
            holder.orderStateText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.prizeMoneyText = (TextView) convertView.findViewById(R.id.prize_money_info);// 投注奖金
            holder.prizeMoneyText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.awardCodeLayout = (LinearLayout) convertView.findViewById(R.id.awardcode_layout);
            holder.chaseListTitleLayout = (LinearLayout) convertView.findViewById(R.id.chase_list_title);
            holder.chaseListContentLayout = (LinearLayout) convertView.findViewById(R.id.chase_list_content);
            holder.periodColumnLabel = (TextView) convertView.findViewById(R.id.chase_list_title1);
            holder.multipleColumnLabel = (TextView) convertView.findViewById(R.id.chase_list_title2);
            holder.ticketColumnLabel = (TextView) convertView.findViewById(R.id.chase_list_title3);
            holder.winColumnLabel = (TextView) convertView.findViewById(R.id.chase_list_title4);
            holder.number1Text = (TextView) convertView.findViewById(R.id.number1);
            holder.number2Text = (TextView) convertView.findViewById(R.id.number2);
            holder.number3Text = (TextView) convertView.findViewById(R.id.number3);
            holder.number4Text = (TextView) convertView.findViewById(R.id.number4);
            holder.number5Text = (TextView) convertView.findViewById(R.id.number5);
            holder.number6Text = (TextView) convertView.findViewById(R.id.number6);
            holder.number7Text = (TextView) convertView.findViewById(R.id.number7);
            holder.betContentLayout = (LinearLayout) convertView.findViewById(R.id.betting_content_info);
            convertView.setTag(holder);
        } else {
            holder = (ChaseItemViewHolder) convertView.getTag();
        }
        // These sizes and text sizes are set again on every bind. winStateText shrinks to 30 for
        // winning orders, so a recycled row has to go back to 36.
        ScreenAdapter.setLayoutSize(holder.headerLayout, Integer.MIN_VALUE, 158);
        holder.titleText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
        ScreenAdapter.setLayoutSize(holder.titleText, 200, -2);
        holder.subtitleText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
        ScreenAdapter.setLayoutSize(holder.subtitleText, 200, -2);
        holder.paymentTimeText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
        ScreenAdapter.setLayoutSize(holder.paymentTimeText, 200, -2);
        holder.winStateText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
        ScreenAdapter.setLayoutSize(holder.winStateText, 200, -2);
        holder.totalMoneyText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
        ScreenAdapter.setLayoutSize(holder.totalMoneyText, 200, -2);
        holder.chaseStateText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
        ScreenAdapter.setLayoutSize(holder.chaseStateText, 150, -2);

        ScreenAdapter.setMargins(holder.titleText, 100, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.subtitleText, 50, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.paymentTimeText, 10, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.winStateText, 20, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.totalMoneyText, 50, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.chaseStateText, 28, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);

        // The detail labels share a left margin of 70 and a top margin of 40. The bet-content and
        // chase-list blocks below use the same left margin of 70 without setting a top margin.
        ScreenAdapter.setMargins(holder.chaseNoLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.orderInfoLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.lotteryPeriodLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.submitTimeLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.betMoneyLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.prizeMoneyLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.orderStateLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.progressLabel, 70, 40, Integer.MIN_VALUE, Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.betContentLabel, 70, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.betContentLayout, 70, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.chaseListLabel, 70, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.chaseListTitleLayout, 70, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        ScreenAdapter.setMargins(holder.chaseListContentLayout, 70, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        // Stores the bound position on the holder, which is passed to the focus listener created
        // at the end of this method.
        holder.selectedIndex = position;
        if (items == null) {
            return null;
        }
        // A ClassCastException is thrown here if the entry is not a ChaseNoOrderModel.
        ChaseNoOrderModel model = (ChaseNoOrderModel) items.get(position);
        // Only gId "01" and "50" get a title. Any other gId stops binding here and returns the
        // row as it is.
        if (model.getgId().equals("01")) {
            holder.titleText.setText("双色球");
        } else if (model.getgId().equals("50")) {
            holder.titleText.setText("大乐透");
        } else {
            // 其他彩票种类就不显示总的追号信息
            return convertView;
        }
        // Example: pNums "10" gives "总共10期".
        holder.subtitleText.setText("总共" + model.getpNums() + "期");
        if (model.getOrderTime() != null) {
            holder.paymentTimeText.setText(model.getOrderTime());
        }
        holder.totalMoneyText.setText("投注" + model.getTmoney() + "元");
        // Win display needs both pay equal to "1" and a positive parsed bonus. For example, pay
        // "1" and bonus "12.5" give "中奖\n12.5元" in red at size 30, while pay "1" and bonus "0"
        // fall through to the finish check.
        if (model.getPay().equals("1") && AppUtils.parseDoubleSafe(model.getBonusMoney()) > 0) {
            holder.winStateText.setText("中奖\n" + model.getBonusMoney() + "元");
            holder.winStateText.setTextColor(0xffff0000);
            holder.winStateText.setTextSize(ScreenAdapter.scaleTextSize(30.0F));
        } else if (Integer.parseInt(model.getFinish()) == 1) {
            holder.winStateText.setText("未中奖");
            holder.winStateText.setTextColor(context.getResources().getColor(R.color.hall_title));
        } else {
            holder.winStateText.setText("中奖--");
            holder.winStateText.setTextColor(context.getResources().getColor(R.color.hall_title));
        }
        // finish "1" and "0" are checked first. The zhflag values "1" or "2" only matter when
        // finish is neither of those, and if no branch matches the text is left unchanged.
        if (model.getFinish().equals("1")) {
            holder.chaseStateText.setText("追号完成");
        } else if (model.getFinish().equals("0")) {
            holder.chaseStateText.setText("追号中");
        } else if (model.getZhflag().equals("1") || model.getZhflag().equals("2")) {
            holder.chaseStateText.setText("中奖停止");
        }
        // Only the selected row opens: the panel becomes visible and focusable, the scroll view
        // gets a height of 400, and it scrolls to the top. Other rows hide only the scroll view
        // and leave orderDetailLayout's visibility as it was.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.orderDetailLayout.setVisibility(View.VISIBLE);
            holder.orderDetailLayout.setFocusable(true);
            ScreenAdapter.setLayoutSize(holder.scrollView, Integer.MIN_VALUE, 400);
            holder.scrollView.setVisibility(View.VISIBLE);
            holder.scrollView.smoothScrollTo(0, 0);
        } else {

            holder.scrollView.setVisibility(View.GONE);
        }
        ChaseNoOrderDetailModel orderDetail = null;
        // The first detail entry supplies the period, submit time and codes. When detailList is
        // set, its list must hold at least one entry, or get(0) throws.
        if (detailList != null) {
            orderDetail = detailList.getChaseNoOrderDetailList().get(0);
        }
        if (orderDetail != null) {
            holder.chaseNoText.setText(model.gethId());
            if (model.getgId().equals("01")) {
                holder.lotteryPeriodText.setText("双色球  第" + orderDetail.getCperiodid() + "期");
            } else if (model.getgId().equals("50")) {
                holder.lotteryPeriodText.setText("大乐透  第" + orderDetail.getCperiodid() + "期");
            } else {
                // 其他彩票种类就不显示追号单信息
                return null;
            }
            String date = orderDetail.getCadddate();
            // A null or empty add date is shown as "--".
            if (date == null || TextUtils.isEmpty(date)) {
                holder.submitTimeText.setText("--");
            } else {
                holder.submitTimeText.setText(date);
            }
            holder.betMoneyText.setText(model.getTmoney() + "元");
            holder.orderStateText.setText(model.getOrderStatus());
            // Only the exact text "0" shows "--". A value such as "0.00" is shown as "0.00元".
            if (model.getBonusMoney().equals("0")) {
                holder.prizeMoneyText.setText("--");
            } else {
                holder.prizeMoneyText.setText(model.getBonusMoney() + "元");
            }
            // Example: successNums "3" and pNums "10" give "完成3期/共10期". successNums must be
            // numeric text, since it is parsed with Integer.parseInt.
            int successNum = Integer.parseInt(model.getSuccessNums());
            String lotterResult1 = ("完成" + successNum + "期");
            String lotterResult2 = ("/共" + model.getpNums() + "期");
            holder.progressText.setText(lotterResult1 + lotterResult2);
            // The bet line is rebuilt with new views on every bind. Clearing first stops a
            // recycled row from stacking the previous row's codes.
            holder.betContentLayout.removeAllViews();
            String code = orderDetail.getCcodes();
            String[] redCode;
            String[] blueCode;
            // The red part is the text before the first "|", and the blue part is the text between
            // that "|" and the first ":". For example, "01,05,12,18,22,30|07:1" gives six red
            // codes and blue ["07"]. A missing "|" or ":" makes substring throw.
            redCode = splitCodes(code.substring(0, code.indexOf("|")));
            blueCode = splitCodes(code.substring(code.indexOf("|") + 1, code.indexOf(":")));
            // One horizontal LinearLayout holds red codes, a spacer, blue codes and the bet-count
            // text, all sharing the wrap-content params in mParams.
            LinearLayout betLinear = new LinearLayout(context);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            betLinear.setGravity(Gravity.LEFT);
            // Each red code is a red TextView with a scaled width of 50.
            for (int i = 0; i < redCode.length; i++) {
                TextView text;
                text = new TextView(context);
                text.setWidth(ScreenAdapter.scale(50));
                text.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                text.setTextColor(0xffff0000);
                text.setText(redCode[i]);
                betLinear.addView(text, mParams);
            }
            // An empty spacer with a scaled width of 10 and height of 35 separates the red group
            // from the blue group.
            TextView text = new TextView(context);
            text.setWidth(ScreenAdapter.scale(10));
            text.setHeight(ScreenAdapter.scale(35));
            text.setText("");
            text.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            betLinear.addView(text, mParams);
            // Each blue code is a blue TextView, sized the same as the red ones.
            for (int i = 0; i < blueCode.length; i++) {
                TextView text2;
                text2 = new TextView(context);
                text2.setTextColor(0xff0000ff);
                text2.setWidth(ScreenAdapter.scale(50));
                text2.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                text2.setText(blueCode[i]);
                betLinear.addView(text2, mParams);
            }
            TextView betText = new TextView(context);
            // More than seven codes counts as a compound bet, exactly seven as a single bet, and
            // fewer than seven leaves betText empty, though it is still added.
            if ((redCode.length + blueCode.length) > 7) {
                String gid = model.getgId();
                StringBuilder sb = new StringBuilder();
                sb.append("复式");
                int redSum = redCode.length;
                int blueSum = blueCode.length;
                if ("01".equals(gid)) {
                    // 双色球复式总注数 = C（红码总数，6） * C（选中蓝码个数，1）
                    redSum = permutation(redSum, 6) / permutation(6, 6);
                    redSum = redSum * blueSum;
                } else if ("50".equals(gid)) {
                    // 大乐透复式总注数 = C（红码总数，5） * C（选中蓝码个数，2）
                    redSum = permutation(redSum, 5) / permutation(5, 5);
                    blueSum = permutation(blueSum, 2) / permutation(2, 2);
                    redSum = redSum * blueSum;
                } else {
                    redSum = 0;
                }
                sb.append(redSum).append("注");
                String betText1 = sb.toString();
                betText.setText(betText1);
            } else if ((redCode.length + blueCode.length) == 7) {
                betText.setText("单式1注");
            }
            betText.setTextColor(context.getResources().getColor(R.color.hall_title));
            betText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            betLinear.addView(betText);
            holder.betContentLayout.addView(betLinear);
            // The table title and content rows get a width of 1088, and each of the four column
            // headers is 200 wide to match the cells built below.
            ScreenAdapter.setLayoutSize(holder.chaseListTitleLayout, 1088, Integer.MIN_VALUE);
            ScreenAdapter.setLayoutSize(holder.chaseListContentLayout, 1088, Integer.MIN_VALUE);
            holder.periodColumnLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.multipleColumnLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.ticketColumnLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.winColumnLabel.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
            holder.periodColumnLabel.setWidth(ScreenAdapter.scale(200));
            holder.multipleColumnLabel.setWidth(ScreenAdapter.scale(200));
            holder.ticketColumnLabel.setWidth(ScreenAdapter.scale(200));
            holder.winColumnLabel.setWidth(ScreenAdapter.scale(200));
            // Previous chase rows are removed so that a recycled view shows only this bind's
            // entries.
            holder.chaseListContentLayout.removeAllViews();
            List<ChaseNoOrderDetailModel> details = detailList.getChaseNoOrderDetailList();
            // Each detail entry, including the first one used above, becomes one table row with
            // four 200-wide centred cells: period id, Imulity value, ticket state and win info.
            for (int i = 0; i < details.size(); i++) {
                LinearLayout layout = new LinearLayout(context);
                LinearLayout.LayoutParams myParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setGravity(Gravity.LEFT);
                ChaseNoOrderDetailModel orderList = details.get(i);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                TextView pcText = new TextView(context);
                pcText.setText(orderList.getCperiodid());
                pcText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                pcText.setLayoutParams(lParams);
                pcText.setWidth(ScreenAdapter.scale(200));
                pcText.setGravity(Gravity.CENTER);
                pcText.setTextColor(context.getResources().getColor(R.color.hall_title));
                TextView blueText = new TextView(context);
                blueText.setText(orderList.getImulity());
                blueText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                blueText.setLayoutParams(lParams);
                blueText.setWidth(ScreenAdapter.scale(200));
                blueText.setGravity(Gravity.CENTER);
                blueText.setTextColor(context.getResources().getColor(R.color.hall_title));
                String iState = "出票中";
                // Only the state "2" shows "已出票". Every other value, including unknown ones, shows
                // "出票中". getIstate must not be null, since equals is called on it.
                if (orderList.getIstate().equals("2")) {
                    iState = "已出票";
                }
                TextView textView = new TextView(context);
                textView.setText(iState);
                textView.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                textView.setLayoutParams(lParams);
                textView.setWidth(ScreenAdapter.scale(200));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getResources().getColor(R.color.hall_title));
                TextView priceText = new TextView(context);
                priceText.setText(orderList.getWinInfo());
                priceText.setTextSize(ScreenAdapter.scaleTextSize(36.0F));
                priceText.setLayoutParams(lParams);
                priceText.setWidth(ScreenAdapter.scale(200));
                priceText.setGravity(Gravity.CENTER);
                priceText.setTextColor(context.getResources().getColor(R.color.hall_title));
                layout.addView(pcText, myParams);
                layout.addView(blueText, myParams);
                layout.addView(textView, myParams);
                layout.addView(priceText, myParams);
                holder.chaseListContentLayout.addView(layout);
            }
        }
        // The header has to be focusable and clickable so that key events reach its OnKeyListener.
        holder.headerLayout.setFocusable(true);
        holder.headerLayout.setClickable(true);
        /* 标题栏按键事件监听 */
        holder.headerLayout.setOnKeyListener(new ChaseHeaderKeyListener(this,position,model,holder));
        /* 详细内容栏焦点改变事件监听 */
        holder.orderDetailLayout.setOnFocusChangeListener(new ChaseDetailFocusListener(this,holder));
        holder.orderDetailLayout.setOnKeyListener(new ChaseDetailKeyListener(this,position,model));
        return convertView;
    }


    /**
     * Returns the falling product x·(x-1)·…·(x-y+1). Example: permutation(6,5) = 6·5·4·3·2 = 720.
     * With y = 0 the loop does not run and it returns 1.
     */
    private static int permutation(int x, int y) {
        int value = 1;
        for (int i = 0; i < y; i++) {
            value *= x;
            x--;
        }
        return value;
    }

    /**
     * Turns every "|" into "," and then splits on ",". Example: "04|11" gives ["04","11"], which
     * lets a blue segment containing further "|" separators still split into single codes.
     */
    private static String[] splitCodes(String codes) {
        String cleanCodes = codes.replace("|", ",");
        return cleanCodes.split(",");
    }
}
