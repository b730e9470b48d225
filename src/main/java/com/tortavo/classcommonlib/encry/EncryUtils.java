/*
 * Byte-level helpers. Base64 text is turned into bytes with a fixed per-byte shift of 0x43. Single
 * bytes are passed with a key to one QXCNativeLib instance that the whole class shares.
 */
package com.tortavo.classcommonlib.encry;

import com.tortavo.classcommonlib.utils.Base64Utils;
import com.tortavo.nativelib.QXCNativeLib;

public class EncryUtils {
    public final static int            NOT_ENCRYKEY     = -99999;
    /**
     * A single static native-library instance is created when the class loads and is used by both
     * byte methods.
     */
    private static      QXCNativeLib   qxcNativeLib = new QXCNativeLib();



    /**
     * Base64-decodes the text, then subtracts 0x43 from each byte in place, wrapping within byte
     * range; for example 0x50 becomes 0x0D and 0x10 becomes 0xCD.
     */
    public static byte[] decodeBytesByString(String message) {
        byte[] bt = Base64Utils.Base64decodeToByte(message);
        for (int i = 0; i < bt.length; i++) {
            bt[i] -= 0x43;
        }
        return bt;
    }

    /**
     * Passes the byte and key straight to the native library and returns its result unchanged.
     */
    public static byte decryptByte(byte data,byte key) {
        return qxcNativeLib.decryByte( data, key);
    }

    /**
     * Also Base64-decodes its input, but adds 0x43 to each byte with wraparound, the opposite
     * shift to decodeBytesByString.
     */
    public static byte[] encodeBytesByString(String message) {
        byte[] bt = Base64Utils.Base64decodeToByte(message);
        for (int i = 0; i < bt.length; i++) {
            bt[i] += 0x43;
        }
        return bt;
    }

    public static byte encryByte(byte data,byte key) {
        return qxcNativeLib.encryByte( data, key);
    }




}
