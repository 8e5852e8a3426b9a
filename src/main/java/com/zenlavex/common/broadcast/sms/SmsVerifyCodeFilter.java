/*
 * Returns the first run of 4 to 6 digits in an SMS text that is not part of a longer run of
 * digits.
 */
package com.zenlavex.common.broadcast.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从短信内容中提取验证码(4到6位数字)
 */
public class SmsVerifyCodeFilter {
    /**
     * The lookarounds reject digits that touch other digits: in "order 12345678 code 4821" the
     * 8-digit run is skipped and 4821 is returned.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    /**
     * @return 短信中的验证码，没有时返回null
     */
    public String filter(String smsContent) {
        if (smsContent == null) return null;
        Matcher matcher = CODE_PATTERN.matcher(smsContent);
        return matcher.find() ? matcher.group() : null;
    }
}
