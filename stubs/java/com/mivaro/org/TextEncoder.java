/*
 * Stand-in for the maker's codec library (com.mivaro.org.TextEncoder), not served by any
 * registry: turns the ASCII bytes of Base64Codec.encode into a String.
 */
package com.mivaro.org;

import java.nio.charset.StandardCharsets;

public class TextEncoder {

	public static String toText(byte[] data) {
		return new String(data, StandardCharsets.UTF_8);
	}
}
