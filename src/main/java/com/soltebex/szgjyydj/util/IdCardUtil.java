/*
 * Checks 18-character identity numbers. The first 17 characters must be digits, and their weighted
 * sum modulo 11 must select the 18th character from the check table, compared case-insensitively.
 * Characters 6 to 13 must also parse as a strict yyyyMMdd date. A 15-digit number is first widened
 * by convert15To18, which inserts 19 before the date digits and appends a computed check
 * character. isValid is the entry point: it trims, converts and passes to isValidIdCard18, which
 * chains toIntArray, weightedSum, checkCharForRemainder and isValidBirthDate; the static block
 * fills the three lookup maps when the class loads.
 */
package com.soltebex.szgjyydj.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class IdCardUtil {

	/**
	 * One weight per position of the 17-digit body; weightedSum pairs digit i with weight i.
	 */
	public static final int[] idWeights = new int[]{ 7, 9, 10, 5, 8, 4, 2, 1, 
		   6, 3, 7, 9, 10, 5, 8, 4, 2};
	/**
	 * Indexed by the weighted sum modulo 11.
	 */
	public static final String[] checkCodes = new String[]{ "1", "0", "X", "9", 
		  "8", "7", "6", "5", "4", "3", "2", };
	public static final String[] provinceCodes = new String[]{ "11", "12", "13", "14", "15", "21", 
		   "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", 
		   "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", 
		   "63", "64", "65", "71", "81", "82", "91" };
	
	/**
	 * Filled by the static block, keyed by the same two-digit codes as provinceCodes.
	 */
	public static Map<String, String> provinceNames = new HashMap<String, String>();
	public static Map<String, Integer> letterValues = new HashMap<String, Integer>();
	public static Map<String, Integer> letterIndexes = new HashMap<String, Integer>();
	
	/**
	* <p>概述：加权求和</p>
	*/
	public static int weightedSum(int[] number) {
		int sum = 0;
		
		// An array that is not exactly 17 long gives 0, which checkCharForRemainder then maps to
		// "1".
		if (idWeights.length != number.length) {
			return sum;
		}
		
		for (int i = 0; i < number.length; ++i) { // 保证了不越界
			// The inner loop only adds when k equals i, so the result is the plain dot product of
			// digits and weights.
			for (int k = 0; k < idWeights.length; ++k) {
				if (i == k) {
					sum = sum + number[i] * idWeights[k]; // 累加权重乘积
				}
			}
		}

		return sum;
	}
	
	public static String checkCharForRemainder(final int remainder) {
		String check = "";
		
		// The sum is reduced modulo 11 here, so callers pass the raw sum; a negative input gives a
		// negative remainder, matches no case and returns an empty string.
		switch (remainder % 11) {
		case 0:
			check = checkCodes[0]; // 1
			break;
		case 1:
			check = checkCodes[1]; // 0
			break;
		case 2:
			// Lowercase here, unlike checkCodes; isValidIdCard18 compares with equalsIgnoreCase,
			// so either X or x is accepted as the last character.
			check = "x";
			break;
		case 3:
			check = checkCodes[3]; // 9
			break;
		case 4:
			check = checkCodes[4]; // 8
			break;
		case 5:
			check = checkCodes[5]; // 7
			break;
		case 6:
			check = checkCodes[6]; // 6
			break;
		case 7:
			check = checkCodes[7]; // 5
			break;
		case 8:
			check = checkCodes[8]; // 4
			break;
		case 9:
			check = checkCodes[9]; // 3
			break;
		case 10:
			check = checkCodes[10]; // 2
			break;
		}

		return check;
	}
	
	public static boolean isValidBirthDate(final String idNumber) {
		String birthString = getBirthDateDigits(idNumber);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		formatter.setLenient(false); // 严格解析，拒绝诸如 20160231 这样的日期
		ParsePosition pos = new ParsePosition(0);
		formatter.parse(birthString, pos);

		// A failed parse leaves the index at 0, so any non-zero index means a date was read from
		// the start of the eight digits.
		return pos.getIndex() != 0;
	}

	public static int[] toIntArray(final char[] chars) {
		int[] num = new int[chars.length];
		
		for (int i = 0; i < num.length; i++) {
			try {
				// A non-digit stops conversion; that slot and every later one stay 0.
				num[i] = Integer.parseInt(String.valueOf(chars[i]));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				break;
			}
		}

		return num;
	}

	public static String convert15To18(final String idNumber) {
		// Anything other than exactly 15 digits (length counted after trimming) is returned
		// unchanged, so 18-character input passes through.
		if (idNumber == null || "".equals(idNumber) || idNumber.trim().length() != 15 || !isNumeric(idNumber)) return idNumber;

		// Builds 17 characters: the 6-digit prefix, then 19, then the remaining nine digits, so a
		// two-digit year becomes four digits.
		String idNumber17 = idNumber.substring(0, 6) + "19" + idNumber.substring(6, 15);

		final char[] map = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
		final int[] weighted = { 0, 2, 4, 8, 5, 10, 9, 7, 3, 6, 1, 2, 4, 8, 5, 10, 9, 7 };

		int[] idn = new int[18];

		// idn is filled from the right: idn[1] holds the 17th character and idn[17] the first;
		// idn[0] stays 0 and its weight is 0.
		for (int j = 1; j < 18; j++) {
			idn[j] = Integer.parseInt(idNumber17.substring(17 - j, 17 - j + 1));
		}

		int sum = 0;

		for (int j = 1; j < 18; j++) {
			sum += idn[j] * weighted[j];// 加权
		}

		// sum % 11 falls in 0..10 and picks the check character, giving an 18-character result.
		idNumber17 += String.valueOf(map[sum % 11]);

		return idNumber17;
	}

	public static String getBirthDateDigits(final String idNumber) {
		final Integer length = idNumber.length();

		// Shorter than 15 gives null; lengths 16 and 17 are sliced as they are.
		if (length < 15) return null;

		String conv18 = idNumber;
		if (length == 15) {
			conv18 = convert15To18(idNumber);
		}

		// Characters 6 to 13 of the 18-character form, which are the eight date digits.
		return conv18.substring(6, 14);
	}
	
	public static boolean isNumeric(final String str) {
		if (str == null || "".equals(str)) return false;
		// Empty strings were rejected above, so this accepts only one or more ASCII digits.
		return str.matches("^[0-9]*$");
	}
	
	public static boolean isValid(final String idNumber) {
		if (TextUtils.isEmpty(idNumber)) return false;

		final String trimmedId = idNumber.trim();
		// An 18-character input passes through unchanged; other lengths fail the length check in
		// isValidIdCard18.
		final String idNumber18 = convert15To18(trimmedId);
		if (!isValidIdCard18(idNumber18)) return false;

		return true;
	}

	public static boolean isValidIdCard18(final String idNumber) {
		if (idNumber.length() != 18) return false;

		String idEffective = idNumber.substring(0, 17);
		String idLast = idNumber.substring(17, 18);

		// Only the first 17 characters must be digits; the last may be a digit or X.
		if (!isNumeric(idEffective)) return false;
		
		char[] idChars = idEffective.toCharArray();
		if (idChars == null) return false;
		
		int[] idNums = toIntArray(idChars);
		int remain = weightedSum(idNums);
		String checkCode18 = checkCharForRemainder(remain);

		// An empty check code, which comes from a negative sum, fails; the birth date is checked
		// last.
		return checkCode18.length() > 0 && 
			  checkCode18.equalsIgnoreCase(idLast) && isValidBirthDate(idNumber);
	}
	
	static{
		provinceNames.put("11", "北京");
		provinceNames.put("12", "天津");
		provinceNames.put("13", "河北");
		provinceNames.put("14", "山西");
		provinceNames.put("15", "内蒙古");
		provinceNames.put("21", "辽宁");
		provinceNames.put("22", "吉林");
		provinceNames.put("23", "黑龙江");
		provinceNames.put("31", "上海");
		provinceNames.put("32", "江苏");
		provinceNames.put("33", "浙江");
		provinceNames.put("34", "安徽");
		provinceNames.put("35", "福建");
		provinceNames.put("36", "江西");
		provinceNames.put("37", "山东");
		provinceNames.put("41", "河南");
		provinceNames.put("42", "湖北");
		provinceNames.put("43", "湖南");
		provinceNames.put("44", "广东");
		provinceNames.put("45", "广西");
		provinceNames.put("46", "海南");
		provinceNames.put("50", "重庆");
		provinceNames.put("51", "四川");
		provinceNames.put("52", "贵州");
		provinceNames.put("53", "云南");
		provinceNames.put("54", "西藏");
		provinceNames.put("61", "陕西");
		provinceNames.put("62", "甘肃");
		provinceNames.put("63", "青海");
		provinceNames.put("64", "宁夏");
		provinceNames.put("65", "新疆");
		provinceNames.put("71", "台湾");
		provinceNames.put("81", "香港");
		provinceNames.put("82", "澳门");
		provinceNames.put("91", "国外");
		
		letterValues.put("A", 10);
		letterValues.put("B", 11);
		letterValues.put("C", 12);
		letterValues.put("D", 13);
		letterValues.put("E", 14);
		letterValues.put("F", 15);
		letterValues.put("G", 16);
		letterValues.put("H", 17);
		letterValues.put("J", 18);
		letterValues.put("K", 19);
		letterValues.put("L", 20);
		letterValues.put("M", 21);
		letterValues.put("N", 22);
		letterValues.put("P", 23);
		letterValues.put("Q", 24);
		letterValues.put("R", 25);
		letterValues.put("S", 26);
		letterValues.put("T", 27);
		letterValues.put("U", 28);
		letterValues.put("V", 29);
		letterValues.put("X", 30);
		letterValues.put("Y", 31);
		letterValues.put("W", 32);
		letterValues.put("Z", 33);
		letterValues.put("I", 34);
		letterValues.put("O", 35);
		
		letterIndexes.put("A", 1);
		letterIndexes.put("B", 2);
		letterIndexes.put("C", 3);
		letterIndexes.put("R", 18);
		letterIndexes.put("U", 21);
		letterIndexes.put("Z", 26);
		letterIndexes.put("X", 24);
		letterIndexes.put("W", 23);
		letterIndexes.put("O", 15);
		letterIndexes.put("N", 14);
	}
}
