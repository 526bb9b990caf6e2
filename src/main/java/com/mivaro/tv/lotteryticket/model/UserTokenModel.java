/*
 * Parses a token response by looking for "output1"."MbfBody" and copying its "result", "token" and
 * "desc". It reads "@date" from the top level independently of that body. The string overload only
 * builds a JSONObject and delegates.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户token解析类
 */
public class UserTokenModel {
    private String date;
    private String desc;
    private int result;
    private String token;

    public UserTokenModel builder(String json) throws JSONException {
        return builder(new JSONObject(json));
    }

    public UserTokenModel builder(JSONObject jsonObject) throws JSONException {
        // result is reset to 99 first, so a response without the body or its "result" reports 99
        // rather than a value from an earlier parse. token, desc and date are not reset and keep
        // earlier values when absent.
        setResult(99);
        if (jsonObject.has("output1")) {
            JSONObject json = jsonObject.getJSONObject("output1");
            if (json != null && json.has("MbfBody")) {
                JSONObject mbfBody = json.getJSONObject("MbfBody");
                if (mbfBody.has("result")) {
                    // getInt throws JSONException when "result" can't be read as a number; result
                    // then stays at 99, and token and desc are not read.
                    setResult(mbfBody.getInt("result"));
                }
                if (mbfBody.has("token")) {
                    setToken(mbfBody.getString("token"));
                }
                if (mbfBody.has("desc")) {
                    setDesc(mbfBody.getString("desc"));
                }
            }
        }

        if (jsonObject.has("@date")) {
            setDate(jsonObject.getString("@date"));
        }
        return this;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
