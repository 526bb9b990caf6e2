/*
 * Handles the check-update response. When status is true and the server's version code is higher
 * than the installed one, it stores the download URL on the manager and asks the manager to show
 * the update dialog. A lower or equal version, a null result, or a failure does nothing.
 */
package com.mivaro.tv.lotteryticket.update;

import com.mivaro.tv.lotteryticket.bean.CheckupdateResult;
import com.mivaro.tv.lotteryticket.bean.UpdateResult;
import com.mivaro.tv.lotteryticket.network.impl.ResultCallback;
import com.mivaro.tv.lotteryticket.util.AppUtils;

final class UpdateCheckCallback implements ResultCallback {

	final UpdateManager manager;

	UpdateCheckCallback(final UpdateManager manager) {
		this.manager = manager;
	}
	@Override public void onSuccess(Object object) {
		CheckupdateResult checkupdateResult = (CheckupdateResult) object;

		if (checkupdateResult != null && checkupdateResult.isStatus()) {
			final UpdateResult updateResult = checkupdateResult.getResult();
			if (updateResult != null) {
				// 当前版本号
				int localVersionCode = AppUtils.getVersionCode();
				// 检测更新获取的最新版本号
				int updateVersionCode = AppUtils.parseIntSafe("" + updateResult.getVersionCode());
				if (updateVersionCode > localVersionCode) {
					// update available, showing update dialog
					this.manager.apkUrl = updateResult.getApkDownloadPath();
					String description = updateResult.getUpdescText();
					String versionName = updateResult.getVersionName();
					manager.showUpdateDialog(description, versionName);
				}
			}
		}
	}
	@Override public void onFailure(Object object) {
	}

}
