/*
 * Holds one user's login record as a Serializable bean and derives a masked form of the login name
 * for display, while the other members read or write the five fields directly.
 */
package com.mivaro.tv.lotteryticket.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {

    private String id;                  // ID
    private int isLogin;                // 登录状态
    private String loginName;           // 登录名
    private String loginPassword;       // 登陆密码
    private long loginTime;             // 登陆时间

    public String getId() {
        return id;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Null, empty or names of at most 11 characters come back unchanged; longer ones keep a head,
     * insert "**" and keep a tail, so "abcdefghijkl" becomes "abcde**ijkl".
     */
    public String getLoginNameDisplay(){
        String displayName = loginName;
        if(TextUtils.isEmpty(loginName) || loginName.length()<=11){
            return displayName;
        }

        String endStr = "";
        String headStr = "";
        StringBuffer dPwd = new StringBuffer(16);
        if(loginName.contains("@")){
            endStr = loginName.substring(loginName.lastIndexOf("@")-1,loginName.length());
            headStr = loginName.substring(0,loginName.lastIndexOf("@")-1);

            dPwd.append(headStr.substring(0,headStr.length()*1/3));
            dPwd.append("**");
            dPwd.append(endStr);

            displayName=dPwd.toString();
        }else{
            // Without an "@" the first five and last four characters survive, so a 12-character
            // name hides three in the middle.
            endStr = loginName.substring(loginName.length()-4,loginName.length());

            headStr = loginName.substring(0,5);
            dPwd.append(headStr);

            dPwd.append("**");
            dPwd.append(endStr);
            displayName=dPwd.toString();
        }
        return displayName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

}
