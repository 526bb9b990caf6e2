/*
 * Wraps an HTTP entity so its body is read through a GZIPInputStream and decompressed as it is
 * read. The length is reported as -1, meaning unknown, because the decompressed size differs from
 * the length on the wire.
 */
package com.mivaro.tv.lotteryticket.network.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public final class GzipHttpEntity extends HttpEntityWrapper {
	public GzipHttpEntity(HttpEntity entity) {
		super(entity);
	}

	public final InputStream getContent() throws IOException {
		InputStream content = this.wrappedEntity.getContent();
		return new GZIPInputStream(content);
	}

	public final long getContentLength() {
		return -1L;
	}
}
