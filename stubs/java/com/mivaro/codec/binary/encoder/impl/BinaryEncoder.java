/*
 * Stand-in for the maker's codec library (com.mivaro.codec.binary.encoder.impl.BinaryEncoder),
 * not served by any registry. EncryptedRegisterRequest only constructs it and drops it.
 */
package com.mivaro.codec.binary.encoder.impl;

public class BinaryEncoder {

	public BinaryEncoder() {
	}
}
