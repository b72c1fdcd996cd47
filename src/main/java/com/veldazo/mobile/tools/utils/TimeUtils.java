/*
 * True only from 19:00 to 21:59 local time, since both bounds are exclusive.
 */
package com.veldazo.mobile.tools.utils;

import java.util.Calendar;

public class TimeUtils
{
    public static boolean isEveningTime()
    {
        Calendar c = Calendar.getInstance();
        int hr = c.get(Calendar.HOUR_OF_DAY);
        return 18 < hr && hr < 22;
    }
}
