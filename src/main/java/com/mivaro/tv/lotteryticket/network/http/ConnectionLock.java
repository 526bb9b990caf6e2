/*
 * Declares an empty final class; NetworkClient keeps a static field of this type.
 */
package com.mivaro.tv.lotteryticket.network.http;

public final class ConnectionLock {
}
