/*
 * Format checks for user input. Each method compiles its pattern on every call and requires the
 * whole string to match.
 */
package com.welraro.vehiclemanagement.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static boolean isValidPassword(String password) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,20}$");//匹配6~20位的字母或数字
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static boolean isValidPhone(String mobiles) {
        // For example, 13812345678 passes, while 16812345678 and the ten-digit 1381234567 fail.
        Pattern pattern = Pattern.compile("^1[34578]\\d{9}$");//匹配11位手机号码前两位是13、14、15、17、18的手机号
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

}
