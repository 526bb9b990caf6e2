package com.mivaro.tv.lotteryticket.network.http;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Allows at most three attempts per request. SSL handshake failures are never retried, and a
 * missing response always is. Other I/O errors are retried only for requests without a body, so a
 * POST that may have reached the server is not sent again.
 */
final class RetryHandler implements HttpRequestRetryHandler {
    RetryHandler(NetworkClient owner) {
    }

    @Override
    public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        boolean retry;
        // executionCount starts at 1 for the first failed attempt, so counts 1 and 2 may retry.
        if (executionCount < 3) {
            if (exception instanceof NoHttpResponseException) {
                retry = true;
            } else if (exception instanceof SSLHandshakeException) {
                retry = false;
            } else {
                retry = context.getAttribute(ExecutionContext.HTTP_REQUEST)
                        instanceof HttpEntityEnclosingRequest;
                if (!retry) {
                    retry = true;
                } else {
                    retry = false;
                }
            }
        } else {
            retry = false;
        }
        return retry;
    }
}
