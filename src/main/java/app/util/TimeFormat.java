package app.util;

/** Money in short form: "999", "5K", "1.5K", "100K", "1.5M", "2B". */
public class TimeFormat {
    /** One decimal, cut (not rounded) so that a value never shows as the next unit. */
    public static String format(long money) {
        if (money < 0)
            return "-" + format(-money);
        if (money < 1000)
            return "" + money;
        long unit = money < 1000000L ? 1000L : money < 1000000000L ? 1000000L : 1000000000L;
        String suffix = unit == 1000L ? "K" : unit == 1000000L ? "M" : "B";
        long tenths = money * 10 / unit;
        return (tenths / 10) + (tenths % 10 == 0 ? "" : "." + tenths % 10) + suffix;
    }
}
