/*
 * Integer indices for the seven languages (0 to 6) plus a selection entry, used to pick a language
 * block in text files.
 */
package com.garlevel.loacalization;

public interface LanguageIds {

	public static final int ENGLISH = 0;
	public static final int HINDI = 1;
	public static final int TAMIL = 2;
	public static final int TELUGU = 3;
	public static final int MARATHI = 4;
	public static final int BENGALI = 5;
	public static final int KANNADA = 6;
	public static final int SELECT_LANGUAGE = 7;
}
