/*
 * Summarises one chase order from a JSON object with "@"-prefixed keys and turns its payment,
 * finish and reason fields into a status text. builder fills the fields and getOrderStatus reads
 * pay, then finish and reason, so pay must be set before that call, and finish as well when pay is
 * neither "-1" nor "0". gName and orderType have no JSON key and are filled only through their
 * setters.
 */
package com.mivaro.tv.lotteryticket.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ChaseNoOrderModel {
	private static final long serialVersionUID = 1L;
	/** 彩种名 */
	private String gName;
	/** 彩种id */
	private String gId;
	/** 总期数 */
	private String pNums;
	/** 是否已终止 */
	private String finish;
	/** 追号成功的期数 */
	private String successNums;
	/** 追号失败的期数 */
	private String failureNums;
	/** 游戏类型 */
	private String orderType;
	/** 订单的时间 */
	private String orderTime;
	/** 停追原因 */
	private int reason;
	/** 追号停止条件 */
	private String zhflag;
	/** 总金额 */
	private String tmoney;
	/** 订单的总金额 */
	private String casts;
	/** 中奖 */
	private String bonusMoney;
	/** 支付状态 */
	private String pay;
	/** 订单的批号 */
	private String hId;
	/** 用户的昵称 */
	private String nickid;
	/**
	 * Indexed by reason: 0 追号中, 1 追号完成, 2 中奖停止, 3 用户手工停止.
	 */
	private static final String[] zhreason = { "追号中", "追号完成", "中奖停止", "用户手工停止" };

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public ChaseNoOrderModel builder(JSONObject jsonObject) throws JSONException {
		if (jsonObject.has("@gameid")) {
			gId = jsonObject.getString("@gameid");
		}
		if (jsonObject.has("@pnums")) {
			pNums = jsonObject.getString("@pnums");
		}
		if (jsonObject.has("@success")) {
			successNums = jsonObject.getString("@success");
		}
		if (jsonObject.has("@failure")) {
			failureNums = jsonObject.getString("@failure");
		}
		if (jsonObject.has("@adddate")) {
			orderTime = jsonObject.getString("@adddate");
		}
		if (jsonObject.has("@zhflag")) {
			zhflag = jsonObject.getString("@zhflag");
		}
		if (jsonObject.has("@finish")) {
			finish = jsonObject.getString("@finish");
		}
		if (jsonObject.has("@casts")) {
			casts = jsonObject.getString("@casts");
		}
		if (jsonObject.has("@bonus")) {
			bonusMoney = jsonObject.getString("@bonus");
		}
		if (jsonObject.has("@pay")) {
			pay = jsonObject.getString("@pay");
		}
		if (jsonObject.has("@zhid")) {
			hId = jsonObject.getString("@zhid");
		}
		if (jsonObject.has("@nickid")) {
			nickid = jsonObject.getString("@nickid");
		}
		if (jsonObject.has("@tmoney")) {
			tmoney = jsonObject.getString("@tmoney");
		}
		// reason is read as an int because it indexes zhreason, and when the key is absent it
		// keeps its default 0.
		if (jsonObject.has("@reason")) {
			reason = jsonObject.getInt("@reason");
		}

		return this;
	}

	public String getBonusMoney() {
		return bonusMoney;
	}

	public String getCasts() {
		return casts;
	}

	public String getFailureNums() {
		return failureNums;
	}

	public String getFinish() {
		return finish;
	}

	public String getNickid() {
		return nickid;
	}

	/** 获取订单状态 */
	public String getOrderStatus() {
		// Payment is checked first, so "-1" gives 支付失败 and "0" gives 未支付 whatever finish holds.
		if (getPay().equals("-1")) {
			return "支付失败";
		} else if (getPay().equals("0")) {
			return "未支付";
		} else if (finish.equals("1")/* 终止 */) {
			// Only when finish is "1" does reason pick the text, for example reason 2 gives 中奖停止;
			// reason has to lie in 0 to 3 or the array access throws.
			return zhreason[getReason()];
		}
		// Any finish value other than "1" reports the order as still running.
		return "追号中";
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPay() {
		return pay;
	}

	public int getReason() {
		return reason;
	}

	public String getSuccessNums() {
		return successNums;
	}

	public String getTmoney() {
		return tmoney;
	}

	public String getZhflag() {
		return zhflag;
	}

	public String getgId() {
		return gId;
	}

	public String getgName() {
		return gName;
	}

	public String gethId() {
		return hId;
	}

	public String getpNums() {
		return pNums;
	}

	public void setBonusMoney(String bonusMoney) {
		this.bonusMoney = bonusMoney;
	}

	public void setCasts(String casts) {
		this.casts = casts;
	}

	public void setFailureNums(String failureNums) {
		this.failureNums = failureNums;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public void setNickid(String nickid) {
		this.nickid = nickid;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public void setSuccessNums(String successNums) {
		this.successNums = successNums;
	}

	public void setTmoney(String tmoney) {
		this.tmoney = tmoney;
	}

	public void setZhflag(String zhflag) {
		this.zhflag = zhflag;
	}

	public void setgId(String gId) {
		this.gId = gId;
	}

	public void setgName(String gName) {
		this.gName = gName;
	}

	public void sethId(String hId) {
		this.hId = hId;
	}

	public void setpNums(String pNums) {
		this.pNums = pNums;
	}

}
