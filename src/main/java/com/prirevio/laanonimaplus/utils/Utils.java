package com.prirevio.laanonimaplus.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    private static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A non-cancelable progress dialog with the given message; the caller shows and hides it.
     */
    public static ProgressDialog getProgress(Context context, String message) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        return progress;
    }

    public static Date getDateByTimestamp(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * Calendar days from {@code date} to {@code current} (0 for the same day, 1 for yesterday).
     */
    public static long getDifferencesBTDates(Date current, Date date) {
        return Math.round((noonOf(current) - noonOf(date)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    // Noon rather than midnight, so a daylight-saving shift never cuts a day short.
    private static long noonOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * The stored gender ("Masculino"/"Femenino", or already "M"/"F") as the one-letter code; null
     * for anything else.
     */
    public static String getGender(String gender) {
        if (gender == null) {
            return null;
        }
        String g = gender.trim().toUpperCase(Locale.ROOT);
        if (g.startsWith("M")) {
            return "M";
        } else if (g.startsWith("F")) {
            return "F";
        }
        return null;
    }

    /**
     * "BUENOS AIRES" / "buenos aires" -> "Buenos Aires".
     */
    public static String capitalizeName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        boolean startOfWord = true;
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                sb.append(c);
            } else {
                sb.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
                startOfWord = false;
            }
        }
        return sb.toString();
    }

    /**
     * Web addresses with or without a scheme ("www.x.com", "https://x.com/a", "http://127.0.0.1:8080/").
     */
    public static boolean isAnUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        if (Patterns.WEB_URL.matcher(url.trim()).matches()) {
            return true;
        }
        try {
            URL parsed = new URL(url.trim());
            return ("http".equals(parsed.getProtocol()) || "https".equals(parsed.getProtocol()))
                    && !parsed.getHost().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean validEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Gives the address an https scheme: "http://x" and "x" become "https://x".
     */
    public static String ensureHttpsUrl(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        if (u.regionMatches(true, 0, "https://", 0, 8)) {
            return u;
        }
        if (u.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + u.substring(7);
        }
        return "https://" + u;
    }

    public static String getDateFormatedByTimestamp(long timestamp, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * "dd/MM/yyyy" at local midnight, in epoch millis; 0 when the text does not parse.
     */
    public static long getTimestampFromDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            format.setLenient(false);
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getDateFormatedBySimpleDate(long timestamp) {
        return getDateFormatedByTimestamp(timestamp, "dd/MM/yyyy");
    }

    /**
     * Time of day ("HH:mm") of an epoch-millis instant in the device's time zone.
     */
    public static String getLocalTimeFromUtc(long timestamp) {
        return getDateFormatedByTimestamp(timestamp, "HH:mm");
    }

    public static String toFormattedDate(long timestamp) {
        return getDateFormatedByTimestamp(timestamp, "dd/MM/yyyy");
    }

    /**
     * Spanish month name for a Calendar.MONTH value (0 = Enero); shortName gives "Ene".
     */
    public static String getMonth(int month, boolean shortName) {
        String name = MONTHS[month];
        return shortName ? name.substring(0, 3) : name;
    }

    /**
     * 2024 -> "24".
     */
    public static String getYearShort(int year) {
        return String.format(Locale.ROOT, "%02d", year % 100);
    }

    /**
     * 1234567.5 -> "1.234.567,50".
     */
    public static String formateAmount(double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0.00", symbols).format(amount);
    }

    /**
     * ISO 3166 alpha-3 code (as in a document's MRZ, e.g. "ARG") to alpha-2 ("AR"). Two-letter
     * codes and unknown values come back unchanged.
     */
    public static String getCountryCode(String iso3) {
        String code = iso3.trim().toUpperCase(Locale.ROOT);
        if (code.length() == 3) {
            for (String iso2 : Locale.getISOCountries()) {
                if (code.equals(new Locale("", iso2).getISO3Country())) {
                    return iso2;
                }
            }
        }
        return code;
    }

    /**
     * Undoes JSON string escapes (\/, \n, \", \\, \\uXXXX ...), e.g. in a base64 image sent inside
     * a JSON text.
     */
    public static String unescapeString(String text) {
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length()) {
                sb.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    if (i + 4 < text.length()) {
                        try {
                            sb.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    sb.append('\\').append(next);
                    break;
                default: sb.append(next); break;
            }
        }
        return sb.toString();
    }

    /**
     * PNG (keeps transparency) in base64 without line breaks.
     */
    public static String bitmapToB64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
