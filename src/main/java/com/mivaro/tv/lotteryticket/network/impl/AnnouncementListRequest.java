/*
 * Builds the announcement-list request and its parser: getFormParams always sends json and gid,
 * adding expect, pn and ps only for game "72", and parseResponse uses the same id to pick the
 * SportFootball or General model type. Because ApiRequest posts whenever form params are non-null,
 * this request is always sent as POST. showDate is never sent; it is copied onto the parsed model
 * so the caller gets it back with the result. Set gameId, gameCode and pageNum before execute,
 * since the background task reads them when it builds the parameters.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.content.Context;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.AnnouncementListModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 开奖公告列表请求
 */
public final class AnnouncementListRequest extends ApiRequest {

    /**
     * 彩种id，"72"为竞彩足球
     */
    private String gameId;

    /**
     * 竞彩足球的日期编号(yyMMdd)
     */
    private String gameCode;

    /**
     * 当前页码
     */
    private int pageNum = 1;

    /**
     * 每页数目
     */
    private int pageSize;

    /**
     * 显示的日期，原样放入结果
     */
    private String showDate;

    /**
     * 数字彩开奖公告请求
     * 
     * @param context
     * @param gameId 彩种id
     */
    public AnnouncementListRequest(Context context, String gameId) {
        // With this form gameCode stays null and pageSize stays 0; those are sent only when gameId
        // is "72".
        super(context);
        this.gameId = gameId;
    }

    /**
     * 竞彩足球开奖公告请求
     * 
     * @param context
     * @param gameId 彩种id
     * @param gameCode 日期编号
     * @param pageSize 每页数目
     */
    public AnnouncementListRequest(Context context, String gameId, String gameCode, int pageSize) {
        super(context);
        this.gameId = gameId;
        this.gameCode = gameCode;
        this.pageSize = pageSize;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        AnnouncementListModel model;
        if ("72".equals(gameId)) {
            model = new AnnouncementListModel(AnnouncementListModel.AnnouncementType.SportFootball);
        } else {
            model = new AnnouncementListModel(AnnouncementListModel.AnnouncementType.General);
        }
        model.builder(response);
        model.setShowDate(showDate);
        return model;
    }

    @Override
    protected String getUrl() {
        return UrlConfig.baseUrl + "user/mobileAnnouncement.go";
    }

    @Override
    protected List<NameValuePair> getFormParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("json", "1"));
        list.add(new BasicNameValuePair("gid", gameId));
        if ("72".equals(gameId)) {
            list.add(new BasicNameValuePair("expect", gameCode));
            // Example: page 2 with a page size of 10 sends pn "2" and ps "10"; pageNum starts at
            // 1.
            list.add(new BasicNameValuePair("pn", String.valueOf(pageNum)));
            list.add(new BasicNameValuePair("ps", String.valueOf(pageSize)));
        }
        return list;
    }
}
