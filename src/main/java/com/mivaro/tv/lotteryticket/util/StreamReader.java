/*
 * Reads an InputStream to its end in 1 KB chunks and decodes the bytes as UTF-8; the stream is not
 * closed here.
 */
package com.mivaro.tv.lotteryticket.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream to a String.
 */
public final class StreamReader {

	public static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toString("UTF-8");
	}
}
