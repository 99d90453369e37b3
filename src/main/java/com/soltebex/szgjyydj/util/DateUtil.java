/*
 * Formats the current date, the current weekday and a given timestamp into display strings, all in
 * the default time zone.
 */
package com.soltebex.szgjyydj.util;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

	public static String getCurrentDateChinese() {
		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(Calendar.YEAR)) + "年";
		// Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so the third
		// month prints as 3月.
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1) + "月";
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + "日";

		return year + month + day;
	}
	
	public static String formatDate(long dateInLong) {
		// A zero timestamp is treated as absent and yields an empty string instead of the epoch
		// date.
		if (dateInLong == 0) return "";
		
		Date date = new Date(dateInLong);
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		
		return df.format(date);
	}
	
	public static String getWeekdayChinese() {
		Calendar calendar = Calendar.getInstance();
		String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so 1 maps to 日.
		if ("1".equals(week)) {
			week="日";
		}else if("2".equals(week)){
			week="一";
		}else if("3".equals(week)){
			week="二";
		}else if("4".equals(week)){
			week="三";
		}else if("5".equals(week)){
			week="四";
		}else if("6".equals(week)){
			week="五";
		}else if("7".equals(week)){
			week="六";
		}
		
		return "星期"+week;
	}
}
