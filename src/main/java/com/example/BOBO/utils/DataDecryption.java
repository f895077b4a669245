/*
 * Provides a lazily created singleton that decrypts hex-encoded DES/CBC/PKCS5Padding ciphertext.
 * getInstance creates the instance and runs init once under the class lock. init builds the Cipher
 * in decrypt mode, using the same key bytes for both the key and the IV. decrypt converts hex to
 * bytes and decodes the plaintext with the platform default charset.
 */
package com.example.BOBO.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DataDecryption {
	private static final String DES_KEY = "";
	private static DataDecryption instance;
	private Cipher cipher;

	public static DataDecryption getInstance() {
		synchronized (DataDecryption.class) {
			if (instance == null) {
				instance = new DataDecryption();
				instance.init();
			}
		}

		return instance;
	}

	/**
	 * 
	 * 功能作用：把一个十六进制字符串转化为字节数组
	 */
	public byte[] convertHexString(String ss) {
		// 把一个字符串转化为字节数组
		byte digest[] = new byte[ss.length() / 2];
		// Each pair of hex characters becomes one byte, e.g. "ff" gives (byte)-1; an odd trailing
		// character is ignored and a non-hex pair throws NumberFormatException.
		for (int i = 0; i < digest.length; i++) {
			String byteString = ss.substring(2 * i, 2 * i + 2);
			int byteValue = Integer.parseInt(byteString, 16);
			digest[i] = (byte) byteValue;
		}

		return digest;
	}

	/**
	 * 
	 * 功能作用：解密十六进制字符串，失败时返回空串
	 */
	public String decrypt(String message) {
		// This runs before the try, so bad hex throws to the caller instead of yielding the
		// fallback result.
		byte[] bytesrc = convertHexString(message);
		String strDe = "";
		try {
			// doFinal resets the Cipher to its initialized state, so each call decrypts
			// independently with the same key and IV.
			byte[] retByte = cipher.doFinal(bytesrc);
			strDe = new String(retByte);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDe;
	}

	/**
	 * 初始化函数
	 */
	public void init() {
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(DES_KEY.getBytes("ASCII"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

			IvParameterSpec iv = new IvParameterSpec(DES_KEY.getBytes("ASCII"));
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
