package com.tortavo.nativelib;

/**
 * A stand-in for the class library's native cipher (a JNI library that no registry serves),
 * written from the app's calls: encryByte stores a downloaded byte, decryByte gives it back for
 * the local play server. Each byte is combined with the key's low 8 bits, so decrypting an
 * encrypted byte with the same key gives the original.
 */
public class QXCNativeLib {
    public byte encryByte(byte data, byte key) {
        return (byte) (data ^ key);
    }

    public byte decryByte(byte data, byte key) {
        return (byte) (data ^ key);
    }
}
