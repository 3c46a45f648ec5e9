/*
 * Converts date strings and Date objects between the fixed numeric patterns used by callers and
 * localized display text, and measures how far a parsed moment lies from the current time. Each
 * method builds fresh SimpleDateFormat objects on every call, so no formatter is shared between
 * calls or threads. Most inputs are parsed with the device's default locale and time zone, and
 * output uses a Locale built from the caller's language code. A parse failure is printed and
 * replaced by a fallback chosen per method: an empty string, zero, a zeroed array, the raw input,
 * or the current date. The only shared state is the lazily created singleton, and no method
 * depends on another having been called first.
 */
package ae.quavivik.smiles.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Suppresses Android lint's SimpleDateFormat check, which flags formatters built without an
 * explicit locale, as most of the input formats below are.
 */
@SuppressLint("SimpleDateFormat")
public class DateValidator {

    /**
     * Null until the first getInstance call, then the same object for the life of the process.
     */
    private static DateValidator instance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private DateValidator() {
    }

    /**
     * Adds an English ordinal suffix to the day while the month name follows langCode. The suffix
     * sits in quotes inside the pattern, so it stays English in every locale. The day is read
     * through a Calendar in the default time zone, the same zone the formatter uses. A null date
     * gives an empty string.
     */
    private static String getFormattedDate(Date dateValue, String langCode) {
        if (dateValue != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateValue);
            int day = cal.get(Calendar.DATE);
            String date = "";

            //Special condition for days 11 to 18
            if (day > 10 && day < 19) {
                // Days 11, 12 and 13 would otherwise get st, nd and rd from the last-digit switch
                // below, so the teens all take th here and return early.
                date = new SimpleDateFormat("d'th' MMMM yyyy", new Locale(langCode)).format(dateValue);
                return date;
            }
            // Picks the suffix from the last digit. Day 22 gives 22 % 10 = 2, so nd. Day 31 gives
            // 1, so st. Day 30 gives 0, so th.
            switch (day % 10) {
                case 1:
                    date = new SimpleDateFormat("d'st' MMMM yyyy", new Locale(langCode)).format(dateValue);
                    break;
                case 2:
                    date = new SimpleDateFormat("d'nd' MMMM yyyy", new Locale(langCode)).format(dateValue);
                    break;
                case 3:
                    date = new SimpleDateFormat("d'rd' MMMM yyyy", new Locale(langCode)).format(dateValue);
                    break;
                default:
                    date = new SimpleDateFormat("d'th' MMMM yyyy", new Locale(langCode)).format(dateValue);
                    break;
            }

            return date;
        }
        return "";
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DateValidator getInstance() {
        if (instance == null) {
            instance = new DateValidator();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Formats as day-month-year with two-digit day and month, in the default locale. A day of 5 in
     * month 3 prints as 05-03 followed by the year. Null gives an empty string.
     */
    public String formatDate(Date dateObj) {
        if (dateObj != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            return (format.format(dateObj));
        }

        return "";
    }

    /**
     * Arabic, matched without regard to case, gets a plain day, full month name and year. Every
     * other language goes through the ordinal formatter. langCode must be non-null whenever
     * dateObj is non-null, because equalsIgnoreCase is called on it.
     */
    public String formatGiftDeliveryDate(Date dateObj, String langCode) {
        if (dateObj != null) {
            if(langCode.equalsIgnoreCase("ar")){
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale(langCode));
                String giftDeliveryDate = fullDateFormat.format(dateObj);
                return giftDeliveryDate;
            }else{
                String giftDeliveryDate = getFormattedDate(dateObj, langCode);
                return giftDeliveryDate;
            }
        }
        return "";
    }

    /**
     * Parses a dash-separated day-month-year string and reformats it with a localized abbreviated
     * month name. Null or unparseable input gives an empty string.
     */
    public String formatRewardsPointsDate(String dateStr, String langCode) {
        if (dateStr != null) {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            try {
                // DateFormat is lenient by default, so out-of-range fields roll over instead of
                // failing. Day 31 of month 02 becomes a day in March. Text after a valid prefix is
                // ignored.
                Date dateObj = format.parse(dateStr);
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(langCode));
                if (dateObj != null) {
                    return fullDateFormat.format(dateObj);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same conversion and fallbacks as formatRewardsPointsDate: dash-separated input to a day with
     * an abbreviated localized month.
     */
    public String formatTransactionHistoryDate(String dateStr, String langCode) {
        if (dateStr != null) {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date dateObj = format.parse(dateStr);
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(langCode));
                if (dateObj != null) {
                    return fullDateFormat.format(dateObj);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Like formatRewardsPointsDate, but the output carries the full localized month name.
     */
    public String formatVoucherDate(String dateStr, String langCode) {
        if (dateStr != null) {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date dateObj = format.parse(dateStr);
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale(langCode));
                if (dateObj != null) {
                    return fullDateFormat.format(dateObj);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads a slash-separated day/month/year string. Null, empty or unparseable input falls back
     * to the current date, so the result is never null, but a failure cannot be told apart from
     * today.
     */
    public Date getBirthDate(String birthDate) {
        Date date;
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                date = format.parse(birthDate);
                return date;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        date = new Date();
        return date;
    }

    /**
     * Rewrites a dash-separated day-month-year as year-month-day. Locale.US on the output keeps
     * the result independent of the device locale. Null, empty or unparseable input gives an empty
     * string.
     */
    public String getChangedFormat(String birthDate) {
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date date = inputFormat.parse(birthDate);
                // parse returns a non-null Date when it succeeds and throws otherwise, so this
                // guard only satisfies the nullability check.
                String isoDate = isoFormat.format(Objects.requireNonNull(date));
                return isoDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Input carries a slash-separated date plus a 24-hour time. The time is parsed but dropped,
     * leaving a day, abbreviated localized month and year.
     */
    public String getConversionHistoryDateTime(String dateTime, String langCode) {
        if (dateTime != null && !dateTime.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            DateFormat outFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(langCode));
            try {
                Date date = inputFormat.parse(dateTime);
                String isoDate = outFormat.format(Objects.requireNonNull(date));
                return isoDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same as getChangedFormat, except that the input date is separated by slashes instead of
     * dashes.
     */
    public String getDOBChangeFormat(String birthDate) {
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date date = inputFormat.parse(birthDate);
                String isoDate = isoFormat.format(Objects.requireNonNull(date));
                return isoDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Keeps only the full localized month name and the year, for example to label a group of
     * entries. DateFormat.format accepts a Number as epoch milliseconds, so passing getTime()
     * works like passing the Date itself.
     */
    public String getDateHeader(String dateStr, String langCode) {
        String dateHeader = "";
        if (dateStr != null && !dateStr.isEmpty()) {
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Format formatter = new SimpleDateFormat("MMMM yyyy", new Locale(langCode));

            try {
                Date date = sdf.parse(dateStr);
                if (date != null) {
                    dateHeader = formatter.format(date.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateHeader;
    }

    /**
     * Expects an English day and abbreviated month such as 05 Mar, and returns the day with the
     * full month name in langCode, here 05 March in English.
     */
    public String getDayAndMonth(String selectedDate, String langCode) {
        if (selectedDate != null && !selectedDate.isEmpty()) {
            // The input has no year, so a leap year is appended before parsing. Only day and month
            // reach the output.
            DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            try {
                Date date = format.parse(selectedDate + " 2000");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", new Locale(langCode));
                if (date != null) {
                    return dateFormat.format(date);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Whole days from now until midnight, default zone, of the given dash-separated date. Past
     * dates give negative values. Division truncates toward zero: 36 hours ahead gives 1, and 36
     * hours behind gives -1. Tomorrow's date, checked at noon today, is only 12 hours away and
     * gives 0, the same value returned for bad input.
     */
    public int getDaysDifference(String birthDate) {
        int differenceInDays = 0;
        if (birthDate != null && !birthDate.isEmpty()) {
            Date server_date = null;
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");

            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                Date currentDate = cal.getTime();

                server_date = format.parse(birthDate);
                if (server_date != null) {
                    long diff = (server_date.getTime() - currentDate.getTime());
                    // 1000*60*60*24 is 86,400,000 milliseconds per day, which fits in an int. The
                    // division runs in long arithmetic before the cast.
                    differenceInDays = (int) (diff / (1000 * 60 * 60 * 24));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return differenceInDays;
    }

    /**
     * Keeps the 24-hour time and swaps the numeric month for a localized abbreviated name.
     */
    public String getLifeStyleDateTime(String dateTime, String langCode) {
        if (dateTime != null && !dateTime.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            DateFormat outFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", new Locale(langCode));
            try {
                Date date = inputFormat.parse(dateTime);
                String isoDate = outFormat.format(Objects.requireNonNull(date));
                return isoDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Returns only the full localized month name of a dash-separated date, or an empty string when
     * the date is missing or unparseable.
     */
    public String getMonthName(String dateStr, String langCode) {
        String monthName = "";
        if (dateStr != null && !dateStr.isEmpty()) {
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Format formatter = new SimpleDateFormat("MMMM", new Locale(langCode));

            try {
                Date date = sdf.parse(dateStr);
                if (date != null) {
                    monthName = formatter.format(date.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return monthName;
    }

    /**
     * Both inputs use a 12-hour time with a marker, parsed in the default locale, so the month
     * abbreviation and AM/PM text must match that locale. Output keeps the hour and marker and
     * drops the minutes: 09:30 PM becomes 09 pm. Only the uppercase AM and PM markers are
     * lowercased. If either time fails to parse, the raw inputs are joined with a dash instead.
     */
    public String getRestaurantTime(String openTime, String closeTime, String langCode) {
        if (openTime != null && !openTime.isEmpty() && closeTime != null && !closeTime.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            DateFormat outFormat = new SimpleDateFormat("hh a", new Locale(langCode));
            try {
                Date sDate = inputFormat.parse(openTime);
                Date cDate = inputFormat.parse(closeTime);
                String open = "";
                String close = "";

                if (sDate != null && cDate != null) {
                    open = outFormat.format(sDate).replace("AM", "am").replace("PM", "pm");
                    close = outFormat.format(cDate).replace("AM", "am").replace("PM", "pm");
                    return (open + " - " + close);
                }
                return (openTime + " - " + closeTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return (openTime + " - " + closeTime);
            }
        }

        return "";
    }

    /**
     * Epoch milliseconds of midnight, default zone, for a dash-separated date. Missing or
     * unparseable input returns 0, the same value as the epoch itself.
     */
    public long getTime(String birthDate) {
        Date server_date = null;
        long time = 0L;
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");

            try {
                server_date = format.parse(birthDate);
                if (server_date != null) {
                    time = server_date.getTime();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    /**
     * Splits the signed time from now until a year-first timestamp into hours, minutes and
     * seconds. For 3725 seconds ahead, 3725 / 3600 gives 1 hour, the remaining 125 seconds give 2
     * minutes and 5 seconds, so the result is [1, 2, 5]. Hours are not wrapped at 24. Past times
     * make every part negative, because % keeps the sign of the dividend.
     */
    public int[] getTimeDifference(String birthDate) {
        Date server_date = null;
        int hours = 0, min = 0, sec = 0;
        int[] difference = new int[3];
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                Date currentDate = cal.getTime();
                server_date = format.parse(birthDate);
                if (server_date != null) {
                    // Integer division truncates the milliseconds toward zero before the split
                    // into parts.
                    long diff = (server_date.getTime() - currentDate.getTime()) / (1000);
                    hours = (int) diff / (60 * 60);
                    diff = diff % (60 * 60);
                    min = (int) diff / 60;
                    sec = (int) diff % 60;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        difference[0] = hours;
        difference[1] = min;
        difference[2] = sec;
        return difference;
    }

    /**
     * Signed milliseconds from now until a year-first timestamp. The result is negative once that
     * moment has passed, and 0 on missing or bad input.
     */
    public long getTimeDifferenceInMilli(String birthDate) {
        Date server_date = null;

        long diff = 0;
        if (birthDate != null && !birthDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                Date currentDate = cal.getTime();

                server_date = format.parse(birthDate);
                if (server_date != null) {
                    diff = (server_date.getTime() - currentDate.getTime());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        return diff;
    }

    /**
     * Produces the same output as formatVoucherDate, but returns an empty string for empty input
     * without attempting a parse.
     */
    public String getVocuherGiftDate(String dateStr, String langCode) {
        String dateHeader = "";
        if (dateStr != null && !dateStr.isEmpty()) {
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Format formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale(langCode));

            try {
                Date date = sdf.parse(dateStr);
                if (date != null) {
                    dateHeader = formatter.format(date.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateHeader;
    }

    /**
     * Only null skips parsing. An empty or malformed string fails to parse, and the method then
     * falls back to the current date.
     */
    public Date getVoucherExpiryDate(String expiryDate) {
        Date date;
        if (expiryDate != null) {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            try {
                date = format.parse(expiryDate);
                return date;

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        date = new Date();
        return date;
    }

    /**
     * Replaces every uppercase AM and PM substring, so 10:00 AM becomes 10:00 am. Those letters
     * inside any other word change too. Null or empty input gives an empty string.
     */
    public String lowercaseAmPm(String strTime) {
        if (strTime != null && !strTime.isEmpty()) {
            try {
                strTime = strTime.replace("AM", "am");
                strTime = strTime.replace("PM", "pm");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            return "";

        return strTime;
    }

}
