/*
 * Turns one order-detail response into fields and derives display text from them: getOrderStatus
 * combines icast, istate and endtime, while getWinStatus and getWinMoney combine award, bonus,
 * istate and tax. builder or the setters must fill those fields first, because the derived getters
 * parse istate and icast and call equals on award, all of which are null on a fresh instance. The
 * derived getters compute their text on every call from whatever values are current, so a setter
 * call changes their next result.
 */
package com.mivaro.tv.lotteryticket.model;

import com.mivaro.tv.lotteryticket.util.NumberUtils;
import com.mivaro.tv.lotteryticket.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order detail read from one JSON response whose fields sit under a "row" object, with every key
 * prefixed by "@". All values are kept as text except coupon, which is parsed to a double.
 */
public class PurchasingOrderDetailModel extends BaseModel {

    /**
     * Like the other String fields here, null until builder or a setter assigns it.
     */
    private String projid;

    private String cnickid;

    private String gameid;

    private String periodid;

    private String cname;

    private String cdesc;

    private String ccodes;

    private String mulity;

    private String play;

    private String itype;

    private String ifile;

    private String tmoney;

    private String smoney;

    private String nums;

    /**
     * Integer text compared in getOrderStatus and getWinStatus: values above 2 lead to failure or
     * withdrawal wording, 3 and 4 pick the withdrawn-plan wording for a win, and -1 switches
     * getOrderStatus to the endtime check.
     */
    private String istate;

    private String wininfo;

    /**
     * Compared with "2" in getWinMoney and getWinStatus; only that value leads to the bonus check.
     */
    private String award;

    private String awarddate;

    /**
     * Amount text parsed only for the positive check; getWinMoney shows the original text, not the
     * parsed number.
     */
    private String bonus;

    private String awardcode;

    private String castdate;

    /**
     * Integer text; getOrderStatus branches on 0, 1 and 3, and every other value shares the last
     * branch.
     */
    private String icast;

    private String adddate;

    /**
     * Shown as the after-tax line of getWinMoney and never parsed.
     */
    private String tax;

    /**
     * Date-time text parsed by DateUtil.parseDateTime in getOrderStatus; when istate is -1 it must
     * be text that parser accepts, because its result is used without a null check.
     */
    private String endtime;

    private double coupon;

    @Override
    public PurchasingOrderDetailModel builder(String json) throws JSONException {
        // Text that is not a JSON object makes this throw before any field changes.
        JSONObject jsonObject = new JSONObject(json);
        // Base fields are read from the top level of the same object before the row.
        super.builder(jsonObject);
        // Without "row", only the base fields are filled and every field below keeps its prior
        // value.
        if (jsonObject.has("row")) {
            // A "row" that is not an object makes getJSONObject throw after the base fields have
            // already been filled.
            JSONObject rowObject = jsonObject.getJSONObject("row");
            // A key that is absent leaves its field at the previous value rather than clearing it,
            // so reusing one instance for a second response can mix values from both.
            if (rowObject.has("@projid"))
                projid = rowObject.getString("@projid");
            if (rowObject.has("@cnickid"))
                cnickid = rowObject.getString("@cnickid");
            if (rowObject.has("@gameid"))
                gameid = rowObject.getString("@gameid");
            if (rowObject.has("@periodid"))
                periodid = rowObject.getString("@periodid");
            if (rowObject.has("@cname"))
                cname = rowObject.getString("@cname");
            if (rowObject.has("@cdesc"))
                cdesc = rowObject.getString("@cdesc");
            if (rowObject.has("@ccodes"))
                ccodes = rowObject.getString("@ccodes");
            if (rowObject.has("@mulity")) {
                mulity = rowObject.getString("@mulity");
            }
            if (rowObject.has("@play")) {
                play = rowObject.getString("@play");
            }
            if (rowObject.has("@itype")) {
                itype = rowObject.getString("@itype");
            }
            if (rowObject.has("@ifile")) {
                ifile = rowObject.getString("@ifile");
            }
            if (rowObject.has("@tmoney")) {
                tmoney = rowObject.getString("@tmoney");
            }
            if (rowObject.has("@smoney")) {
                smoney = rowObject.getString("@smoney");
            }
            if (rowObject.has("@nums")) {
                nums = rowObject.getString("@nums");
            }
            if (rowObject.has("@istate")) {
                istate = rowObject.getString("@istate");
            }
            if (rowObject.has("@wininfo")) {
                wininfo = rowObject.getString("@wininfo");
            }

            if (rowObject.has("@award")) {
                award = rowObject.getString("@award");
            }
            if (rowObject.has("@awarddate")) {
                awarddate = rowObject.getString("@awarddate");
            }
            if (rowObject.has("@bonus")) {
                bonus = rowObject.getString("@bonus");
            }
            if (rowObject.has("@awardcode")) {
                awardcode = rowObject.getString("@awardcode");
            }
            if (rowObject.has("@castdate")) {
                castdate = rowObject.getString("@castdate");
            }
            if (rowObject.has("@icast")) {
                icast = rowObject.getString("@icast");
            }
            if (rowObject.has("@adddate")) {
                adddate = rowObject.getString("@adddate");
            }
            if (rowObject.has("@ireturn")) {
            }
            if (rowObject.has("@tax")) {
                tax = rowObject.getString("@tax");
            }
            if (rowObject.has("@endtime")) {
                endtime = rowObject.getString("@endtime");
            }

            if (rowObject.has("@coupon")) {
                // Whitespace is trimmed before parsing, so " 5.0 " becomes 5.0.
                coupon = NumberUtils.parseDoubleSafe(rowObject.getString("@coupon").trim());
            }
        }

        return this;
    }

    public String getAdddate() {
        return adddate;
    }

    public String getAward() {
        return award;
    }

    public String getAwardcode() {
        return awardcode;
    }

    public String getAwarddate() {
        return awarddate;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCastdate() {
        return castdate;
    }

    public String getCcodes() {
        return ccodes;
    }

    public String getCdesc() {
        return cdesc;
    }

    public String getCname() {
        return cname;
    }

    public String getCnickid() {
        return cnickid;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getEndTime() {
        return endtime;
    }

    public String getGameid() {
        return gameid;
    }

    public String getIcast() {
        return icast;
    }

    public String getIfile() {
        return ifile;
    }

    public String getIstate() {
        return istate;
    }

    public String getItype() {
        return itype;
    }

    public String getMulity() {
        return mulity;
    }

    public String getNums() {
        return nums;
    }

    /**
     * Maps icast first and then istate to a display status. Both must hold integer text, because
     * Integer.valueOf throws NumberFormatException on null or non-numeric values. Example: icast 0
     * with istate 4 gives "用户撤消"; icast 0 with istate 1 gives "暂未出票".
     */
    public String getOrderStatus() {
        // Both strings are parsed before any branch, so an unparsable icast fails even when istate
        // is -1 and would have decided the result.
        int state = Integer.valueOf(istate);
        int ct = Integer.valueOf(icast);
        // Never returned empty, because every branch below assigns a status and the final else
        // covers every other icast.
        String orderStatus = "";

        // In every branch except icast 1, an istate above 2 selects "出票失败" (or "用户撤消" for icast 0
        // with istate 4). icast 1 ignores istate.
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
            orderStatus = "等待出票";
        } else {
            // Any icast other than 0, 1 or 3, for example 2, lands here: istate 1 gives "出票中" and
            // istate 5 gives "出票失败".
            if (state > 2)
                orderStatus = "出票失败";
            else
                orderStatus = "出票中";
        }
        // istate -1 overrides whatever the icast branches chose. The status then depends only on
        // whether endtime is later than the reference date.
        if (state == -1) {
            // The reference date is this model's own date, with the device clock used when
            // parseDate returns null.
            Date currDate = DateUtil.parseDate(this.getDate());
            if (currDate == null) {
                currDate = DateUtil.currentDate();
            }
            // Unlike the reference date there is no fallback here, so this path needs endtime text
            // that parseDateTime turns into a date.
            Date endTime = DateUtil.parseDateTime(this.getEndTime());
            // after() is strict, so an endtime equal to the reference date counts as "过期未支付".
            if (endTime.after(currDate)) {
                // Example: an endtime one hour after the reference date gives "等待支付"; one hour
                // before gives "过期未支付".
                orderStatus = "等待支付";
            } else {
                orderStatus = "过期未支付";
            }

        }
        return orderStatus;
    }

    public String getPeriodid() {
        return periodid;
    }

    public String getPlay() {
        return play;
    }

    public String getProjid() {
        return projid;
    }

    public String getSmoney() {
        return smoney;
    }

    public String getTax() {
        return tax;
    }

    public String getTmoney() {
        return tmoney;
    }

    /**
     * Builds two lines: the bonus field, then the tax field. Both show "--" unless award is "2"
     * and bonus is a positive amount. Example: award "2", bonus "100", tax "80" gives
     * "100元(税前)\n80元(税后)". award must be non-null; bonus may have decimals, and unreadable text
     * counts as 0.
     */
    public String getWinMoney() {
        String bouns = "--";
        // This local shadows the tax field, so the field is read through getTax() below.
        String tax = "--";
        if (getAward().equals("2")) {
            double realBonus = NumberUtils.parseDoubleSafe(getBonus());
            if (realBonus > 0) {
                // The raw bonus text is shown, not the parsed double, so "100.50" stays "100.50"
                // rather than becoming 100.5.
                bouns = getBonus();
                tax = getTax();
            }
        }
        // The "元" suffixes are appended even to "--", giving "--元(税前)" and "--元(税后)" when there is
        // no win.
        String winmoney = bouns + "元(税前)" + "\n" + tax + "元(税后)";
        return winmoney;
    }

    /**
     * Only award "2" leads to a bonus check; any other value gives "待开奖". A positive bonus with
     * istate 3 or 4 gives "该撤单方案中奖", other positive cases give "已中奖", and zero or less gives
     * "未中奖". award must be non-null; istate must be integer text on the "2" path, and bonus may
     * have decimals.
     */
    public String getWinStatus() {
        String winStaus = "";
        // Example: award "2" with bonus "0.00" gives "未中奖"; award "1" gives "待开奖" whatever bonus
        // holds.
        if (getAward().equals("2")) {
            double winMoney = NumberUtils.parseDoubleSafe(getBonus());
            if (winMoney > 0) {
                // istate is parsed only when the bonus is positive, so non-numeric istate does no
                // harm for unwon or pending orders; each Integer is unboxed against the int
                // literal, so == compares values here.
                if (Integer.valueOf(istate) == 3 || Integer.valueOf(istate) == 4) {
                    winStaus = "该撤单方案中奖";
                } else {
                    winStaus = "已中奖";
                }
            } else {
                winStaus = "未中奖";
            }
        } else {
            winStaus = "待开奖";
        }
        return winStaus;
    }

    public String getWininfo() {
        return wininfo;
    }

    /**
     * Setters store text directly with no parsing; a later builder call overwrites only the fields
     * whose keys appear in its row.
     */
    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAwardcode(String awardcode) {
        this.awardcode = awardcode;
    }

    public void setAwarddate(String awarddate) {
        this.awarddate = awarddate;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCastdate(String castdate) {
        this.castdate = castdate;
    }

    public void setCcodes(String ccodes) {
        this.ccodes = ccodes;
    }

    public void setCdesc(String cdesc) {
        this.cdesc = cdesc;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCnickid(String cnickid) {
        this.cnickid = cnickid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setIcast(String icast) {
        this.icast = icast;
    }

    public void setIfile(String ifile) {
        this.ifile = ifile;
    }

    public void setIstate(String istate) {
        this.istate = istate;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public void setMulity(String mulity) {
        this.mulity = mulity;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setPeriodid(String periodid) {
        this.periodid = periodid;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public void setProjid(String projid) {
        this.projid = projid;
    }

    public void setSmoney(String smoney) {
        this.smoney = smoney;
    }

    public void setTmoney(String tmoney) {
        this.tmoney = tmoney;
    }

    public void setWininfo(String wininfo) {
        this.wininfo = wininfo;
    }

}
