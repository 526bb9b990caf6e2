package com.mivaro.tv.lotteryticket;

/**
 * 投注号码本地仓库组件类. AppModel keeps one; nothing reads from it.
 */
public class ChaseHelper {

}
