/*
 * Reads the text tables through LoadText after the game's activity has been created. The tests
 * check that every id in TextIds has non-blank text in each language from ENGLISH to KANNADA, that
 * the one-text reader matches the table reader, that price texts keep their numbers and that
 * translations differ from English. They also check that the language file names every language.
 */
package com.garlevel.loacalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Vector;

/** The text tables in the assets, read through LoadText as the canvas and LanguageMenu read them. */
@RunWith(RobolectricTestRunner.class)
public class TextTableTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(WorldOfCricketActivity.class).create();
    }

    /**
     * loadText fills the given vector in place, so a text's index in the vector is its id.
     */
    private static Vector<?> table(String file, int language) {
        Vector<Object> texts = new Vector<Object>();
        new LoadText().loadText(texts, file, language);
        return texts;
    }

    @Test
    public void everyTextIdReadsBackInEveryLanguage() throws Exception {
        Vector<?> english = table("textfile", LanguageIds.ENGLISH);
        // Language ids are assumed to run without gaps from ENGLISH to KANNADA.
        for (int language = LanguageIds.ENGLISH; language <= LanguageIds.KANNADA; language++) {
            Vector<?> texts = table("textfile", language);
            // Every public field of TextIds is read as a static int id. The size check comes
            // first, so a short table fails the assertion instead of throwing.
            for (Field f : TextIds.class.getFields()) {
                int id = f.getInt(null);
                assertTrue(f.getName() + " in language " + language,
                        id < texts.size() && ((String) texts.get(id)).trim().length() > 0);
            }
            // the one-text reader agrees with the whole-table reader
            assertEquals(texts.get(TextIds.PLAY), new LoadText().loadText("textfile", TextIds.PLAY, language));
            // the unlock prices are replaced in the text by the callers
            assertTrue(((String) texts.get(TextIds.Are_you_sure_you_want_to_unlock_this_product_for_4000_Coins)).contains("4000"));
            assertTrue(((String) texts.get(TextIds.Are_you_sure_you_want_to_unlock_this_product_for_1000_Coins)).contains("1000"));
            assertTrue(((String) texts.get(TextIds.You_need_1000_coins_and_additional_data_to_get_this_stadium_Do_you_want_to_continue)).contains("1000"));
            if (language != LanguageIds.ENGLISH) {
                // Comparing PLAY with English catches a language whose table repeats the English
                // text.
                assertNotEquals(english.get(TextIds.PLAY), texts.get(TextIds.PLAY));
            }
        }
    }

    @Test
    public void languageMenuHasANameForEveryLanguage() {
        Vector<?> names = table("langfile", LanguageIds.ENGLISH);
        // The table needs one name for each id from 0 to KANNADA, which requires ENGLISH to be 0.
        assertEquals(LanguageIds.KANNADA + 1, names.size());
        for (Object name : names) {
            assertTrue(((String) name).length() > 0);
        }
    }
}
