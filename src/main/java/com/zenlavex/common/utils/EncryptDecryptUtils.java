/*
 * Encodes an int id as Base32 text. The id's decimal digits are taken as ASCII bytes, packed 8
 * bits at a time into a buffer, and read out 5 bits per letter. A negative id includes the '-'
 * byte.
 */
package com.zenlavex.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * 接口参数中id的编码：id的十进制字符串按Base32(RFC 4648字母表，不补"=")编码，
 * 与{@link DecryptUrlUtils#base32Decrypt(String)}互逆
 */
public class EncryptDecryptUtils {
    static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /**
     * 例如 id 10 编码为 "GEYA"
     */
    public static String encodeId(int id) {
        byte[] data = String.valueOf(id).getBytes(StandardCharsets.US_ASCII);
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            // High bits shifted out of the int are lost harmlessly, since each step reads only the
            // low 5 bits.
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32_ALPHABET.charAt((buffer >> (bits - 5)) & 0x1F));
                bits -= 5;
            }
        }
        if (bits > 0) {
            // The 1 to 4 bits left over are padded with zeros on the right to form one final
            // letter, and no "=" is added.
            sb.append(BASE32_ALPHABET.charAt((buffer << (5 - bits)) & 0x1F));
        }
        return sb.toString();
    }
}
