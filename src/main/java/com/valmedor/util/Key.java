/*
 * Wraps a byte array and builds one from a hexadecimal string, two digits per byte, high nibble
 * first.
 */
package com.valmedor.util;

public class Key {
	public final byte[] bytes;

	public Key(byte[] bytes) {
		this.bytes = bytes;
	}

	public static Key fromHexString(String hexString) {
		int len = hexString.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// For example, "1f" gives (1 << 4) + 15 = 31. An odd-length string makes charAt(i + 1)
			// throw.
			data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
					+ Character.digit(hexString.charAt(i + 1), 16));
		}
		return new Key(data);
	}
}
