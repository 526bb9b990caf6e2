/*
 * Holds the update information read from one JSON object: version code, forced-update flag,
 * download URL and update text, each read only when its key is present.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件更新共用类
 * 
 */
public class SoftwareVersion {
	private String versionCode;// 版本号
	private boolean needForcedUpdate;// 是否强制更新
	private String downloadUrl;// 下载地址
	private String updateContent;// 升级内容

	/**
	 * An absent key leaves its field at the default, which is null for the strings and false for
	 * the forced flag. A value that org.json cannot read as the requested type makes it throw
	 * JSONException, and the constructor passes that on to the caller.
	 */
	public SoftwareVersion(JSONObject result) throws JSONException {
		if (result.has("versionCode")) {
			versionCode = result.getString("versionCode");
		}

		if (result.has("needForcedUpdate")) {
			needForcedUpdate = result.getBoolean("needForcedUpdate");
		}

		if (result.has("downloadUrl")) {
			downloadUrl = result.getString("downloadUrl");
		}

		if (result.has("updateContent")) {
			updateContent = result.getString("updateContent");
		}
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public boolean isNeedForcedUpdate() {
		return needForcedUpdate;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setNeedForcedUpdate(boolean needForcedUpdate) {
		this.needForcedUpdate = needForcedUpdate;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

}
