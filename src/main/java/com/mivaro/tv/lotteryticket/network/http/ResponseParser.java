/*
 * Turns an HTTP response into the body string that NetworkClient returns. A 200 body is
 * decompressed when its Content-Encoding mentions gzip, then decoded with its declared charset or
 * UTF-8. A 301/302 or an HTML meta refresh is followed by issuing a new request with the same
 * method through the owning client, and that request's result is returned. If a
 * passport.login.flag header is present, a fixed not-logged-in JSON message replaces the body. Any
 * other status, or a 200 without an entity, yields null.
 */
package com.mivaro.tv.lotteryticket.network.http;

import java.io.IOException;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.util.EntityUtils;

final class ResponseParser implements ResponseHandler<String> {
    final NetworkClient owner;

    private ResponseParser(NetworkClient owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this only forwards owner.
     */
    ResponseParser(NetworkClient owner, byte b) {
        this(owner);
    }

    @Override
    public final String handleResponse(HttpResponse httpResponse) throws IOException {
        String data;
        HttpEntity content;
        int loginFlag;
        String charset;
        // The request comes from the client's shared context, which the execute call that invoked
        // this handler fills in.
        HttpUriRequest request = (HttpUriRequest) this.owner.httpContext.getAttribute(ExecutionContext.HTTP_REQUEST);
        if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            HttpEntity httpEntity = httpResponse.getEntity();
            if (httpEntity != null) {
                Header contentEncoding = httpEntity.getContentEncoding();
                if (contentEncoding == null || contentEncoding.getValue() == null
                        || !contentEncoding.getValue().contains("gzip")) {
                    content = httpEntity;
                } else {
                    content = new GzipHttpEntity(httpEntity);
                }
                charset = EntityUtils.getContentCharSet(content) != null ? EntityUtils
                        .getContentCharSet(content)

                        : "UTF-8";
                // Only the header's presence matters, not its value. When present, the entity is
                // not read and the fixed JSON with errorCode common.2.userNotLoggedIn is returned.
                loginFlag = httpResponse.getHeaders("passport.login.flag").length != 0 ? 1 : 0;
                if (loginFlag != 0) {
                    data = "{\"@code\":\"1\",\"@desc\":\"用户未登录\",\"xml\":{\"@errorCode\":\"common.2.userNotLoggedIn\"}}";
                } else {
                    data = new String(EntityUtils.toByteArray(content), charset);
                    // Follows an HTML meta refresh by requesting its target with the same method
                    Matcher matcher = Pattern.compile("<meta http-equiv=(?:\'|\")refresh(?:\'|\").*url=(.*)(?:\'|\") />",
                            Pattern.CASE_INSENSITIVE).matcher(data);
                    // Only the first meta refresh reached while the method is POST or GET is
                    // followed. The redirect's result is returned and the page itself is dropped.
                    while (matcher.find()) {
                        String group = matcher.group(1);
                        if (!group.startsWith("http:") && !group.startsWith("https:")) {
                            HttpHost httpHost = (HttpHost) this.owner.httpContext
                                    .getAttribute(ExecutionContext.HTTP_TARGET_HOST);
                            group = URI.create(
                                    request.getURI().isAbsolute() ? request.getURI().toString()

                                            : String.valueOf(httpHost.toURI())
                                            + request.getURI()).resolve(group).toString();
                        }
                        // The follow-up POST carries only json=1, not the original form fields.
                        if (request.getMethod().equalsIgnoreCase("POST")) {
                            return this.owner.postPath(group, "");
                        } else if (request.getMethod().equalsIgnoreCase("GET")) {
                            return this.owner.getPath(group, "");
                        }
                    }
                }
            } else {
                data = null;
            }
        } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY
                || httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_PERMANENTLY) {
            // The last Location header's value is requested again through the owner; methods other
            // than POST and GET give null.
            data = httpResponse.getLastHeader("location").getValue();
            if (request.getMethod().equalsIgnoreCase("POST")) {
                data = this.owner.postPath(data, "");
            } else if (request.getMethod().equalsIgnoreCase("GET")) {
                data = this.owner.getPath(data, "");
            } else {
                data = null;
            }
        } else {
            data = null;
        }
        return data;
    }

}
