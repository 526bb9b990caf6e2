/*
 * Pairs a boolean status with an UpdateResult; they stay false and null until their setters run.
 */
package com.mivaro.tv.lotteryticket.bean;

public class CheckupdateResult {
		
		private UpdateResult result;

		private boolean status;

		public UpdateResult getResult() {
			return result;
		}

		public boolean isStatus() {
			return status;
		}

		public void setResult(UpdateResult result) {
			this.result = result;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}	
}
