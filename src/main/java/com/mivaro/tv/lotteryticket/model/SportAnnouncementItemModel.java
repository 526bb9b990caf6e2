/*
 * Builds one announcement entry from a JSON object whose keys start with "@", reading the issue,
 * league, team, status and cancel data. Several fields accept either of two keys, and the key that
 * is checked later overwrites the earlier one. "@mid" is read last, and only as a fallback for the
 * match number.
 */
package com.mivaro.tv.lotteryticket.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞彩公告
 * 
 */
public class SportAnnouncementItemModel {

    private static final long serialVersionUID = 1L;
    private String tId; // 赛事编号
    private String pId; // 期号
    private String lotteryType;
    private String cId; // 场次号

    private String mName; // 联赛名称

    private String hName; // 主队名称

    private String gName; // 客队名称

    private String matchStatus; // 比赛状态

    private String saleStatus; // 销售状态

    /**
     * Starts as "0", so the value is not null when neither cancel key is sent.
     */
    private String isCancel = "0";// 是否取消

    public SportAnnouncementItemModel(JSONObject jsonObject) throws JSONException {

        if (jsonObject.has("@pid")) {
            pId = jsonObject.getString("@pid");
        }
        if (jsonObject.has("@tid")) {
            tId = jsonObject.getString("@tid");
        }

        if (jsonObject.has("@lottery")) {
            lotteryType = jsonObject.getString("@lottery");
        }

        if (jsonObject.has("@cid")) {
            cId = jsonObject.getString("@cid");
        }
        if (jsonObject.has("@mname")) {
            mName = jsonObject.getString("@mname");
        }
        // The home name may come as "@mn" or "@hn". "@hn" is checked second, so it wins when both
        // are present. The guest name follows the same rule with "@sn" and "@gn".
        if (jsonObject.has("@mn")) {
            hName = jsonObject.getString("@mn");
        }
        if (jsonObject.has("@hn")) {
            hName = jsonObject.getString("@hn");
        }
        if (jsonObject.has("@sn")) {
            gName = jsonObject.getString("@sn");
        }
        if (jsonObject.has("@gn")) {
            gName = jsonObject.getString("@gn");
        }

        if (jsonObject.has("@ms")) {
            matchStatus = jsonObject.getString("@ms");
        }

        if (jsonObject.has("@ss")) {
            saleStatus = jsonObject.getString("@ss");
        }

        // Same two-key pattern: "@icancel" overrides "@ic" when both are sent.
        if (jsonObject.has("@ic")) {
            isCancel = jsonObject.getString("@ic");
        }
        if (jsonObject.has("@icancel")) {
            isCancel = jsonObject.getString("@icancel");
        }

        // Runs after all other keys, so "@mid" is only a fallback. It fills cId when "@cid" is
        // missing or arrived as an empty string, and it never replaces a non-empty "@cid".
        if (TextUtils.isEmpty(cId)) {
            if (jsonObject.has("@mid")) {
                cId = jsonObject.getString("@mid");
            }
        }

    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getMs() {
        return matchStatus;
    }

    public String getSs() {
        return saleStatus;
    }

    public String getcId() {
        return cId;
    }

    public String getgName() {
        return gName;
    }

    public String gethName() {
        return hName;
    }

    public String getmName() {
        return mName;
    }

    public String getpId() {
        return pId;
    }

    public String gettId() {
        return tId;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

}
