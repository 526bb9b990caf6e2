/*
 * Parses the user-info response. After the base fields, it reads the nested "rows"."row" object
 * and copies the ID card, contact phone, mobile number and user name from its "@cidcard",
 * "@ccontactphone", "@cmobileno" and "@cusername" attributes. Each attribute is optional, and a
 * missing one leaves its field at its previous value, null on a new instance.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class UserInfoModel extends BaseModel {
    private String contactPhone;
    private String idCard;
    private String mobile;
    private String userName;
    @Override
    public UserInfoModel builder(String json) throws JSONException {
        JSONObject jsonObject        = new JSONObject(json);
        super.builder(jsonObject);

        if (jsonObject.has("rows")) {
            // Once "rows" exists, "row" must be a single object; a missing "row", or one given as
            // an array, throws JSONException out of builder.
            JSONObject row           = jsonObject.getJSONObject("rows").getJSONObject("row");

            if (row.has("@cidcard")) {
                idCard               = row.getString("@cidcard");
            }
            if (row.has("@ccontactphone")) {
                contactPhone         = row.getString("@ccontactphone");
            }
            if (row.has("@cmobileno")) {
                mobile               = row.getString("@cmobileno");
            }
            if (row.has("@cusername")) {
                userName             = row.getString("@cusername");
            }
        }
        return this;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIdCard() {
        return idCard;
    }
    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
