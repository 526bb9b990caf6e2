/*
 * Turns one match entry of a betting response into bet buttons. The constructor reads the match
 * details, then takes the first market key it finds and fills investList, a list of button groups
 * of MatchResult. Odds arrive either as comma-separated values cut by index ranges, or as
 * semicolon-separated key:odds pairs looked up by key. Every button shares one listener, which
 * adds the button to selectInvertList or removes it as its check state changes. The selection
 * queries read that list or each button's checked flag, and deepClone copies the whole object
 * graph through Java serialization.
 */
package com.mivaro.tv.lotteryticket.model;

import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.model.MatchResult.OnInvertClickListener;
import com.mivaro.tv.lotteryticket.util.NumberUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单场比赛的投注信息类
 * 
 */
public class SportsLotteryChildInfo extends com.mivaro.tv.lotteryticket.model.BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id; // 场次投注选项特征值
    private String itemId; // 比赛 ID
    private String host; // 主队
    private String guest;// 客队
    private String name; // 联赛名称
    private String endTime; // 结束时间
    private String concedePoints;// 让球数
    private String beginTime; // 开始时间
    private String zclose; // 停售标志
    private String mid;// 场次号
    private String expect;
    private boolean isDan;// 是否为胆
    private boolean isShow = true; // 是否显示比赛
    private Date endDate;
    /**
     * Changed only by the listener below (or replaced through its setter). It holds each checked
     * button once, in the order the buttons were checked.
     */
    List<MatchResult> selectInvertList = new ArrayList<MatchResult>(); // 当前被选中的投注选项
    // 每场比赛 的初始化 数据
    private List<List<MatchResult>> investList;
    private boolean isExpire;// 是否过期

    /**
     * 选项按钮点击监听 事件
     */
    private OnInvertClickListener onInvertClickListener = new OnInvertClickListener() {

        private static final long serialVersionUID = 1L;

        // Receives the new check state. The contains tests keep the list free of duplicates and
        // make a repeated check or uncheck of the same button harmless; both tests rely on
        // MatchResult's equals.
        @Override
        public void onInvertClick(boolean isChecked, MatchResult matchsResultModel) {

            if (isChecked) {

                if (!selectInvertList.contains(matchsResultModel)) {
                    selectInvertList.add(matchsResultModel);
                }
            } else {
                if (selectInvertList.contains(matchsResultModel)) {
                    selectInvertList.remove(matchsResultModel);
                }
            }
        }
    };

    /**
     * investList stays null here until setInvestList is called; the methods that walk the groups
     * need it to be set.
     */
    public SportsLotteryChildInfo() {
        super();
    }

    /**
     * 根据接口返回数据 初始化投注实体类对象
     * 
     * @param jsonObject
     * @param lotteryType
     *            彩种，数据中没有投注选项时决定默认的投注按钮
     * @throws JSONException
     */
    public SportsLotteryChildInfo(JSONObject jsonObject, int lotteryType) throws JSONException {

        // Order matters. "@mid" first seeds mid, id and itemId with the same value, then "@name"
        // may replace id and "@itemid" may replace itemId.
        if (jsonObject.has("@mid")) {
            mid = jsonObject.getString("@mid");
            id = mid;
            itemId = mid;
        }

        if (jsonObject.has("@name")) {
            id = jsonObject.getString("@name");
        }

        if (jsonObject.has("@itemid")) {
            itemId = jsonObject.getString("@itemid");
        }

        if (jsonObject.has("@hn")) {
            host = jsonObject.getString("@hn");

        }
        if (jsonObject.has("@gn")) {
            guest = jsonObject.getString("@gn");

        }
        if (jsonObject.has("@mname")) {
            name = jsonObject.getString("@mname");
        }
        if (jsonObject.has("@et")) {
            endTime = jsonObject.getString("@et");
        }
        // The handicap is read from the "@close" key; "@zclose" just below fills a separate field.
        if (jsonObject.has("@close")) {
            concedePoints = jsonObject.getString("@close");
        }

        if (jsonObject.has("@zclose")) {
            zclose = jsonObject.getString("@zclose");
        }
        if (jsonObject.has("@bt")) {
            beginTime = jsonObject.getString("@bt");
        }
        if (jsonObject.has("@expect")) {
            expect = jsonObject.getString("@expect");
        }
        // Created before the market branches, so it is non-null even when none of them adds a
        // group. Only the first market key met in this else-if chain is used, and any other market
        // keys in the same object are ignored.
        investList = new ArrayList<List<MatchResult>>();
        if (jsonObject.has("@spf")) { // 足彩传过来的数据
            String jsonString = jsonObject.getString("@spf");

            // There are two odds formats. A non-empty string without commas is split into
            // semicolon-separated key:odds pairs; anything else, including an empty string, is
            // read as positional comma-separated odds. For example,
            // "a;b;sp3:2.10;sp1:3.05;sp0:3.40" gives one group whose 胜, 平 and 负 buttons get 2.10,
            // 3.05 and 3.40.
            if (!TextUtils.isEmpty(jsonString) && !jsonString.contains(",")) {
                String[] spfArray = jsonString.split(";");

                String[] resultNames = new String[] {"胜", "平", "负"};
                String[] resultStandardValues = new String[] {"3", "1", "0"};
                String[] switchArray = new String[] {"sp3", "sp1", "sp0"};
                HashMap<String, String> map = getSingleTableData(spfArray);
                investList.add(getSingleList(map, switchArray, resultNames, resultStandardValues));
            } else {
                // A split with limit -1 keeps trailing empty fields, so "2.10,," gives three
                // entries, and addJingList turns the empty ones into "0". An empty string gives
                // three nulls, which also become "0". With fewer than three entries, addJingList
                // reads past the end of the array and throws.
                String[] spfArray = TextUtils.isEmpty(jsonString) ? new String[3] : jsonString.split(",", -1);

                String[] spfResultName = new String[] {"胜", "平", "负"}; // 展示给用户的名称
                String[] standardnoResult = new String[] {"3", "1", "0"};

                investList.add(addJingList(spfResultName, spfArray, standardnoResult, 0, 2));
            }

        } else if (jsonObject.has("@rqspf")) {
            String jcSpfStr = jsonObject.getString("@rqspf");
            // Same positional handling as the comma case above; this market has no key:odds form.
            String[] spfArray = TextUtils.isEmpty(jcSpfStr) ? new String[3] : jcSpfStr.split(",", -1);

            String[] spfResultName = new String[] {"胜", "平", "负"}; // 展示给用户的名称
            String[] standardnoResult = new String[] {"3", "1", "0"};

            // 初始化 集合
            investList.add(addJingList(spfResultName, spfArray, standardnoResult, 0, 2));

        } else if (jsonObject.has("@cbf")) { // 比分
            String cbfStr = jsonObject.getString("@cbf");

            if (!TextUtils.isEmpty(cbfStr) && !cbfStr.contains(",")) {
                // Keys are the two score digits written together, and the "other" buttons use 9 as
                // the paired arrays show. In the pair form one map feeds all three groups: ten win
                // scores, five draws and ten losses.
                String[] cbfSwitchArray = new String[] {"10", "20", "21", "30", "31", "32", "40", "41", "42", "90"};
                String[] cbfSwitchName = new String[] {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2",
                        "胜其它"};
                String[] cbfArray = cbfStr.split(";");
                String[] cbfSwitchValue = new String[] {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2",
                        "9:0"};
                HashMap<String, String> map = getSingleTableData(cbfArray);
                investList.add(getSingleList(map, cbfSwitchArray, cbfSwitchName, cbfSwitchValue));

                String[] cbfSwitchArray1 = new String[] {"00", "11", "22", "33", "99"};
                String[] cbfSwitchName1 = new String[] {"0:0", "1:1", "2:2", "3:3", "平其它"};
                String[] cbfSwitchValue1 = new String[] {"0:0", "1:1", "2:2", "3:3", "9:9"};
                investList.add(getSingleList(map, cbfSwitchArray1, cbfSwitchName1, cbfSwitchValue1));

                String[] cbfSwitchArray2 = new String[] {"01", "02", "12", "03", "13", "23", "04", "14", "24", "09"};
                String[] cbfSwitchName2 = new String[] {"0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4",
                        "负其它"};
                String[] cbfSwitchValue2 = new String[] {"0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4",
                        "0:9"};
                investList.add(getSingleList(map, cbfSwitchArray2, cbfSwitchName2, cbfSwitchValue2));
            } else {
                // The positional form needs 31 odds. Indices 0-12 are the 13 win scores, 13-17 the
                // 5 draws and 18-30 the 13 loss scores, matching the three ranges passed below. An
                // empty string gives 31 nulls.
                String[] cbfArray = TextUtils.isEmpty(cbfStr) ? new String[31] : cbfStr.split(",", -1);
                String[] cbfSwitchNames = new String[] {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1",
                        "4:2", "5:0", "5:1", "5:2", "胜其它"};

                String[] cbfSwitchValues = new String[] {"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1",
                        "4:2", "5:0", "5:1", "5:2", "9:0"};

                investList.add(addJingList(cbfSwitchNames, cbfArray, cbfSwitchValues, 0, 12));

                cbfSwitchNames = new String[] {"0:0", "1:1", "2:2", "3:3", "平其他"};
                cbfSwitchValues = new String[] {"0:0", "1:1", "2:2", "3:3", "9:9"};
                investList.add(addJingList(cbfSwitchNames, cbfArray, cbfSwitchValues, 13, 17));

                cbfSwitchNames = new String[] {"0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5",
                        "1:5", "2:5", "负其它"};
                cbfSwitchValues = new String[] {"0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5",
                        "1:5", "2:5", "0:9"};
                investList.add(addJingList(cbfSwitchNames, cbfArray, cbfSwitchValues, 18, 30));
            }
        } else if (jsonObject.has("@jqs")) {// 总进球

            String zjqStr = jsonObject.getString("@jqs");

            // The pair form uses the keys jqs0 to jqs7. The positional form needs eight odds, at
            // indices 0-7.
            if (!TextUtils.isEmpty(zjqStr) && !zjqStr.contains(",")) {

                String[] zjqArray = zjqStr.split(";");

                String[] zjqSwitchArray = new String[] {"jqs0", "jqs1", "jqs2", "jqs3", "jqs4", "jqs5", "jqs6",
                        "jqs7"};
                String[] zjqSwitchName = new String[] {"0", "1", "2", "3", "4", "5", "6", "7+"};
                String[] zjqSwitchValue = new String[] {"0", "1", "2", "3", "4", "5", "6", "7"};
                HashMap<String, String> map = getSingleTableData(zjqArray);
                investList.add(getSingleList(map, zjqSwitchArray, zjqSwitchName, zjqSwitchValue));

            } else {

                String[] zjqArray = TextUtils.isEmpty(zjqStr) ? new String[8] : zjqStr.split(",", -1);
                String[] zjqSwitchName = new String[] {"0", "1", "2", "3", "4", "5", "6", "7+"};
                String[] zjqSwitchValue = new String[] {"0", "1", "2", "3", "4", "5", "6", "7"};

                investList.add(addJingList(zjqSwitchName, zjqArray, zjqSwitchValue, 0, 7));
            }

        } else if (jsonObject.has("@bqc")) {

            String bqcStr = jsonObject.getString("@bqc");

            // There are nine two-result combinations. Pair keys are the two result digits and the
            // positional form uses indices 0-8. The stored values join the two results with a
            // dash, so key "31" becomes "3-1".
            if (!TextUtils.isEmpty(bqcStr) && !bqcStr.contains(",")) {
                String[] bqcArray = bqcStr.split(";");

                String[] bqcSwitchArray = new String[] {"33", "31", "30", "13", "11", "10", "03", "01", "00"};
                String[] bqcSwitchNames = new String[] {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
                String[] bqcSwitchValues = new String[] {"3-3", "3-1", "3-0", "1-3", "1-1", "1-0", "0-3", "0-1", "0-0"};
                HashMap<String, String> map = getSingleTableData(bqcArray);
                investList.add(getSingleList(map, bqcSwitchArray, bqcSwitchNames, bqcSwitchValues));

            } else {
                String[] bqcArray = TextUtils.isEmpty(bqcStr) ? new String[9] : bqcStr.split(",", -1);

                String[] bqcSwitchNames = new String[] {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
                String[] bqcSwitchValues = new String[] {"3-3", "3-1", "3-0", "1-3", "1-1", "1-0", "0-3", "0-1", "0-0"};

                investList.add(addJingList(bqcSwitchNames, bqcArray, bqcSwitchValues, 0, 8));
            }
        } else if (jsonObject.has("@sf")) {// 主 负胜

            String sfStr = jsonObject.getString("@sf");// 获取对应字段的 值

            // Index 0 feeds 主负 with value "0" and index 1 feeds 主胜 with "3", so the home-loss
            // button comes first.
            String[] sfArray = TextUtils.isEmpty(sfStr) ? new String[2] : sfStr.split(",", -1);

            String[] sfSwitchNames = new String[] {"主负", "主胜"};
            String[] sfValues = new String[] {"0", "3"};

            investList.add(addJingList(sfSwitchNames, sfArray, sfValues, 0, 1));

        } else if (jsonObject.has("@rfsf")) { // 让分胜负

            String sfStr = jsonObject.getString("@rfsf");

            // Built exactly like the "@sf" branch, with the same two buttons and values.
            String[] sfArray = TextUtils.isEmpty(sfStr) ? new String[2] : sfStr.split(",", -1);

            String[] sfSwitchNames = new String[] {"主负", "主胜"};
            String[] sfValues = new String[] {"0", "3"};

            investList.add(addJingList(sfSwitchNames, sfArray, sfValues, 0, 1));

        } else if (jsonObject.has("@sfc")) { // 胜分差

            String sfcStr = jsonObject.getString("@sfc");

            // Twelve odds come in one list. Indices 0-5 feed the first group with values 11-16 and
            // indices 6-11 feed the second with 01-06. Both groups reuse the same six margin
            // labels.
            String[] sfcArray = TextUtils.isEmpty(sfcStr) ? new String[12] : sfcStr.split(",", -1);

            String[] sfcSwitchNames = new String[] {"1-5", "6-10", "11-15", "16-20", "21-25", "26+"};
            String[] sfcSwitchValue = new String[] {"11", "12", "13", "14", "15", "16"};
            String[] sfcSwitchValue1 = new String[] {"01", "02", "03", "04", "05", "06"};
            investList.add(addJingList(sfcSwitchNames, sfcArray, sfcSwitchValue, 0, 5));
            investList.add(addJingList(sfcSwitchNames, sfcArray, sfcSwitchValue1, 6, 11));

        } else if (jsonObject.has("@dxf")) { // 大小分

            String dxfStr = jsonObject.getString("@dxf");
            // Index 0 is 大 with value "3" and index 1 is 小 with "0".
            String[] dxfArray = TextUtils.isEmpty(dxfStr) ? new String[2] : dxfStr.split(",", -1);

            String[] dxfSwitchName = new String[] {"大", "小"};
            String[] dxfvalueS = new String[] {"3", "0"};

            investList.add(addJingList(dxfSwitchName, dxfArray, dxfvalueS, 0, 1));

        } else if (jsonObject.has("@sxp")) { // 上下盘

            String sxpStr = jsonObject.getString("@sxp");

            String[] dxfSwitchName = new String[] {"上单", "上双", "下单", "下双"};
            String[] dxfSwitchValue = new String[] {"3", "2", "1", "0"};
            String[] dxfSwitchValue1 = new String[] {"sxp3", "sxp2", "sxp1", "sxp0"};
            // Only the key:odds form is read here. An empty string splits into one entry, which
            // getSingleTableData skips, so every button then gets a null odd.
            String[] dxfArray = sxpStr.split(";");

            HashMap<String, String> map = getSingleTableData(dxfArray);
            investList.add(getSingleList(map, dxfSwitchValue1, dxfSwitchName, dxfSwitchValue));

        } else {// 传过来的数据没有投注选项信息，即投注按钮已经固定

            // No market key was found, so the odds come from "@b3", "@b1" and "@b0", each passed
            // through NumberUtils.formatMoney. A missing key leaves an empty string, which
            // addJingList turns into "0".
            String b3 = "";
            String b1 = "";
            String b0 = "";
            if (jsonObject.has("@b3")) {
                b3 = jsonObject.getString("@b3");
                b3 = NumberUtils.formatMoney(b3);
            }
            if (jsonObject.has("@b1")) {
                b1 = jsonObject.getString("@b1");
                b1 = NumberUtils.formatMoney(b1);
            }
            if (jsonObject.has("@b0")) {
                b0 = jsonObject.getString("@b0");
                b0 = NumberUtils.formatMoney(b0);
            }
            String[] defaultSPF = new String[] {b3, b1, b0};
            String[] sfSwitchNames;
            String[] sfSwitchValue;
            // lotteryType picks the layout. 14 builds one 胜/平/负 group, 12 builds two such groups
            // from the same odds, and 4 builds two groups of 0 to 3+ buttons without odds. Any
            // other value leaves investList empty.
            if (14 == lotteryType) {
                sfSwitchNames = new String[] {"胜", "平", "负"};
                sfSwitchValue = new String[] {"3", "1", "0"};
                investList.add(addJingList(sfSwitchNames, defaultSPF, sfSwitchValue, 0, 2));
            } else if (12 == lotteryType) {
                sfSwitchNames = new String[] {"胜", "平", "负"};
                sfSwitchValue = new String[] {"3", "1", "0"};
                investList.add(addJingList(sfSwitchNames, defaultSPF, sfSwitchValue, 0, 2));
                // This second call sees the array already normalised by the first call. It creates
                // new MatchResult objects, so the two groups show the same odds but are checked
                // independently.
                investList.add(addJingList(sfSwitchNames, defaultSPF, sfSwitchValue, 0, 2));
            } else if (4 == lotteryType) {
                sfSwitchNames = new String[] {"0", "1", "2", "3+"};
                sfSwitchValue = new String[] {"0", "1", "2", "3"};
                investList.add(addJingList(sfSwitchNames, sfSwitchValue));
                investList.add(addJingList(sfSwitchNames, sfSwitchValue));
            }

        }
    }

    /**
     * 投注按钮初始化（不带赔率）
     * 
     * @param showTitleArray
     *            按钮上要显示的数据
     * @param standardValueArray
     *            按钮对应的特征值数据
     */
    private List<MatchResult> addJingList(String[] showTitleArray, String[] standardValueArray) {
        // Pairs labels and values by index, so standardValueArray must be at least as long as
        // showTitleArray. No odds are set on these buttons.
        List<MatchResult> resultList = new ArrayList<MatchResult>();
        for (int j = 0; j < showTitleArray.length; j++) {
            MatchResult result = new MatchResult(onInvertClickListener);
            result.setResult(showTitleArray[j]);
            result.setRealValue(standardValueArray[j]);
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * 竞彩 投注按钮 初始化，空的或为"0.00"的赔率会在数组中改为"0"
     * 
     * @param start
     *            赔率数组中的起始下标
     * @param end
     *            赔率数组中的结束下标（包含）
     */
    private List<MatchResult> addJingList(String[] names, String[] arrays, String[] values, int start, int end) {
        // The "0" replacements are written back into the caller's array, so a later call on the
        // same array sees them. Button j takes the odd at index start + j, which means names may
        // have at most end - start + 1 entries. For example, with start 13 and end 17, 0:0 gets
        // arrays[13] and 平其他 gets arrays[17].
        List<MatchResult> result = new ArrayList<MatchResult>();
        List<String> spfArrayList = new ArrayList<String>();

        for (int i = start; i <= end; i++) {
            // Null entries, which come from an empty input string, count as empty here and also
            // become "0".
            if (TextUtils.isEmpty(arrays[i]) || "0.00".equals(arrays[i])) {
                arrays[i] = "0";
            }
            spfArrayList.add(arrays[i]);
        }

        for (int j = 0; j < names.length; j++) {
            MatchResult matchsResultModel = new MatchResult(onInvertClickListener);
            matchsResultModel.setResult(names[j]);
            matchsResultModel.setRealValue(values[j]);
            matchsResultModel.setSp(spfArrayList.get(j));
            result.add(matchsResultModel);
        }
        return result;
    }

    /**
     * @param selectArrayValue
     *            选项键与赔率的对应表
     * @param switchArray
     *            选项键
     * @param switchNames
     *            按钮上要显示的数据
     * @param switchValue
     *            按钮对应的特征值数据
     */
    private List<MatchResult> getSingleList(HashMap<String, String> selectArrayValue, String[] switchArray,
            String[] switchNames, String[] switchValue) {

        // Each key of switchArray is looked up in the map, and a key that was not sent leaves that
        // button's odd null.
        List<MatchResult> currentCbfList = new ArrayList<MatchResult>();
        for (int i = 0; i < switchArray.length; i++) {
            MatchResult matchsResultModel = new MatchResult(onInvertClickListener);
            matchsResultModel.setResult(switchNames[i]);
            matchsResultModel.setRealValue(switchValue[i]);
            String sp = selectArrayValue.get(switchArray[i]);
            // Only a value that equals "0" after trimming is replaced, so " 0" becomes "0". All
            // other values, including ones with spaces, are kept as sent.
            if (!TextUtils.isEmpty(sp) && "0".equals(sp.trim())) {
                sp = "0";
            }
            matchsResultModel.setSp(sp);
            currentCbfList.add(matchsResultModel);
        }
        return currentCbfList;
    }

    /**
     * 把切割后的字符串装入HashMap，前两项不计入
     * 
     * @param cbfStrArray
     * @return
     */
    private HashMap<String, String> getSingleTableData(String[] cbfStrArray) {
        // Each entry from index 2 on is split at ":", giving the key before it and the odd after
        // it. An entry without an odd, such as "sp0" or "sp0:", maps to "0", and a repeated key
        // keeps its last odd. Fewer than three entries give an empty map.
        HashMap<String, String> map = new HashMap<String, String>();
        String[] cbfValueArray;
        for (int j = 2; j < cbfStrArray.length; j++) {
            cbfValueArray = cbfStrArray[j].split(":");

            if (cbfValueArray.length < 2) {
                map.put(cbfValueArray[0], "0");
            } else {
                map.put(cbfValueArray[0], cbfValueArray[1]);
            }
        }
        return map;
    }

    /**
     * 去除该对象中所有选中的对象
     */
    public void clearAthleticsResult() {
        // Resets only each button's checked flag and isDan; selectInvertList is not cleared
        // directly here. investList must be non-null.
        for (List<MatchResult> groupInvert : investList) {
            for (MatchResult invert : groupInvert) {
                invert.setChecked(false);
            }
        }
        setDan(false);
    }

    /**
     * 通过序列化实现对象的深度拷贝，被拷贝的对象必须实现Serializable接口，失败时返回null
     * 
     * @return
     */
    public Object deepClone() {
        Object clonedObj = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {

            // Serialization keeps shared references within one stream, so the copy's buttons,
            // selection list and listener point at each other rather than at this object. Anything
            // in the graph that cannot be serialized makes writeObject throw.
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            bais = new ByteArrayInputStream(baos.toByteArray());
            ois = new ObjectInputStream(bais);
            clonedObj = ois.readObject();

        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }
        return clonedObj;

    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getConcedePoints() {
        return concedePoints;
    }

    public Date getEndDate() {
        // endTime is parsed again on every call. If endTime is empty or fails to parse, the
        // endDate stored earlier is returned, and that is null until a parse has succeeded.
        if (!TextUtils.isEmpty(endTime)) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                endDate = sf.parse(endTime);
            } catch (ParseException e) {
            }
        }
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpect() {
        return expect;
    }

    public String getGuest() {
        return guest;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public List<List<MatchResult>> getInvestList() {
        return investList;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so changes made by the caller affect this object.
     */
    public List<MatchResult> getSelectInvertList() {
        return selectInvertList;
    }

    public String getZclose() {
        return zclose;
    }

    public boolean isDan() {
        return isDan;
    }

    public boolean isExpire() {
        return isExpire;
    }

    /**
     * 判断是否有选中的投注选项
     * 
     * @return
     */
    public boolean isSelected() {
        // Checks selectInvertList, so the answer depends on the listener having been notified
        // rather than on scanning the buttons.
        if (selectInvertList.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * @param isSalling
     *            为true时判断每个分组是否都有选中项，否则判断是否有任何选中项
     * @return
     */
    public boolean isSelected(boolean isSalling) {

        if (isSalling) {
            // Builds one flag per group (true if any of its buttons is checked), then ANDs the
            // flags together. For example, a group with one checked button and a group with none
            // give true and false, so the result is false. An empty investList gives true.
            List<Boolean> selectedList = new ArrayList<Boolean>();
            for (List<MatchResult> list : investList) {
                boolean tempSelect = false;
                for (MatchResult result : list) {
                    tempSelect = tempSelect || result.isChecked();
                }
                selectedList.add(tempSelect);
            }

            boolean selected = true;
            for (Boolean state : selectedList) {
                selected = selected && state;
            }
            return selected;

        } else {
            return isSelected();
        }

    }

    public boolean isShow() {
        return isShow;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setConcedePoints(String close) {
        concedePoints = close;
    }

    public void setDan(boolean isDan) {
        this.isDan = isDan;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public void setExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestList(List<List<MatchResult>> investList) {
        this.investList = investList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The listener reads this field on every callback, so later checks and unchecks go into the
     * list set here.
     */
    public void setSelectInvertList(List<MatchResult> selectInvertList) {
        this.selectInvertList = selectInvertList;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setZclose(String zclose) {
        this.zclose = zclose;
    }

}
