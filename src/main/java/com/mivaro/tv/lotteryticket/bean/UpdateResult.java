/*
 * Data holder for an update check result as carried in CheckupdateResult: eleven fields, each with
 * a plain getter and setter and no checks.
 */
package com.mivaro.tv.lotteryticket.bean;

public class UpdateResult {
		
		/**
		 * Strings stay null and numbers stay 0 until set; nothing here relates the fields to each
		 * other.
		 */
		private String apkDownloadPath;
		
		private String apkId;
		
		private String apkName;
		
		private String apkPatchPath;
		
		private int apkSize;
		
		private long lastModified;
		
		private String packageName;
		
		private int patchSize;
		
		private String updescText;
		
		private long versionCode;
		
		private String versionName;

		public String getApkDownloadPath() {
			return apkDownloadPath;
		}

		public String getApkId() {
			return apkId;
		}

		public String getApkName() {
			return apkName;
		}

		public String getApkPatchPath() {
			return apkPatchPath;
		}

		public int getApkSize() {
			return apkSize;
		}

		public long getLastModified() {
			return lastModified;
		}

		public String getPackageName() {
			return packageName;
		}

		public int getPatchSize() {
			return patchSize;
		}

		public String getUpdescText() {
			return updescText;
		}

		public long getVersionCode() {
			return versionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setApkDownloadPath(String apkDownloadPath) {
			this.apkDownloadPath = apkDownloadPath;
		}

		public void setApkId(String apkId) {
			this.apkId = apkId;
		}

		public void setApkName(String apkName) {
			this.apkName = apkName;
		}

		public void setApkPatchPath(String apkPatchPath) {
			this.apkPatchPath = apkPatchPath;
		}

		public void setApkSize(int apkSize) {
			this.apkSize = apkSize;
		}

		public void setLastModified(long lastModified) {
			this.lastModified = lastModified;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public void setPatchSize(int patchSize) {
			this.patchSize = patchSize;
		}

		public void setUpdescText(String updescText) {
			this.updescText = updescText;
		}

		public void setVersionCode(long versionCode) {
			this.versionCode = versionCode;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}
	
}
