/*
 * Provides string codecs for request parameters and class ids, built on Base64Utils, plus an MD5
 * hex helper. encodeParams Base64-encodes parameters and wraps them in random padding, and
 * decodeParams strips given counts of characters from each end and decodes. encryptedClassId wraps
 * an id in fixed text and Base64, and decodingClassId unwraps the Base64 and reads a hex number.
 */
package com.tortavo.classcommonlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class EncryptUtils {
		
	public static String decodeParams(String source, int headCount, int tailCount)
	{
		// The counts must match the padding the encoder added, for example 3 and 6 for
		// encodeParams. A source shorter than their sum throws StringIndexOutOfBoundsException.
		source = source.substring(headCount, source.length() - tailCount);
		
		// Key 0 leaves each byte unchanged, so this is a plain Base64 decode.
		source = decryptByEncryKey(source, 0);
		
		return source;
	}

	public static String decodingClassId(String datasource) throws Exception {
		return decodingClassId(datasource, 6, 4);
	}

	/**
	 * Subtracts key from each decoded byte with byte wraparound, so key 81 turns 0x60 into 0x0F.
	 * An exception or an empty decode gives null, and the text is built with the platform default
	 * charset.
	 */
	public static String decryptByEncryKey(String strSource, int key)
	{
		try {
			
			byte[] byteSource = Base64Utils.Base64decodeToByte(strSource);
			if(byteSource == null)
			{
				return null;
			}
			
			byte[] bDecry = new byte[byteSource.length];
			
			int i = 0;
			if(byteSource != null && byteSource.length > 0)
			{
				for (byte b : byteSource) 
				{
					bDecry[i++] = (byte)(b - key);
				}
				
				return new String(bDecry);
			}
			else
			{
				return null;
			}

		} catch (Exception e) {
			return null;
		}
		
	}
	
	public static String decryptByEncryKey(String strSource)
	{
		return decryptByEncryKey(strSource, 81);
	}

	//解密ClassId
	@SuppressWarnings("unused")
	public static String decodingClassId(String datasource, int dropRight, int dropLeft) throws Exception{
        try {
            // Blank input and input shorter than 10 characters are returned as they came, without
            // decoding.
            if (datasource == null || datasource.trim().equals("")) {
                return datasource;
            }

            if (datasource.length() < 10) {
                return datasource;
            }

            // Drops the first character and the last three, which are the "1" prefix and "147"
            // suffix that encryptedClassId adds.
            String s = Base64Utils.Base64decode(datasource.substring(1, datasource.length() - 3));

            // Removes dropLeft characters from the front and dropRight from the end, parses the
            // rest as hexadecimal and divides by 16, so "A0" becomes 160 / 16 = 10. Non-hex text
            // throws NumberFormatException, which is rethrown.
            int idNum = Integer.parseInt(s.substring(dropLeft, s.length() - dropRight), 16) / 16;

            return String.valueOf(idNum);
        }
        catch(Exception e)
        {
            throw e;
        }
    }

	public static String encodeParams(String source)
	{
		source = Base64Utils.Base64encode(source);
		// Adds 3 random characters before and 6 after, which decodeParams(source, 3, 6) strips.
		source = RadomUtils.generatePassword(3) + source + RadomUtils.generatePassword(6);
		
		return source;
	}
	
	public static int getEncrpyKeyById(String id)
	{
		if(id == null)
		{
			return 1;
		}
		else
		{
			// For example, "abc" gives 13.
			return 10 + id.length();
		}
	}
	
	public static String encryptedClassId(String protpady) {
		int v = 1;
		String date = "150625";
		String studentId = "3071" + protpady + date;

		String Base64encode = Base64Utils.Base64encode(studentId);
		// With v = 1 this wraps the Base64 text as "1" + text + "147"; line breaks from the
		// encoder are then removed.
		Base64encode = v + Base64encode + (v * 147);

		return Base64encode.replace("\n", "");
	}
	
	/**
	 * md5加密 .
	 * @param str 加密字符串
	 * @return MD5加密数据
	 */
	public static String string2MD5(String str) {
		MessageDigest msgDigest = null;

		try {
			msgDigest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			return "";
		}

		// 将字符串转换成字节类型数据然后进行MD5加密
		byte[] namebyte = str.getBytes(StandardCharsets.UTF_8);
		byte[] resultBytes = msgDigest.digest(namebyte);

		StringBuffer strBu = new StringBuffer();

		// 16进制显示
		for (int i = 0; i < resultBytes.length; i++) {
			// Masking to 0..255 and zero-padding values below 16 gives two hex digits per byte, 32
			// characters in all.
			int val = resultBytes[i] & 0xff;
			if (val < 16)
				strBu.append("0");
			strBu.append(Integer.toHexString(val));
		}
		return strBu.toString();

	}

}
