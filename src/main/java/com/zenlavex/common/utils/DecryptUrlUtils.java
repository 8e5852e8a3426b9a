/*
 * Turns a Base32 token back into the number it carries. Each letter adds 5 bits to a buffer, and
 * every full 8 bits become one ASCII byte. The bytes are then read as a decimal string.
 */
package com.zenlavex.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * 链接中id的解码：Base32(RFC 4648字母表，不区分大小写，可带或不带"=")文本还原为十进制数字，
 * 与{@link EncryptDecryptUtils#encodeId(int)}互逆
 */
public class DecryptUrlUtils {

    /**
     * 例如 "GMZDA" 解码为 320
     *
     * @return 解码得到的数字，文本不是数字的Base32编码时返回0
     */
    public static long base32Decrypt(String text) {
        if (text == null) return 0;
        // Only whole bytes fit. For example, 5 letters give 25 bits, so 3 bytes, and the last bit
        // is dropped.
        byte[] out = new byte[text.length() * 5 / 8];
        int length = 0;
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            if (c == '=') break;
            int value = EncryptDecryptUtils.BASE32_ALPHABET.indexOf(Character.toUpperCase(c));
            if (value < 0) return 0;
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out[length++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        String number = new String(out, 0, length, StandardCharsets.US_ASCII);
        // Allowing at most 18 digits keeps parseLong from overflowing. An empty result, such as
        // from "" or "=", returns 0.
        if (!number.matches("-?\\d{1,18}")) return 0;
        return Long.parseLong(number);
    }
}
