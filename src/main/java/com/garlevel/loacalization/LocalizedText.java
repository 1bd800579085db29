/*
 * Keeps the player's chosen language and a set of one-per-language flags in Constants, with both
 * backed by GlobalStorage. The constructor first restores any stored choice. It then loads every
 * English string of "langfile" into a vector once. languageSelected stores and persists a new
 * index and raises the matching flag. enableLanguage only switches the flags. getLanguageText
 * reads strings from the vector loaded at construction.
 */
package com.garlevel.loacalization;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.Vector;

public class LocalizedText {
	
	/**
	 * Defaults to 0 (English) unless the constructor finds a stored index.
	 */
	int languageSelected = 0;
	LoadText lc;
	/**
	 * Filled in text-id order by the constructor; it stays empty if loading fails, because
	 * LoadText catches its own exceptions.
	 */
	Vector initalText = new Vector();

public LocalizedText() {
	
	
	// Each value is restored only when present, so a first run keeps the false and 0 defaults; the
	// casts need the stored objects to be Boolean and Integer.
	if(GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED") != null){
		Constants.WOC_LANGUAGE_SELECTED = (Boolean)(GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
	}
	if(GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index") != null){
		languageSelected =(Integer)(GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index"));
	}
	
	lc = new LoadText();
	// ENGLISH is 0, so LoadText also resets its right-to-left flag to false.
	lc.loadText(initalText,"langfile", LanguageIds.ENGLISH);
}

public int getLanguageSelected() {
	return languageSelected;
}
public void setLanguageSelected(int languageSelected) {
	this.languageSelected = languageSelected;
	// Uses the same key the constructor reads back, so the choice survives a restart.
	GlobalStorage.getInstance().addValue("WOC_LANGUAGE_Index", this.languageSelected);
}
/**
 * Ids 0 to 6 map to the LanguageIds constant of the same value; any other id changes nothing. For
 * example, 3 stores TELUGU and leaves only Telugu_Selected true.
 */
public void languageSelected(int id)
{
	switch (id) 
	{
	case 0:
		setLanguageSelected(LanguageIds.ENGLISH);
		// The guard writes to storage only on the first choice ever made.
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		// Clearing all flags first leaves exactly one flag set.
		disableLanguage();
		Constants.English_Selected = true;
		break;
	case 1:
		setLanguageSelected(LanguageIds.HINDI);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Hindi_Selected = true;
		break;
	case 2:
		setLanguageSelected(LanguageIds.TAMIL);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Tamil_Selected = true;
		break;
	case 3:
		setLanguageSelected(LanguageIds.TELUGU);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Telugu_Selected = true;
		break;
	case 4:
		setLanguageSelected(LanguageIds.MARATHI);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Marathi_Selected = true;
		break;
	case 5:
		setLanguageSelected(LanguageIds.BENGALI);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Bengali_Selected = true;
		break;
	case 6:
		setLanguageSelected(LanguageIds.KANNADA);
		if(!Constants.WOC_LANGUAGE_SELECTED){
			Constants.WOC_LANGUAGE_SELECTED = true;
			GlobalStorage.getInstance().addValue("WOC_LANGUAGE_SELECTED", Constants.WOC_LANGUAGE_SELECTED);
		}
		disableLanguage();
		Constants.Kannada_Selected = true;
		break;
	default:
		break;
	}

}
/**
 * Switches only the in-memory flags; the stored index and the first-choice marker are left
 * untouched.
 */
public void enableLanguage(int id)
{
	switch (id) {
	case 0:
		disableLanguage();
		Constants.English_Selected = true;
		break;
	case 1:
		disableLanguage();
		Constants.Hindi_Selected = true;
		break;
	case 2:
		disableLanguage();
		Constants.Tamil_Selected = true;
		break;
	case 3:
		disableLanguage();
		Constants.Telugu_Selected = true;
		break;
	case 4:
		disableLanguage();
		Constants.Marathi_Selected = true;
		break;
	case 5:
		disableLanguage();
		Constants.Bengali_Selected = true;
		break;
	case 6:
		disableLanguage();
		Constants.Kannada_Selected = true;
		break;
	default:
		break;
	}
}
public void disableLanguage()
{
	Constants.English_Selected = false;
	Constants.Hindi_Selected = false;
	Constants.Tamil_Selected = false;
	Constants.Telugu_Selected = false;
	Constants.Marathi_Selected = false;
	Constants.Bengali_Selected = false;
	Constants.Kannada_Selected = false;
}
/**
 * Vector.elementAt throws for an id outside the loaded range.
 */
public String getLanguageText(int id) 
{
	return (String)initalText.elementAt(id);
}

}
