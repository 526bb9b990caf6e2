/*
 * Parses an announcement list response into a list whose element class depends on the
 * AnnouncementType passed to the constructor. General reads a top-level "row" array into
 * AnnouncementItemModel, and SportFootball reads paging numbers and rows under "xml" into
 * SportAnnouncementItemModel. BaseModel.builder reads the shared status fields first, and filter
 * or filterFootball can then trim the list in place and return this for chaining.
 */
package com.mivaro.tv.lotteryticket.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementListModel extends BaseModel {
	/** 返回的日期（体彩足球） */
	private String showDate;

	/** 公告列表 */
	private List<Object> announcementItemList;

	private int recordCount;
	private int pageNum;
	private int pageIndex;
	private int pageSize;

	private AnnouncementType type;

	public AnnouncementListModel(AnnouncementType announcementType) {
		this.type = announcementType;
	}

	@Override
	public AnnouncementListModel builder(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		super.builder(jsonObject);
		// A new list replaces any earlier one, so calling builder twice does not add up items.
		announcementItemList = new ArrayList<Object>();
		if (type == AnnouncementType.General) {
			JSONArray array;
			if (jsonObject.has("row")) {
				array = jsonObject.getJSONArray("row");
				final int len = array.length();
				for (int i = 0; i < len; i++) {
					announcementItemList.add(new AnnouncementItemModel().builder(array.getJSONObject(i)));
				}
			}
		} else {
			JSONObject jsonObj;
			JSONArray array;
			JSONObject itemJSONObject;
			if (jsonObject.has("xml")) {
				jsonObj = jsonObject.getJSONObject("xml");
				if (jsonObj.has("@tr")) {
					recordCount = jsonObj.getInt("@tr");
				}
				if (jsonObj.has("@tp")) {
					pageNum = jsonObj.getInt("@tp");
				}
				if (jsonObj.has("@pn")) {
					pageIndex = jsonObj.getInt("@pn");
				}
				if (jsonObj.has("@ps")) {
					pageSize = jsonObj.getInt("@ps");
				}
				if (jsonObj.has("row")) {
					// The response may carry "row" as an array or as one object. When reading it
					// as an array throws, the catch treats the lone object as a one-item list.
					try {
						array = jsonObj.getJSONArray("row");
						final int len = array.length();
						for (int i = 0; i < len; i++) {
							announcementItemList.add(new SportAnnouncementItemModel(array.getJSONObject(i)));
						}
					} catch (final Exception e) {
						itemJSONObject = jsonObj.getJSONObject("row");
						announcementItemList.add(new SportAnnouncementItemModel(itemJSONObject));
					}
				}
			}
		}
		return this;
	}

	/**
	 * Keeps at most the first 10 items by removing from the tail; for example 13 items give cut 3
	 * and leave indexes 0 to 9.
	 */
	public AnnouncementListModel filter() {
		if (announcementItemList != null && announcementItemList.size() > 10) {
			final int cut = announcementItemList.size() - 10;
			for (int i = 0; i < cut; i++) {
				announcementItemList.remove(announcementItemList.size() - 1);
			}
		}
		return this;
	}

	/** 过滤体彩返回结果 */
	public AnnouncementListModel filterFootball(String footballName) {
		// Every element is cast to SportAnnouncementItemModel, so this suits only SportFootball
		// lists, and the list must already exist from builder or setAnnouncement. Items whose name
		// differs from footballName are removed through the iterator.
		final Iterator<Object> iter = this.announcementItemList.iterator();
		while (iter.hasNext()) {
			if (!((SportAnnouncementItemModel) iter.next()).getmName().equals(footballName)) {
				iter.remove();
			}
		}
		return this;
	}

	public List<Object> getAnnouncementList() {
		return announcementItemList;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public String getShowDate() {
		return showDate;
	}

	public AnnouncementType getType() {
		return type;
	}

	public void setAnnouncement(List<Object> announcement) {
		this.announcementItemList = announcement;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public void setType(AnnouncementType type) {
		this.type = type;
	}

	/** 公告类型 */
	public enum AnnouncementType {
		/** 通用公告 */
		General,
		/** 体彩足球 */
		SportFootball
	}

}
