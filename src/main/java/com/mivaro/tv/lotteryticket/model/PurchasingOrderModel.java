/*
 * Holds one purchase order read from a JSON object and turns its code fields into display text.
 * builder copies each "@"-prefixed key that is present into the matching String field, parses
 * "@coupon" into a double, and returns the same instance so it can be chained after construction.
 * getOrderStatus combines icast and istate, and for istate -1 compares the end time with the
 * application's current date; getWinStatus combines award, amoney and istate. Both only read
 * fields, so builder or the setters must load them first.
 */
package com.mivaro.tv.lotteryticket.model;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.util.NumberUtils;
import com.mivaro.tv.lotteryticket.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasingOrderModel {
    private static final long serialVersionUID = 6106863367057169742L;

    private String gid;

    private String pid;

    private String projid;

    private String bnum;

    private String buydate;

    private String cancel;

    private String award;

    private String amoney;

    private String nickid;

    private String retdate;

    private String icast;

    private String pay;

    private String istate;

    private String money;

    private String rmoney;

    private String endTime;

    private String ibuyid;

    private String isReturn;

    private double coupon;

    public PurchasingOrderModel builder(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("@gid")) {
            gid = jsonObject.getString("@gid");
        }
        if (jsonObject.has("@pid")) {
            pid = jsonObject.getString("@pid");
        }
        if (jsonObject.has("@nickid")) {
            nickid = jsonObject.getString("@nickid");
        }
        if (jsonObject.has("@projid")) {
            projid = jsonObject.getString("@projid");
        }
        if (jsonObject.has("@bnum")) {
            bnum = jsonObject.getString("@bnum");
        }
        if (jsonObject.has("@money")) {
            money = jsonObject.getString("@money");
        }
        if (jsonObject.has("@buydate")) {
            buydate = jsonObject.getString("@buydate");
        }
        if (jsonObject.has("@cancel")) {
            cancel = jsonObject.getString("@cancel");
        }
        if (jsonObject.has("@return")) {
            isReturn = jsonObject.getString("@return");
        }
        if (jsonObject.has("@award")) {
            award = jsonObject.getString("@award");
        }
        if (jsonObject.has("@amoney")) {
            amoney = jsonObject.getString("@amoney");
        }
        if (jsonObject.has("@retdate")) {
            retdate = jsonObject.getString("@retdate");
        }
        if (jsonObject.has("@icast")) {
            icast = jsonObject.getString("@icast");
        }
        if (jsonObject.has("@pay")) {
            pay = jsonObject.getString("@pay");
        }
        if (jsonObject.has("@istate")) {
            istate = jsonObject.getString("@istate");
        }
        if (jsonObject.has("@rmoney")) {
            rmoney = jsonObject.getString("@rmoney");
        }
        if (jsonObject.has("@cendtime")) {
            endTime = jsonObject.getString("@cendtime");
        }
        if (jsonObject.has("@buyid")) {
            ibuyid = jsonObject.getString("@buyid");
        }

        // Coupon is the one numeric field; its text is trimmed before parsing, and it stays 0.0
        // when the key is absent.
        if (jsonObject.has("@coupon")) {
            coupon = NumberUtils.parseDoubleSafe(jsonObject.getString("@coupon").trim());
        }
        return this;
    }

    public String getAmoney() {
        return amoney;
    }

    public String getAward() {
        return award;
    }

    public String getBnum() {
        return bnum;
    }

    public String getBuydate() {
        return buydate;
    }

    public String getCancel() {
        return cancel;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGid() {
        return gid;
    }

    public String getIbuyid() {
        return ibuyid;
    }

    public String getIcast() {
        return icast;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public String getIstate() {
        return istate;
    }

    public String getMoney() {
        return money;
    }

    public String getNickid() {
        return nickid;
    }

    /**
     * icast and istate must both hold integer text, since Integer.valueOf throws
     * NumberFormatException on null or other text. The icast branch picks a base status. Example:
     * icast "0" with istate "4" gives "用户撤消", with istate "5" gives "出票失败"; icast "2" with istate
     * "1" reaches the last branch and gives "出票中".
     */
    public String getOrderStatus() {
        int ct = Integer.valueOf(icast);
        int state = Integer.valueOf(istate);
        String orderStatus = "";

        if (ct == 3) {
            if (state > 2)
                orderStatus = "出票失败";
            else
                orderStatus = "出票成功";
        } else if (ct == 0) {
            if (state > 2) {
                if (state == 4)
                    orderStatus = "用户撤消";
                else
                    orderStatus = "出票失败";
            } else
                orderStatus = "暂未出票";
        } else if (ct == 1) {
            // For icast 1 istate is not consulted here, only by the -1 check below.
            orderStatus = "等待出票";
        } else {
            if (state > 2)
                orderStatus = "出票失败";
            else
                orderStatus = "出票中";
        }

        // istate -1 replaces whatever the branches chose; with icast "0" it first yields "暂未出票",
        // then becomes a payment status.
        if (state == -1) {
            // The reference date comes from the application's date string, falling back to
            // DateUtil.currentDate() when that text does not parse.
            Date currDate = DateUtil.parseDate(LotteryTicketApplication.getInstance().getDateString());
            if (currDate == null) {
                currDate = DateUtil.currentDate();
            }
            // This local shadows the endTime field. Its parse result is used without a null check,
            // so endTime must hold parseable date-time text whenever istate is -1. A time strictly
            // after the reference date gives "等待支付"; an equal or earlier one gives "过期未支付".
            Date endTime = DateUtil.parseDateTime(this.getEndTime());
            if (endTime.after(currDate)) {
                orderStatus = "等待支付";
            } else {
                orderStatus = "过期未支付";
            }

        }
        return orderStatus;
    }

    public String getPay() {
        return pay;
    }

    public String getPid() {
        return pid;
    }

    public String getProjid() {
        return projid;
    }

    public String getRetdate() {
        return retdate;
    }

    public String getRmoney() {
        return rmoney;
    }

    /**
     * The win check here reads amoney where the detail model reads bonus. award must be non-null;
     * istate must be integer text when award is "2", and amoney may have decimals ("12.50"). Example:
     * award "2" with amoney "0" gives "未中奖".
     */
    public String getWinStatus() {
        String winStaus = "";
        if (getAward().equals("2")) {
            double winMoney = NumberUtils.parseDoubleSafe(getAmoney());
            if (winMoney > 0) {
                // istate 3 or 4 with winnings gives the cancelled-scheme message instead of "已中奖".
                if (Integer.valueOf(istate) == 3 || Integer.valueOf(istate) == 4) {
                    winStaus = "该撤单方案中奖";
                } else {
                    winStaus = "已中奖";
                }
            } else {
                winStaus = "未中奖";
            }
        } else {
            // Every award value other than "2" lands here, and neither amoney nor istate is read.
            winStaus = "待开奖";
        }
        return winStaus;
    }

    public void setAmoney(String amoney) {
        this.amoney = amoney;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setBnum(String bnum) {
        this.bnum = bnum;
    }

    public void setBuydate(String buydate) {
        this.buydate = buydate;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIbuyid(String ibuyid) {
        this.ibuyid = ibuyid;
    }

    public void setIcast(String icast) {
        this.icast = icast;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public void setIstate(String istate) {
        this.istate = istate;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickid(String nickid) {
        this.nickid = nickid;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProjid(String projid) {
        this.projid = projid;
    }

    public void setRetdate(String retdate) {
        this.retdate = retdate;
    }

    /**
     * Setters assign without checks; none exists for endTime or coupon, so those two are set only
     * through builder.
     */
    public void setRmoney(String rmoney) {
        this.rmoney = rmoney;
    }

}
