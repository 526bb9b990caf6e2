/*
 * Stand-in for the maker's codec library (com.mivaro.org.Base64Codec), not served by any
 * registry: the members EncryptedRegisterRequest calls, handing on to java.util.Base64
 * (standard alphabet, no line breaks).
 */
package com.mivaro.org;

import java.util.Base64;

public class Base64Codec {

	public static byte[] decode(String text) {
		return Base64.getDecoder().decode(text);
	}

	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}
}
