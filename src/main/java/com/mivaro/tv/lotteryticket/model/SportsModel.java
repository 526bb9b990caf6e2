/*
 * Parses a sports-lottery match response into date groups and their match rows, then answers the
 * list screens' queries over them. builder handles two shapes. With "date", it fills the parallel
 * lists groups and childs, sorted by date, so that childs.get(i) holds the rows of groups.get(i).
 * Without it, it fills one flat list plus the deadline. screenMatch rewrites every row's show flag
 * and the getShow methods read those flags back, so filtering must run before the visible lists
 * are read.
 */
package com.mivaro.tv.lotteryticket.model;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.util.NumberUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取竞彩数据
 */
public class SportsModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public SportsModel builder(String json) throws JSONException  {
		JSONObject jsonObject   = new JSONObject(json);
		super.builder(jsonObject);
		if (jsonObject.has("date")) {
			groups  = new ArrayList<SportsLotteryGroupInfo>();
			childs  = new ArrayList<List<SportsLotteryChildInfo>>();
			JSONArray array						= null;
			JSONObject jsonOfDate	    		= null;
			boolean isJSONArray 				= false;
			/**
			 * 在解析arr.arr.arr.arr.arr.val
			 * val只有一个值，所以系统自动解析成jsonobject
			 */
			try {
				array							= jsonObject.getJSONArray("date");
				// The JSONArray is sorted in place before it is read, so groups come out in
				// ascending date order; quickSort reads "@today" from every element.
				quickSort(array, 0, array.length()  - 1);
				isJSONArray = true;
			} catch (JSONException e) {
				jsonOfDate					= jsonObject.getJSONObject("date");
			}

			// A lone date object counts as one group, the same way a lone row counts as one match
			// further down.
			int dateLength						= isJSONArray ? array.length() : 1;
			for (int i = 0; i < dateLength; i++) {
				JSONObject dateJson				= isJSONArray ? array.getJSONObject(i) : jsonOfDate;
				// The header and its row list are added in the same pass, which keeps groups and
				// childs index-aligned.
				SportsLotteryGroupInfo group	= new SportsLotteryGroupInfo(dateJson);
				groups.add(group);

				JSONArray array2				= null;
				JSONObject jsonObjectRow        = null;
				boolean isJSONArrayRow		= false;
				/**
				 * 在解析arr.arr.arr.arr.arr.val
				 * val只有一个值，所以系统自动解析成jsonobject
				 */
				try {
					array2					= dateJson.getJSONArray("row");
					isJSONArrayRow = true;
				} catch (JSONException e) {
					jsonObjectRow       	= dateJson.getJSONObject("row");
				}

				List<SportsLotteryChildInfo> child  = new ArrayList<SportsLotteryChildInfo>();
				int rowLength					    = isJSONArrayRow ? array2.length() : 1;
				for (int j = 0; j < rowLength; j++) {
					JSONObject row	            = isJSONArrayRow ? array2.getJSONObject(j) : jsonObjectRow;
					// Rows in dated groups always get 0 as the second constructor argument, while
					// the flat branch passes the match count.
					SportsLotteryChildInfo info = new SportsLotteryChildInfo(row, 0);
					child.add(info);
				}
				childs.add(child);
			}
		} else {
			// This branch leaves groups as it was and sets deadline_time. A missing "row" array or
			// "deadline" object throws JSONException to the caller.
			childs = new ArrayList<List<SportsLotteryChildInfo>>();
			List<SportsLotteryChildInfo> list   = new ArrayList<SportsLotteryChildInfo>();

			JSONArray array						= jsonObject.getJSONArray("row");
			JSONObject deadline 				= jsonObject.getJSONObject("deadline");
			deadline_time						= deadline.getString("@time");
			int matchNum 						= array.length();
			for (int i = 0; i < matchNum; i++) {
				JSONObject row					= array.getJSONObject(i);
				SportsLotteryChildInfo info		= new SportsLotteryChildInfo(row, matchNum);
				list.add(info);
			}
			List<SportsLotteryChildInfo> list2		= list;
			// Exactly twelve rows are folded into six: each even-index row is kept and renumbered,
			// and the following odd-index row only donates its second bet list. Example: rows 0 to
			// 11 keep rows 0, 2, 4, 6, 8 and 10 with ids "1" to "6", and row 1's list at index 1
			// replaces row 0's.
			if (NUMBER_ODD == matchNum) {
				int num    = 1;
				list2      = new ArrayList<SportsLotteryChildInfo>();
				SportsLotteryChildInfo info1	= null;
				for (int i = 0; i < matchNum; i++) {
					SportsLotteryChildInfo info	= list.get(i);
					if (i % 2 == 0) {
						String teamname			= info.getHost();
						if (!TextUtils.isEmpty(teamname) && teamname.startsWith("[半]")){
							// replaceAll strips every "[半]" in the name, not only the leading one
							// the check looks for.
							teamname			= teamname.replaceAll("\\[半\\]", "");
						}
						info.setHost(teamname);
						info.setId(String.valueOf(num++));
						list2.add(info);
						info1					= info;
					} else {
						// 奇数项的第二组投注结果并入前一场比赛
						List<MatchResult> investList = info.getInvestList().get(1);
						// Removing and then inserting at index 1 keeps the list's length and
						// order; both rows need at least two bet lists here.
						info1.getInvestList().remove(1);
						info1.getInvestList().add(1, investList);
					}
				}
			}

			// For any other count, list2 is the unchanged list, so childs holds exactly one list
			// in this branch.
			childs.add(list2);
		}
		return this;
	}

	/**
	 * The match count that triggers the row pairing in builder.
	 */
	private static final int NUMBER_ODD = 12;
	public List<SportsLotteryGroupInfo> groups; 										/**日期分组信息*/
	public List<List<SportsLotteryChildInfo>> childs; 									/**该日期下所有比赛信息*/
	private String deadline_time;
	public String getDeadline() {
		return deadline_time;
	}

	/**
	 * 返回所有比赛的名称
	 * @return 比赛名称LIST
	 */
	public List<String> getMatchName() {
		// Names are kept in first-seen order without duplicates; contains scans the whole result
		// list for each row.
		List<String> list 										= new ArrayList<String>();
		for (List<SportsLotteryChildInfo> infos : childs) {
			for (SportsLotteryChildInfo info : infos) {
				String name							= info.getName();
				if (!list.contains(name)) {
					list.add(name);
				}
			}
		}
		return list;
	}
	
	/**
	 * 返回所有已选择的投注信息,无论是否显示
	 */
	public List<SportsLotteryChildInfo> getSelectChildInfos() {
		List<SportsLotteryChildInfo> infos   			= new ArrayList<SportsLotteryChildInfo>();
		for (List<SportsLotteryChildInfo> child : childs) {
			for (SportsLotteryChildInfo row : child) {
				if (row.isSelected()) {
					infos.add(row);
				}
			}
		}
		return infos;
	}
	
	/**
	 * 返回所有已选择的投注信息
	 * @param isShow 是否显示
	 */
	public List<SportsLotteryChildInfo> getSelectChildInfos(boolean isShow) {
		// With isShow false, this returns the same result as the no-argument version; only with
		// true does it ask each row through isSelected(true).
		List<SportsLotteryChildInfo> infos    			= isShow ? new ArrayList<SportsLotteryChildInfo>() : getSelectChildInfos();
		if (isShow) {
			for (List<SportsLotteryChildInfo> child : childs) {
				for (SportsLotteryChildInfo row : child) {
					if (row.isSelected(isShow)) {
						infos.add(row);
					}
				}
			}

		}
		return infos;
	}

	/**
	 * 返回显示的投注信息
	 */
	public List<List<SportsLotteryChildInfo>> getShowChildInfoList() {
		List<List<SportsLotteryChildInfo>> listall	= new ArrayList<List<SportsLotteryChildInfo>>();
		for (List<SportsLotteryChildInfo> child : childs) {
			List<SportsLotteryChildInfo> list		= new ArrayList<SportsLotteryChildInfo>();
			for (SportsLotteryChildInfo row : child) {
				if (row.isShow()) {
					list.add(row);
				}
			}
			// Groups with no visible rows are dropped. getShowGroupInfoList drops the same groups,
			// so the two results stay index-aligned with each other, though not with groups and
			// childs.
			if (list.size() != 0) {
				listall.add(list);
			}
		}
		return listall;
	}

	/**
	 * 返回 显示的投注日期对应的赛信息
	 * @return SportsLotteryGroupInfo
	 */
	public List<SportsLotteryGroupInfo> getShowGroupInfoList() {
		List<SportsLotteryGroupInfo> list			= new ArrayList<SportsLotteryGroupInfo>();
		// Relies on groups and childs having the same length, as the "date" branch of builder
		// makes them.
		for (int i = 0; i < groups.size();i++){
			int num                 = 0;
			List<SportsLotteryChildInfo> child      = childs.get(i);
			for (SportsLotteryChildInfo row : child) {
				if (row.isShow()){
					num                             ++;
				}
			}
			if (num!=0){
				SportsLotteryGroupInfo info             = groups.get(i);
				// Overwrites the count text the group got when parsed with the number of visible
				// rows, e.g. "3场比赛可投".
				info.setNumberInfo(new StringBuilder().append(num).append("场比赛可投").toString());
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * @param minSp 最小值
	 * @param maxSp 最大值
	 * @param match 比赛名称
	 * @return 配置显示的投注信息
	 */
	public List<SportsLotteryChildInfo> screenMatch(String minSp, String maxSp, List<String> match) {
		// Every row is hidden first, so a row is visible afterwards only if it passes this call's
		// filter; rows whose names are not in match end up hidden.
		for (List<SportsLotteryChildInfo> child : childs) {
			for (SportsLotteryChildInfo row : child) {
				/**首先将所有的显示项设置为不显示*/
				if (row.isShow()){
					row.setShow(false);
				}
			}
		}
		List<SportsLotteryChildInfo> list  = new ArrayList<SportsLotteryChildInfo>();
		for (List<SportsLotteryChildInfo> child : childs) {
			for (SportsLotteryChildInfo row : child) {
				if (match.contains(row.getName())){
					list.add(row);
				}
			}
		}
		// A row is shown when any single SP in any of its bet lists falls in the range. With both
		// bounds empty, no branch matches, so every listed row stays hidden even though it is
		// still returned.
		for (SportsLotteryChildInfo row : list) {
			List<List<MatchResult>> list2 = row.getInvestList();
			for (List<MatchResult> matchResults : list2){
				for (MatchResult result : matchResults){
					if (!TextUtils.isEmpty(minSp) && TextUtils.isEmpty(maxSp)){
						if (NumberUtils.parseDoubleSafe(result.getSp())>=NumberUtils.parseDoubleSafe(minSp)){
							row.setShow(true);
						}
					}else if (TextUtils.isEmpty(minSp) && !TextUtils.isEmpty(maxSp)){
						if (NumberUtils.parseDoubleSafe(result.getSp())<=NumberUtils.parseDoubleSafe(maxSp)){
							row.setShow(true);
						}
					}else if(!TextUtils.isEmpty(minSp) && !TextUtils.isEmpty(maxSp)){
						double start = NumberUtils.parseDoubleSafe(minSp);
						double end = NumberUtils.parseDoubleSafe(maxSp);
						// Reversed bounds are swapped, so minSp "3.0" with maxSp "1.5" selects SP
						// values from 1.5 to 3.0 inclusive.
						if (start>end){
							double temp = start;
							start = end;
							end = temp;
						}
						if (NumberUtils.parseDoubleSafe(result.getSp())>= start &&
								NumberUtils.parseDoubleSafe(result.getSp())<=end){
							row.setShow(true);
						}
					}
				}
			}
		}
		// The result holds every row whose name matched, shown or not; callers must check isShow
		// for the filter outcome.
		return list;
	}

	/**
	 * 解析分组的日期
	 */
	private Date getDate(JSONObject jsonObject) throws JSONException {
		// Returns null when "@today" doesn't match yyyy-MM-dd; a missing "@today" throws
		// JSONException.
		String date                 = jsonObject.getString("@today");
		SimpleDateFormat sf			= new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date1 = null;
		try {
			date1 = sf.parse(date);
		} catch (ParseException e) {
		}
		return date1;
	}

	/**
	 * 快速排序,按日期从小到大
	 */
	private void quickSort(JSONArray array,int start,int end) throws JSONException{
		// The first element of the range is the pivot, held in temp while its slot serves as the
		// first hole. The end cursor moves left until it finds an element dated before the pivot
		// and moves it into the start hole. The start cursor then moves right until it finds one
		// dated after the pivot and moves it into the end hole. The pivot goes where the cursors
		// meet, and equal dates may stay on either side.
		JSONObject temp = array.getJSONObject(start);
		int _start = start;
		int _end = end;
		while (start < end){
			while (start < end){
				if (!getDate(array.getJSONObject(end)).before(getDate(temp))){
					end--;
				}else {
					break;
				}
			}
			if (start<end){
				array.put(start,array.getJSONObject(end));
			}
			while (start < end) {
				if (!getDate(array.getJSONObject(start)).after(getDate(temp))) {
					start++;
				} else {
					break;
				}
			}
			if (start<end){
				array.put(end,array.getJSONObject(start));
			}
		}
		array.put(start, temp);
		// A side is sorted again only when it holds at least two elements. For example, a pivot
		// landing at _start + 1 leaves a single left element alone.
		if (start-_start >1){
			quickSort(array, _start, start - 1);
		}
		if (_end-end >1){
			quickSort(array, end + 1, _end);
		}
	}

	/**
	 * Replaces the list wholesale; the show-list methods expect childs and groups to stay
	 * index-aligned.
	 */
	public void setChilds(List<List<SportsLotteryChildInfo>> childs) {
		this.childs = childs;
	}

	public void setGroups(List<SportsLotteryGroupInfo> groups) {
		this.groups = groups;
	}
}
