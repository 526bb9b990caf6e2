/*
 * Holds the detail of one issue in a chase order as strings read from "@"-prefixed JSON keys, and
 * turns them into display row maps and a status text. getGroupData and getWinInfo classify the
 * same state fields through the same branch order, and getChildData builds the expanded row. All
 * three read istate and the first two also read isreturn, so builder or the setters must have
 * filled those before they are called.
 */
package com.mivaro.tv.lotteryticket.model;

import com.mivaro.tv.lotteryticket.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChaseNoOrderDetailModel {
	/** 打票状态 */
	private String istate;

	/** 序列号 */
	private String idetailid;

	/** 订单的批号 */
	private String czhid;

	/** 彩种id */
	private String gid;

	/** 期次ID */
	private String cperiodid;

	/** 订单的总金额 */
	private String icmoney;

	/** 投注时间 */
	private String ccastdate;

	/** 追号时间 */
	private String cadddate;

	/** 当前期的倍率 */
	private String imulity;

	/** 当前期的金额 */
	private String iamoney;

	/** 该期是否中奖 或 是否达到停追条件 */
	private String ibingo;

	/** 是否已经返奖 */
	private String isreturn;

	/** 返奖时间 */
	private String creturndate;

	/** 返奖的理论金额 */
	private String irmoney;

	/** 开奖号码 */
	private String cawardcode;

	/** 理论奖金 */
	private String iaward;

	/** 兑奖完毕时间 */
	private String cbgdate;

	/** 停追条件说明 */
	private String cwininfo;

	/** 投注内容 */
	private String ccodes;

	/**
	 * Each field is copied only when its key is present; gid has no key here and is set only
	 * through setGid.
	 */
	public ChaseNoOrderDetailModel builder(JSONObject jsonObject) throws JSONException {
		if (jsonObject.has("@idetailid")) {
			idetailid = jsonObject.getString("@idetailid");
		}
		if (jsonObject.has("@czhid")) {
			czhid = jsonObject.getString("@czhid");
		}
		if (jsonObject.has("@cperiodid")) {
			cperiodid = jsonObject.getString("@cperiodid");
		}
		if (jsonObject.has("@icmoney")) {
			icmoney = jsonObject.getString("@icmoney");
		}
		if (jsonObject.has("@ccastdate")) {
			ccastdate = jsonObject.getString("@ccastdate");
		}
		if (jsonObject.has("@istate")) {
			istate = jsonObject.getString("@istate");
		}
		if (jsonObject.has("@cadddate")) {
			cadddate = jsonObject.getString("@cadddate");
		}
		if (jsonObject.has("@cwininfo")) {
			cwininfo = jsonObject.getString("@cwininfo");
		}
		if (jsonObject.has("@cbgdate")) {
			cbgdate = jsonObject.getString("@cbgdate");
		}
		if (jsonObject.has("@ibingo")) {
			ibingo = jsonObject.getString("@ibingo");
		}
		if (jsonObject.has("@imulity")) {
			imulity = jsonObject.getString("@imulity");
		}
		if (jsonObject.has("@iamoney")) {
			iamoney = jsonObject.getString("@iamoney");
		}
		if (jsonObject.has("@isreturn")) {
			isreturn = jsonObject.getString("@isreturn");
		}
		if (jsonObject.has("@creturndate")) {
			creturndate = jsonObject.getString("@creturndate");
		}
		if (jsonObject.has("@irmoney")) {
			irmoney = jsonObject.getString("@irmoney");
		}
		if (jsonObject.has("@cawardcode")) {
			cawardcode = jsonObject.getString("@cawardcode");
		}
		if (jsonObject.has("@iaward")) {
			iaward = jsonObject.getString("@iaward");
		}
		if (jsonObject.has("@ccodes")) {
			ccodes = jsonObject.getString("@ccodes");
		}
		return this;
	}

	public String getCadddate() {
		return cadddate;
	}

	public String getCawardcode() {
		return cawardcode;
	}

	public String getCbgdate() {
		return cbgdate;
	}

	public String getCcastdate() {
		return ccastdate;
	}

	public String getCcodes() {
		return ccodes;
	}

	/**
	 * Returns a one-element list holding a map with "winstatus" and "winball", the latter being
	 * the award code.
	 */
	public List<Map<String, Object>> getChildData() {
		final List<Map<String, Object>> childDataList = new ArrayList<Map<String, Object>>();
		final Map<String, Object> childData = new HashMap<String, Object>();
		Double d = NumberUtils.parseDoubleSafe(irmoney);
		// Prize text appears only when istate is "2" and irmoney parses above zero: istate "2"
		// with irmoney "12.5" gives "中奖12.5元", while irmoney "0" or istate "4" gives an empty
		// string.
		if (istate.equals("2") && d > 0) {
			childData.put("winstatus", "中奖" + irmoney + "元");
		} else {
			childData.put("winstatus", "");
		}
		childData.put("winball", cawardcode);
		childDataList.add(childData);
		return childDataList;
	}

	public String getCperiodid() {
		return cperiodid;
	}

	public String getCreturndate() {
		return creturndate;
	}

	public String getCwininfo() {
		return cwininfo;
	}

	public String getCzhid() {
		return czhid;
	}

	public String getGid() {
		return gid;
	}

	// 订单详情一表格
	public Map<String, String> getGroupData(int position) {
		// The row holds the raw fields plus "xh", "show" and the derived codes "wininfo" and
		// "nocwininfo".
		final Map<String, String> groupData = new HashMap<String, String>();
		// xh is a 1-based row number, so position 0 shows as "1".
		groupData.put("xh", String.valueOf(position + 1));
		groupData.put("imulity", imulity);
		groupData.put("cperiodid", cperiodid);
		groupData.put("irmoney", irmoney);
		groupData.put("isreturn", isreturn);
		groupData.put("istate", istate);
		groupData.put("show", "0");
		groupData.put("cawardcode", cawardcode);
		groupData.put("iaward", iaward);
		groupData.put("iamoney", iamoney);

		// The prize is irmoney, as in getChildData; null, empty or unreadable text counts as 0.
		Double iamount = NumberUtils.parseDoubleSafe(irmoney);

		// wininfo codes: "0" returned with a prize, "1" returned without one, "2" istate "2" not
		// yet returned, "3" istate "4" or "5" with an award code, "4" everything else; nocwininfo
		// is "1" only for codes "2" and "4".
		if (isreturn.equals("2") && istate.equals("2")) { // 已返奖
			if (iamount > 0) {
				groupData.put("wininfo", "0"); // 已抽奖 奖金
				groupData.put("nocwininfo", "0");
			} else {
				groupData.put("wininfo", "1"); // 已抽奖 未中奖
				groupData.put("nocwininfo", "0");
			}
		} else {
			if (istate.equals("2")) {
				groupData.put("wininfo", "2");
				groupData.put("nocwininfo", "1");
			} else if (istate.equals("5") || istate.equals("4")) {
				// For example istate "4" with an empty or null cawardcode gives wininfo "4", and
				// with any non-empty code gives "3".
				if ((cawardcode != null && cawardcode.length() > 0)) { // 开奖了
					groupData.put("wininfo", "3");
					groupData.put("nocwininfo", "0");
				} else { // 等待开奖
					groupData.put("wininfo", "4");
					groupData.put("nocwininfo", "1");
				}
			} else { // 其它状态归为一类
				groupData.put("wininfo", "4");
				groupData.put("nocwininfo", "1");
			}
		}

		return groupData;
	}

	public String getIamoney() {
		return iamoney;
	}

	public String getIaward() {
		return iaward;
	}

	public String getIbingo() {
		return ibingo;
	}

	public String getIcmoney() {
		return icmoney;
	}

	public String getIdetailid() {
		return idetailid;
	}

	public String getImulity() {
		return imulity;
	}

	public String getIrmoney() {
		return irmoney;
	}

	public String getIsreturn() {
		return isreturn;
	}

	public String getIstate() {
		return istate;
	}

	// 订单详情详情二表格
	public String getWinInfo() {

		// Follows the same branches as getGroupData but returns text: code "0" shows irmoney with
		// 元, "1" shows 未中奖, "3" shows 已开奖, and "2" and "4" both show 等待开奖, so a change to one
		// classification belongs in the other as well.
		Double iamount = NumberUtils.parseDoubleSafe(irmoney);

		if (isreturn.equals("2") && istate.equals("2")) { // 已返奖
			if (iamount > 0) {
				// With isreturn "2", istate "2" and irmoney "30" this returns "30元", while irmoney
				// "0" gives "未中奖".
				return irmoney + "元"; // 已抽奖 奖金
			} else {
				return "未中奖"; // 已抽奖 未中奖
			}
		} else {
			if (istate.equals("2")) {
				return "等待开奖";
			} else if (istate.equals("5") || istate.equals("4")) {
				if ((cawardcode != null && cawardcode.length() > 0)) { // 开奖了
					return "已开奖";
				} else { // 等待开奖
					return "等待开奖";
				}
			} else { // 其它状态归为一类
				return "等待开奖";
			}
		}
	}

	public void setCadddate(String cadddate) {
		this.cadddate = cadddate;
	}

	public void setCawardcode(String cawardcode) {
		this.cawardcode = cawardcode;
	}

	public void setCbgdate(String cbgdate) {
		this.cbgdate = cbgdate;
	}

	public void setCcastdate(String ccastdate) {
		this.ccastdate = ccastdate;
	}

	public void setCcodes(String ccodes) {
		this.ccodes = ccodes;
	}

	public void setCperiodid(String cperiodid) {
		this.cperiodid = cperiodid;
	}

	public void setCreturndate(String creturndate) {
		this.creturndate = creturndate;
	}

	public void setCwininfo(String cwininfo) {
		this.cwininfo = cwininfo;
	}

	public void setCzhid(String czhid) {
		this.czhid = czhid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setIamoney(String iamoney) {
		this.iamoney = iamoney;
	}

	public void setIaward(String iaward) {
		this.iaward = iaward;
	}

	public void setIbingo(String ibingo) {
		this.ibingo = ibingo;
	}

	public void setIcmoney(String icmoney) {
		this.icmoney = icmoney;
	}

	public void setIdetailid(String idetailid) {
		this.idetailid = idetailid;
	}

	public void setImulity(String imulity) {
		this.imulity = imulity;
	}

	public void setIrmoney(String irmoney) {
		this.irmoney = irmoney;
	}

	public void setIsreturn(String isreturn) {
		this.isreturn = isreturn;
	}

	public void setIstate(String istate) {
		this.istate = istate;
	}

}
