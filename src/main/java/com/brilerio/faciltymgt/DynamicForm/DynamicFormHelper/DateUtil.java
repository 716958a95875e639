package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** The date in the other pattern; a date that is not in the first pattern comes back as it is. */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A shown date (dd/MM/yyyy) as stored (yyyy-MM-dd). */
    public static String formatDateTo_yyyyMMdd(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
    }
}
