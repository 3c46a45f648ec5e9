package ae.quavivik.smiles.core.models.base;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks and number/date formatting shared by the screens. Numbers are formatted with
 * English digits and a comma grouping separator; a null or unparsable value formats as zero.
 */
public final class ValidationHelper {

    /** Date of birth as the services expect it (day-month-year). */
    public static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /** The same date shown to Arabic users. */
    public static final SimpleDateFormat SHORT_DATE_FORMAT_AR = new SimpleDateFormat("dd-MM-yyyy", new Locale("ar"));

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /** Letters (any script), digits, spaces and the punctuation an address line may hold. */
    private static final Pattern ADDRESS = Pattern.compile("^[\\p{L}\\p{N}][\\p{L}\\p{N}\\s,./#\\-']*$");

    private ValidationHelper() {
    }

    private static DecimalFormat format(String pattern) {
        DecimalFormat f = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f;
    }

    private static double toDouble(Number n) {
        return n == null ? 0.0 : n.doubleValue();
    }

    /** Parses a number that may carry grouping commas; blank or invalid text gives 0. */
    private static double parse(String s) {
        if (s == null) return 0.0;
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** 1234.5 gives "1,234.50". */
    public static String formatTwoDecimals(Number value) {
        return format("#,##0.00").format(toDouble(value));
    }

    public static String formatTwoDecimals(String value) {
        return formatTwoDecimals(parse(value));
    }

    /** Grouped whole number: 1234.6 gives "1,235". */
    public static String formatNumber(Number value) {
        return format("#,##0").format(toDouble(value));
    }

    public static String formatNumber(String value) {
        return formatNumber(parse(value));
    }

    /** Grouped number without trailing zeros: 12 gives "12", 12.5 gives "12.5". */
    public static String formatInteger(Number value) {
        return format("#,##0.##").format(toDouble(value));
    }

    public static String formatInteger(String value) {
        return formatInteger(parse(value));
    }

    /** A price shown as a whole number when it has no fraction, else with two decimals. */
    public static String getDecimalIntValue(Number value) {
        double d = toDouble(value);
        return d == Math.rint(d) ? format("#,##0").format(d) : format("#,##0.00").format(d);
    }

    /** "1,234.5" gives 1234.5; blank or invalid text gives 0. */
    public static double getDoubleFromCommaFormattedString(String value) {
        return parse(value);
    }

    /** The value as a double, 0 when null or not a number. */
    public static double toDoubleOrDefault(Object value) {
        if (value == null) return 0.0;
        if (value instanceof Number) return ((Number) value).doubleValue();
        return parse(value.toString());
    }

    /** Cuts (does not round) the value to the given number of decimals: 2.679 gives 2.67. */
    public static BigDecimal truncateDecimal(double value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.DOWN);
    }

    /** Keeps the last four digits and masks the rest: "4111111111111111" gives "**** 1111". */
    public static String maskCardNumber(String cardNumber) {
        String digits = cardNumber.replaceAll("[^0-9]", "");
        if (digits.length() < 4) {
            return cardNumber;
        }
        return "**** " + digits.substring(digits.length() - 4);
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Non-empty text that starts with a letter or digit and holds only address characters. */
    public static boolean isAddressValid(String address) {
        return address != null && ADDRESS.matcher(address).matches();
    }

    /** True when the first non-blank character is neither a letter nor a digit. */
    public static boolean isStringStartsWithSpecialCharacter(String value) {
        if (value == null) return false;
        String s = value.trim();
        return !s.isEmpty() && !Character.isLetterOrDigit(s.charAt(0));
    }
}
