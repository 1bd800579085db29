package com.garlevel.loacalization;

import android.util.Log;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads text from a table file laid out as: language count (1 byte), text id count (2 bytes), name
 * lengths, language names, one 8-byte entry per language, one table of 2-byte text lengths per
 * language, then UTF-16LE text. All numbers are little-endian.
 */
public class LoadText {

	private StringBuffer textReaderBuffer;
	/**
	 * Static, so it reflects the last load by any instance. It is true for every language id
	 * except 0.
	 */
	private static boolean isRTLText = false;

	public static boolean isIsRTLText() {
		return isRTLText;
	}

	/**
	 * Both tmpData and textReaderBuffer exist only during a load, and readString needs both to be
	 * set.
	 */
	byte[] tmpData;

	/**
	 * Returns one string. A languageID or textID outside the file's counts, or any other failure,
	 * returns the error text instead of throwing.
	 */
	public String loadText(String fileName, int textID, int languageID) {
		try {

			String tempString = null;

			if (languageID == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;
			}

			InputStream is = new ByteArrayInputStream(GTantra.getFileByteData(fileName, CricketGameActivity.getInstance()));
			DataInputStream dis = new DataInputStream(is);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			// read total number of languages
			byte totalLanguagesCount = (byte) read(dis, 1);

			// read total number of text id's
			short totalTextIds = (short) read(dis, 2);

			/*
			 * if number of languages or number of text id's is 0 then the file is corrupted
			 */
			if (totalLanguagesCount == 0 || totalTextIds == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			// read representation of each language
			byte[] languageRepLength = new byte[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				languageRepLength[i] = (byte) read(dis, 1);
			}

			String[] languageRep = new String[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				// Lengths are unsigned, so each name takes 0 to 255 bytes.
				languageRep[i] = readString(dis, languageRepLength[i] & 0xff);
			}

			// get the language id of the requested language
			byte languageCount = (byte) languageID;

			// read the language block sizes
			long[] languageBlockSize = new long[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				// Each entry consumes eight bytes whatever its value.
				languageBlockSize[i] = read(dis);
			}

			/** length of ID's for one language **/
			// skip the id length tables of the languages before the requested one
			if (languageCount != 0) {
				// 2 bytes depicting the string length of a text id
				dis.skip(languageCount * totalTextIds * 2);
			}

			// read id's size for the required language
			short[] textIDsSize = new short[totalTextIds];
			for (int j = 0; j < textIDsSize.length; j++) {
				textIDsSize[j] = (short) read(dis, 2);
			}

			// skip text id ends for rest of the languages
			int skipCount = totalTextIds * totalLanguagesCount * 2
			// total id's length of all languages
					- languageCount * totalTextIds * 2 - totalTextIds * 2;

			// Example with 3 languages, 100 ids and language 1: 200 bytes are skipped before, 200
			// are read, and 600 - 200 - 200 = 200 are skipped after. For the last language
			// skipCount is 0.
			if (skipCount > 0) {
				dis.skip(skipCount);
			}

			/** textID's for one language **/
			// skip text till language ID
			if (languageBlockSize[languageCount] > 0) {
				// complete text length for all text under a language
				dis.skip(languageBlockSize[languageCount]);
			}

			/** skip text id's till ID **/

			// complete text length for one text under a language
			for (int i = 0; i < textID; i++) {
				// Texts are stored in id order, so reaching textID means skipping the length of
				// every text before it.
				dis.skip(textIDsSize[i]);
			}

			/** read text for textId from offset **/

			// read the string text under textID within languageID
			tempString = readString(dis, textIDsSize[textID] & 0xffff);
			// Close failures are ignored because the string is already read.
			try {
				dis.close();
				is.close();
			} catch (Exception e) {
			}
			textReaderBuffer = null;
			tmpData = null;
			return tempString;
			

		} catch (Exception e) {
			e.printStackTrace();
			return "Error while loading text";
		}

	}

	/**
	 * Appends every text of the language in id order, so a vector index equals its text id when
	 * the vector starts empty. Existing elements stay. Failures are only printed and may leave the
	 * vector partly filled.
	 */
	public void loadText(Vector vector, String fileName, int languageID) {

		try {

			if (languageID == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;
			}

			String filePath = fileName;
			if ("textfile".equalsIgnoreCase(filePath)) {
				Log.v("MULTY", "in loadText 1" + filePath);
			}
			InputStream is = new ByteArrayInputStream(GTantra.getFileByteData(filePath, CricketGameActivity.getInstance()));
			DataInputStream dis = new DataInputStream(is);
			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			// read total number of languages
			byte totalLanguagesCount = (byte) read(dis, 1);
			if ("textfile".equalsIgnoreCase(filePath)) {
				Log.v("MULTY", "in loadText 1 " + filePath + " : " + totalLanguagesCount);
			}

			// read total number of text id's
			short totalTextIds = (short) read(dis, 2);
			if ("textfile".equalsIgnoreCase(filePath)) {
				Log.v("MULTY", "in loadText 2 " + totalTextIds);
			}

			/*
			 * if number of languages or number of text id's is 0 then the file is corrupted
			 */
			if (totalLanguagesCount == 0 || totalTextIds == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			// read representation of each language
			byte[] languageRepLength = new byte[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				languageRepLength[i] = (byte) read(dis, 1);
			}

			String[] languageRep = new String[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				languageRep[i] = readString(dis, languageRepLength[i] & 0xff);
			}

			// get the language id of the requested language
			byte languageCount = (byte) ( languageID);

			// read the language block sizes
			long[] languageBlockSize = new long[totalLanguagesCount];
			for (int i = 0; i < totalLanguagesCount; i++) {
				languageBlockSize[i] = read(dis);
			}

			/** length of ID's for one language **/
			// skip the id length tables of the languages before the requested one
			if (languageCount != 0) {
				// 2 bytes depicting the string length of a text id
				dis.skip(languageCount * totalTextIds * 2);
			}

			// read id's size for the required language
			short[] textIDsSize = new short[totalTextIds];
			for (int j = 0; j < textIDsSize.length; j++) {
				textIDsSize[j] = (short) read(dis, 2);
			}

			// skip text id ends for rest of the languages
			int skipCount = totalTextIds * totalLanguagesCount * 2
			// total id's length of all languages
					- languageCount * totalTextIds * 2 - totalTextIds * 2;

			if (skipCount > 0) {
				dis.skip(skipCount);
			}

			/** textID's for one language **/
			// skip text till language ID
			if (languageBlockSize[languageCount] > 0) {
				// complete text length for all text under a language
				dis.skip(languageBlockSize[languageCount]);
			}

			// read text under text id's
			for (int i = 0; i < totalTextIds; i++) {
				String str = readString(dis, textIDsSize[i] & 0xffff);
				vector.addElement(str);
			}

			// close the data input stream
			is.close();
			dis.close();
			textReaderBuffer = null;
			tmpData = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Case-insensitive match against the language names. Returns -1 for null, empty or unmatched
	 * input.
	 */
	private int getLanguageIndex(String[] langRepresentations, String language) {

		if (language == null || language.length() == 0) {
			return -1;
		}

		for (int i = 0; i < langRepresentations.length; i++) {
			if (language.toLowerCase().equals(langRepresentations[i].toLowerCase())) {
				return i;
			}
		}

		return -1;

	}

	/**
	 * reads the string from the stream according to the length provided.
	 */
	private String readString(DataInputStream is, int strLength) throws Exception {
		// The buffer is shared across calls, so it is emptied first.
		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}
		// strLength counts bytes. Each character takes two, so 6 bytes give 3 characters.
		for (int i = 0; i < strLength; i += 2) {
			is.read(tmpData);

			// little-endian UTF-16 character
			textReaderBuffer.append((char) (((tmpData[1] & 0xff) << 8) + (tmpData[0] & 0xff)));
		}

		return textReaderBuffer.toString();
	}

	/**
	 * Returns the index of item in array.
	 */
	public int getItemIndex(String[] array, String item) {

		int index = -1;

		// The first case-insensitive match wins, and -1 means none.
		for (int i = 0; i < array.length; i++) {
			if (array[i].toLowerCase().equals(item.toLowerCase())) {
				index = i;
				break;
			}
		}

		return index;
	}

	private int read(InputStream is, int byteLength) throws Exception {
		int value = 0;
		for (int i = 0; i < byteLength; i++) {
			// Little-endian, so bytes 0x34, 0x12 give 0x1234. Past end of stream read() returns
			// -1, which becomes 0xff here.
			value += (is.read() & 0xff) << (i * 8);
		}

		return value;
	}

	private long read(InputStream is) throws Exception {
		long value = 0;
		for (int i = 0; i < 8; i++) {
			value += (is.read() & 0xff) << (i * 8);
		}

		return value;
	}

}
