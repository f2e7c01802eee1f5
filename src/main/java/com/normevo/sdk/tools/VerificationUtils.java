package com.normevo.sdk.tools;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types before it is sent.
 */
public class VerificationUtils {

    public static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9_]{1,20}$");
    public static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,20}$");
    public static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    public static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    public static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }

    /**
     * 1 to 20 letters, digits or underscores (the back end holds names as short as "bob").
     */
    public static boolean checkUserNameValid(String userName) {
        return matches(USER_NAME, userName);
    }

    /**
     * 6 to 20 visible ASCII characters.
     */
    public static boolean checkPasswdValid(String password) {
        return matches(PASSWORD, password);
    }

    /**
     * 11-digit mobile number starting with 1.
     */
    public static boolean checkPhoneNumValid(String phone) {
        return matches(PHONE, phone);
    }

    /**
     * 4 to 6 digit sms code.
     */
    public static boolean checkCode(String code) {
        return matches(CODE, code);
    }

    /**
     * 3 to 8 characters.
     */
    public static boolean checkNickName(String nickname) {
        return nickname != null && nickname.trim().length() >= 3 && nickname.trim().length() <= 8;
    }

    /**
     * 1 to 10 characters.
     */
    public static boolean checkRealName(String realName) {
        return realName != null && realName.trim().length() >= 1 && realName.trim().length() <= 10;
    }

    /**
     * 15 digits, or 17 digits and a digit or X.
     */
    public static boolean checkIDCard(String idCard) {
        return matches(ID_CARD, idCard);
    }
}
