/*
 * An empty final class with no members; nothing in it runs.
 */
package com.mivaro.tv.lotteryticket;

public final class ResourceStub {
}
