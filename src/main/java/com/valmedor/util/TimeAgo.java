/*
 * Formats an epoch-millisecond timestamp as text with the app's DATE_TIME formatter, creating a
 * new formatter on each call.
 */
package com.valmedor.util;

import com.valmedor.model.enums.DateFormatterEnum;

import java.text.DateFormat;
import java.util.Date;

public abstract  class TimeAgo {


    public static String formatTimestamp(long timeCreatedInMillis) {

        Date d=new Date(timeCreatedInMillis);
        DateFormat dateFormat = ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME);
        return dateFormat.format(d);
    }
}
