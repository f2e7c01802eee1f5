package common.util.text.helper;

/**
 * String building for generated and UI code: every method joins the text of its parts in order
 * (null parts as "null", like string concatenation).
 */
public class LogHelper {

    private static String join0(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return join0(parts);
    }

    public static String format(Object... parts) {
        return join0(parts);
    }

    public static String value(Object... parts) {
        return join0(parts);
    }

    public static String pad(Object... parts) {
        return join0(parts);
    }

    public static String join(Object... parts) {
        return join0(parts);
    }

    public static String buildString(Object... parts) {
        return join0(parts);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
