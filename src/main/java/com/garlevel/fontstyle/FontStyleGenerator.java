/*
 * Builds a fixed table of 102 text styles, one per integer id from 0 to 101, and hands them out by
 * id. getInst creates the single instance lazily. Its private constructor calls createFontStyle
 * once for each id in ascending order and stores each result at the list index equal to that id,
 * so getFontStyle(id) is a plain list lookup. createFontStyle switches on the id and sets size,
 * style number and font colour on a new FontStyle, plus optional stroke, border, shadow and
 * gradient values, then calls port with 800 and Constants.SCREEN_HEIGHT. Several cases read
 * Resources.getResDirectory() to vary size or decoration, and two cases publish their final size
 * through static fields.
 */
package com.garlevel.fontstyle;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Resources;

import java.util.ArrayList;

/**
 * The int constants in this class come in two kinds. Style ids are used both as switch labels and
 * as list indices. Colour values are passed to setFontColor. Only the first kind is a valid
 * argument to getFontStyle.
 */
public class FontStyleGenerator {

    /**
     * Assigned once by getInst and never reset, so after the first call every caller shares one
     * style list and the same FontStyle objects inside it.
     */
    private static FontStyleGenerator inst;

    /**
     * The first call runs the constructor, which builds all 102 styles and sets WARNING_FONT_SIZE
     * and NORMAL_FONT_SIZE as a side effect; later calls return that same instance. Every style
     * that reads Resources.getResDirectory() does so only at this first call, so a later change to
     * the directory does not reach styles already built.
     */
    public static FontStyleGenerator getInst() {
	if (inst == null) {
	    inst = new FontStyleGenerator();
	}
	return inst;
    }

    /**
     * Style ids double as positions in fontStyles. Each must be unique, since Java rejects two
     * equal case labels, and lower than MAX_STYLES. SCORE_FONT, WARNING_MESSAGES and
     * BIG_SCORE_FONT take slots 2, 4 and 3.
     */
    public static final int SCORE_FONT = 2;
    public static final int WARNING_MESSAGES = 4;
    public static final int BIG_SCORE_FONT = 3;
    /**
     * Colour values, not style ids. Each literal in this group has its top bit set, so as a Java
     * int it is negative, and passing one to getFontStyle would make ArrayList.get throw.
     * WHITE_PLAIN and BLACK_PLAINT are the ones this file passes to setFontColor.
     */
    public static final int WHITE_PLAIN = 0xffffffff;
    public static final int BLACK_PLAINT = 0xff000000;
    public static final int BLUE = 0xff0000ff;
    public static final int GREEN = 0xff00ff00;
    public static final int CYAN = 0xff1f91b3;
    public static final int VOILET = 0xff860ea3;
    public static final int RED_PLAIN = 0xffb71414;
    public static final int YELLOW_PLAIN_SHADE = 0xffd1a400;
    public static final int YELLOW_PLAIN = 0xfffaef00;

    /**
     * Ids 7, 51 and 56 build plain style-0 text at sizes 18, 24 and 24. The two side ids differ
     * only in font colour.
     */
    public static final int MAIN_MENU_INFO = 7;
    public static final int SELECT_SIDE = 51;
    public static final int SELECT_SIDE_GREEN = 56;

    /**
     * Id 8 builds size 42 text with style number 0 and the literal 0xdcffffff as its font colour.
     */
    public static final int TITLE_COLOR = 8;

    /**
     * Id 0 is the first slot the constructor fills. Its case builds size 30 text with style number
     * 0 in WHITE_PLAIN, the same as SCORE_FONT except for size.
     */
    public static final int COLOR_ID_WHITE_30 = 0;

    /**
     * More colour values in the same negative-int form as the group above, so they are not style
     * ids either. WHITE_ALPHA feeds the COLOR_ID_ALPHA_WHITE_28_B case.
     */
    public static final int DULL_WHITE = 0xFFFEFCFF;
    public static final int ORANGE = 0xFFFF6623;
    public static final int ORANGE_LIGHT = 0xFFFF6800;
    public static final int WHITE_ALPHA = 0x80FFFFFF;

    public static final int Seleted_Day_Yellow = 0xfffff95b;
    public static final int Day_Yellow = 0xffceb409;

    public static final int Booster_Color = 0xff91d5ee;

    public static final int Level2 = 0xffffff00;
    public static final int Level3 = 0xff99FF00;
    public static final int Level4 = 0xff264FBA;

    /**
     * Ids 1 and 73 build the same size 170 style with stroke, shadow and gradient. They differ
     * only in gradient end colour. Their border colour literals are written in different letter
     * case but are the same int.
     */
    public static final int ALERT_MESSEGING_FONT = 1;
    public static final int NORMAL_MESSEGING_FONT = 73;
    
    /**
     * Ids 74 and 75 repeat the id 1 and id 73 settings at size 90, again differing only in
     * gradient end colour. Building id 75 also stores its size in NORMAL_FONT_SIZE.
     */
    public static final int ALERT_WARNING_MESSAGES_FONT = 74 ;
    public static final int NORMAL_WARNING_MESSAGES_FONT = 75 ;

    /**
     * The names in this group hint at colour and size, but the switch cases decide the real
     * values, and some differ from the name. COLOR_ID_ALPHA_WHITE_28_B builds size 40, and
     * COLOR_ID_VS builds size 67 with a gradient.
     */
    public static final int COLOR_ID_ALPHA_WHITE_28_B = 53;
    public static final int COLOR_ID_Grey_30 = 22;
    public static final int COLOR_ID_Grey_34 = 76;
    public static final int COLOR_ID_CYAN_28 = 27;
    public static final int COLOR_ID_VS = 54;

    public static final int COLOR_ID_RED_22_B = 46;
    public static final int COLOR_ID_Black_22_B = 47;
    public static final int COLOR_ID_Black_24_B = 24;
    /**
     * Ids 47, 24, 62 and 63 build black text with style number 1 at sizes 22, 24, 26 and 36. The
     * _R ids 82 and 94 use style number 0.
     */
    public static final int COLOR_ID_Black_26_B = 62;
    
    

    /**
     * Ids 43 and 44 both follow the rule of starting at size 18 and rising to 22 under lres. They
     * differ only in style number: 1 for 43, 0 for 44.
     */
    public static final int COLOR_ID_Black_18_B = 43;
    public static final int COLOR_ID_Black_18_R = 44;
    /**
     * Id 11 uses font colour 0xCC000000 rather than BLACK_PLAINT. Id 31, despite its _B suffix,
     * uses style number 0.
     */
    public static final int COLOR_ID_Black_28_B = 11;
    public static final int COLOR_ID_Black_30_B = 31;
    public static final int COLOR_ID_Black_34 = 14;
    public static final int COLOR_ID_Black_36_B = 63;
    /**
     * Ids 5 and 6 build the same size 24, style 0 text, in BLACK_PLAINT and WHITE_PLAIN
     * respectively.
     */
    public static final int COLOR_ID_BLACK_FOR_SETTING_MATCH_MENU = 5;
    
    /**
     * Id 82 gives size 22 for every directory except lres, which gets 26. Id 94 is fixed at 26.
     */
    public static final int COLOR_ID_Black_22_R = 82 ;
    public static final int COLOR_ID_Black_26_R =  94;
    

    /**
     * Both dull-white ids use a literal equal to DULL_WHITE, with style number 1, at sizes 22 and
     * 24.
     */
    public static final int COLOR_ID_DULL_WHITE_22_B = 16;
    public static final int COLOR_ID_DULL_WHITE_24_B = 39;

    public static final int COLOR_ID_GRAY_BLUE_30 = 26;
    /**
     * Ids 17 and 60 share one green literal, but only id 17 has the lres size rule. Ids 61 and 86
     * share another green literal at sizes 24 and 28.
     */
    public static final int COLOR_ID_GREEN_18_B = 17;
    public static final int COLOR_ID_GREEN_22_B = 60;
    public static final int COLOR_ID_GREEN_24_B = 61;

    /**
     * Ids 41, 72, 15, 22, 76 and 80 all use font colour 0xFF515254 at sizes 18, 22, 24, 30, 34 and
     * 28.
     */
    public static final int COLOR_ID_GREY_18_B = 41;
    public static final int COLOR_ID_GREY_22_B = 72;
    public static final int COLOR_ID_GREY_24_B = 15;

    /**
     * Ids 20 and 21 both build size 22, style 1 text; only the font colour differs.
     */
    public static final int COLOR_ID_LOCKED_COUNTRY_NAME = 20;
    public static final int COLOR_ID_UN_LOCKED_COUNTRY_NAME = 21;

    /**
     * Id 52 uses style number 0 and a colour literal equal to ORANGE_LIGHT, not ORANGE.
     */
    public static final int COLOR_ID_ORANGE_28_B = 52;
    public static final int COLOR_ID_RED_18_B = 19;
    public static final int COLOR_ID_RED_24_B = 55;
    public static final int COLOR_ID_RED_28_B = 91;
    public static final int COLOR_ID_RED_30_B = 57;
    /**
     * Id 101 builds size 32 with style number 0. Among the red ids, only 19, 46 and 91 use style
     * number 1.
     */
    public static final int COLOR_ID_RED_31_B = 101;
    public static final int COLOR_ID_RED_48_B = 92;
    public static final int COLOR_ID_WHITE_16_R = 48;
    public static final int COLOR_ID_WHITE_18_B = 34;
    public static final int COLOR_ID_WHITE_18_R = 38;
    public static final int COLOR_ID_WHITE_20_R = 87;
    public static final int COLOR_ID_WHITE_22_B = 33;
    public static final int COLOR_ID_WHITE_22_R = 37;
    public static final int COLOR_ID_WHITE_24 = 25;
    public static final int COLOR_ID_WHITE_24_B = 32;
    public static final int COLOR_ID_WHITE_24_R = 36;
    public static final int COLOR_ID_WHITE_26_R = 95;
    public static final int COLOR_ID_WHITE_28_B = 9;
    public static final int COLOR_ID_WHITE_28_R = 35;
    public static final int COLOR_ID_WHITE_32_R = 58;
    public static final int COLOR_ID_WHITE_36 = 77;
    public static final int COLOR_ID_WHITE_48_B = 49;
    /**
     * Id 45 builds size 46, not the 60 its name suggests.
     */
    public static final int COLOR_ID_WHITE_60_B = 45;
    public static final int COLOR_ID_WHITE_72_B = 23;
    public static final int COLOR_ID_WHITE_80_B = 79;
    /**
     * Ids 33 to 38 and 48 are all white. The B/R pairs at sizes 28, 24, 22 and 18 differ only in
     * style number, 1 versus 0.
     */
    public static final int COLOR_ID_WHITE_FOR_SETTING_MATCH_MENU = 6;
    /**
     * Ids 10, 40, 42, 59, 88, 89 and 93 all share font colour 0xffdfb026. Ids 18 and 28 share
     * another literal, 0xFFF3CC15.
     */
    public static final int COLOR_ID_YELLOW_16_R = 93;
    public static final int COLOR_ID_YELLOW_18_B = 40;
    public static final int COLOR_ID_YELLOW_18_R = 89;
    public static final int COLOR_ID_YELLOW_20_B = 88;
    public static final int COLOR_ID_YELLOW_22_B = 42;
    public static final int COLOR_ID_YELLOW_24_B = 18;
    public static final int COLOR_ID_YELLOW_28_B = 10;
    public static final int COLOR_ID_YELLOW_36 = 59;
    /**
     * Ids 29 and 30 build heavily decorated text in a font colour other than WHITE_PLAIN. Id 29 is
     * size 250 and id 30 is size 90.
     */
    public static final int COLOR_ID_WHITE_MAX = 29;
    public static final int COLOR_ID_WHITE_MIN = 30;
    public static final int COLOR_ID_GREY_28_B = 80;
    public static final int COLOR_ID_GREEN_28_B = 86;
    public static final int COLOR_ID_WHITE_24_B_ALPHA = 90;

    /**
     * Ids 78, 65 and 85 build plain white text with style number 0 at sizes 24, 28 and 20, the
     * same values as some of the fixed white ids.
     */
    public static final int COLOR_ID_DYNAMIC_24_B = 78;
    public static final int COLOR_ID_YOU_LOST = 66 ;

    /**
     * Id 81 adds a border only when the resource directory is xres, xhres or xlarges. It always
     * adds a shadow.
     */
    public static final int WHITE_FONT_WITH_BORDER = 81;
    public static final int COLOR_ID_DYNAMIC_28_B = 65;
    public static final int COLOR_ID_BLUE_18_B = 84;
    public static final int COLOR_ID_DYNAMIC_20_B = 85;
    /**
     * Id 96 applies its gradient and border on every resource directory, with no lres check.
     */
    public static final int COLOR_ID_YELLOW_DAILY_BONUS = 96;

    /**
     * Ids 97 and 98 are size 24 with style number 1, and differ only in font colour.
     */
    public static final int COLOR_ID_GAME_BUTTON_24_B1 = 97;
    public static final int COLOR_ID_GAME_BUTTON_24_B2 = 98;

    /**
     * Id 99 shares its font, gradient-end and border colours with id 96, but is size 36 with style
     * number 1, where id 96 is size 44 with style number 0.
     */
    public static final int COLOR_ID_YELLOW_36_GRADIENT = 99;

    public static final int COLOR_ID_YELLOW_BRIGHT_28_B = 64;

    public static final int COLOR_ID_YELLOW_40 = 28;

    /**
     * Ids 66, 67, 68, 69, 70, 71 and 100 skip all border, shadow and gradient setters when the
     * directory is lres. That leaves only size, style number and font colour.
     */
    public static final int COLOR_ID_YOU_WIN = 67;
    public static final int COLOR_ID_YOU_WIN_MESSAGE = 68;

    public static final int COLOR_ID_YOU_LOST_MESSAGE = 69;
    public static final int COLOR_ID_YOU_WIN_REWARD = 70;
    public static final int COLOR_ID_YOU_WIN_REWARD_COIN = 71;

    public static final int MAIN_MENU_TITLE = 12;
    public static final int MAIN_MENU_STORE = 13;

    public static final int COLOR_ID_LOADING = 50;
    
    public static final int COLOR_ID_YOU_WIN_VS = 100 ;
    
    /**
     * Id 83 builds plain style-0 text at size 45 with no decoration.
     */
    public static final int YELLOW_RESTRICK_MESSAGE = 83 ;
    
    /**
     * Zero until getInst first runs the constructor. Building id 75 then sets it from
     * getFontSize() read after port, so it holds whatever size that style has once port has run.
     * Being public and non-final, it can be overwritten from outside this class.
     */
    public static int NORMAL_FONT_SIZE  = 0 ;
    
    /**
     * Follows the same rule as NORMAL_FONT_SIZE but is filled from id 4. Because the constructor
     * builds ids in ascending order, this one is set before NORMAL_FONT_SIZE.
     */
    public static int WARNING_FONT_SIZE  = 0 ;

    /**
     * The constructor fills it with exactly MAX_STYLES entries, element i being the style for id
     * i. No method in this class adds, removes or replaces entries afterwards.
     */
    ArrayList<FontStyle> fontStyles;

    /**
     * Private so that getInst is the only path that builds the table. Each loop pass asks
     * createFontStyle for the next index, which keeps list position and style id equal.
     */
    private FontStyleGenerator() {

        /**
         *  Create Paint Style
         */

        fontStyles = new ArrayList<FontStyle>();
        // The bound is MAX_STYLES, 102. Every id from 0 to 101 has its own case, so each slot
        // receives a configured, ported style, and none falls back to the default at the end of
        // createFontStyle.
        for (int i = 0 ; i < MAX_STYLES ; i ++) {
            fontStyles.add(createFontStyle(i));
        }
       
    }

    /**
     * Returns the stored object itself, so every caller asking for one id gets the same shared
     * FontStyle and sees any change another caller makes to it. An id below 0 or at least
     * MAX_STYLES makes ArrayList.get throw IndexOutOfBoundsException. For example,
     * getFontStyle(102) fails, while getFontStyle(101) returns the size 32 red style.
     */
    public FontStyle getFontStyle(int id) {

        return fontStyles.get(id);
    }

    /**
     * Must stay one more than the largest style id. A new id 102 needs this raised to 103;
     * otherwise its case is never built and getFontStyle(102) throws. As a compile-time constant
     * it is already usable by the constructor, even though it is declared after it.
     */
    public final static int MAX_STYLES = 102;

    /**
     * Builds a new FontStyle for one id. Each case creates the object and sets size, style number
     * and font colour. It adds any stroke, border, shadow or gradient values, calls port, then
     * returns. An id without a case gets a default FontStyle with none of these settings and no
     * port call.
     */
    private FontStyle createFontStyle(int id) {
        FontStyle fontStyle = null;
        // Case order is irrelevant: the switch jumps straight to the matching label, and every
        // case returns before reaching the next label, so nothing falls through.
        switch (id) {

            case COLOR_ID_WHITE_30: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(30);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(WHITE_PLAIN);
                // Every configured case ends with this same call, made after its other setters.
                // New setters belong above it so they keep that order.
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Sets stroke size and border colour but never calls setEnableBorder. The border flag
            // therefore keeps whatever value a new FontStyle starts with, unlike WARNING_MESSAGES,
            // which enables it explicitly.
            case ALERT_MESSEGING_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(170);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffed);
                fontStyle.setRoundJoint(false);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(0xfffafafa);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(1.0f);
                fontStyle.setShadowDx(0.0f);
                // The shadow offset is purely vertical here (dx 0, dy 6.6) with radius 1. Ids 73,
                // 74 and 75 reuse exactly these shadow values.
                fontStyle.setShadowDy(6.6f);
                fontStyle.setShadowColor(0xff101010);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xfff4bdac);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Matches id 0 except for size: 25 here, 35 for BIG_SCORE_FONT below.
            case SCORE_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(25);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(WHITE_PLAIN);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case BIG_SCORE_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(35);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(WHITE_PLAIN);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
    
            case WARNING_MESSAGES: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(90);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFFF00);
                // One of the few cases that turns the border on explicitly, pairing it with stroke
                // 2, BLACK_PLAINT and a gradient.
                fontStyle.setEnableBorder(true);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xffD8674A);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(BLACK_PLAINT);
    
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                // Besides id 75, this is the only case that writes a static field. The value is
                // read after port, so changing this case's size or port's arguments also changes
                // WARNING_FONT_SIZE.
                WARNING_FONT_SIZE = fontStyle.getFontSize() ;
                return fontStyle;
            }
    
            // Same size and style number as SELECT_SIDE below; only the font colour literal
            // differs.
            case SELECT_SIDE_GREEN: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF00FF00);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
    
            case SELECT_SIDE: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(WHITE_PLAIN);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
    
            case COLOR_ID_BLACK_FOR_SETTING_MATCH_MENU: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(BLACK_PLAINT);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_FOR_SETTING_MATCH_MENU: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(WHITE_PLAIN);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
    
            case MAIN_MENU_INFO: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                fontStyle.setFontStyle(0);
                // This literal is the same int as WHITE_PLAIN, so this style matches SCORE_FONT's
                // colour and style at size 18.
                fontStyle.setFontColor(0xffffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case TITLE_COLOR: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(42);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xdcffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
    
            case COLOR_ID_WHITE_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                // Style number 1 marks the _B ids in most cases, and 0 the _R and unsuffixed ones,
                // but several cases break that pattern. Read the setter rather than the name.
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_ALPHA_WHITE_28_B: {
                fontStyle = new FontStyle();
                // The name says 28, but this case sets size 40 and uses WHITE_ALPHA for the font
                // colour.
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(WHITE_ALPHA);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_YELLOW_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_Black_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(1);
                // Uses 0xCC000000 rather than BLACK_PLAINT, which is 0xff000000. Only the top byte
                // differs.
                fontStyle.setFontColor(0xCC000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case MAIN_MENU_TITLE: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(36);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case MAIN_MENU_STORE: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(26);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_Black_34: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(34);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_GREY_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                // The literal 0xFF515254 recurs in five other grey cases. Changing one leaves the
                // others as they are.
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_DULL_WHITE_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFFEFCFF);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_GREEN_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);

                // This rule is shared by ids 17, 19, 34, 38, 43 and 44. Size starts at 18 and is
                // replaced by 22 only when the directory equals lres ignoring case, so lres or
                // LRES gives 22 and any other directory keeps 18.
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }

                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF08FF3E);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_YELLOW_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFF3CC15);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_RED_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFDF2111);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_LOCKED_COUNTRY_NAME: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF131313);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_UN_LOCKED_COUNTRY_NAME: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_GRAY_BLUE_30: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(30);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF3A4270);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_CYAN_28: {
                fontStyle = new FontStyle();

                // Here lres gets the smaller size, the opposite direction from the 18-to-22 rule.
                // Any directory other than lres gives 28, and lres gives 26.
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setFontSize(28);
                } else {
                    fontStyle.setFontSize(26);
                }

                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF67AFE9);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_Grey_30: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(30);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Grey_34: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(34);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_72_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(72);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case WHITE_FONT_WITH_BORDER: {

                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);

                // The border is enabled only for xres, xhres or xlarges, compared ignoring case.
                // No setStrokeSize call is made, so stroke width stays at the FontStyle default
                // even when the border is on.
                if (Resources.getResDirectory().equalsIgnoreCase("xres") || Resources.getResDirectory().equalsIgnoreCase("xhres") || Resources.getResDirectory().equalsIgnoreCase("xlarges")) {
                    fontStyle.setEnableBorder(true);
                    fontStyle.setBorderColor(0xFF000000);

                }
                // The shadow is set on every directory with offset 2,2 and radius 3, but no
                // setShadowColor call, so its colour is the FontStyle default.
                fontStyle.setUseShadow(true);
                fontStyle.setShadowDx(2);
                fontStyle.setShadowDy(2);
                fontStyle.setShadowRadious(3);

                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFFFFFFF);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_24: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_Black_30_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(30);
                // Despite the _B suffix, this uses style number 0, so it matches id 14 apart from
                // size 30 versus 34.
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_28_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_24_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_WHITE_22_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_18_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_DULL_WHITE_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFFEFCFF);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_YELLOW_18_B: {
                fontStyle = new FontStyle();

                // This test runs the other way: 18 only for xres, xhres or xlarges, and 22 for
                // every other directory. So XRES gives 18 and lres gives 22.
                if (Resources.getResDirectory().equalsIgnoreCase("xres") || Resources.getResDirectory().equalsIgnoreCase("xhres") || Resources.getResDirectory().equalsIgnoreCase("xlarges")) {
                    fontStyle.setFontSize(18);
                } else {
                    fontStyle.setFontSize(22);
                }


                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_GREY_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_YELLOW_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xffdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_18_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                if(Resources.getResDirectory().equalsIgnoreCase("lres")){
                    fontStyle.setFontSize(22);
                }
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_60_B: {
                fontStyle = new FontStyle();
                // Sets 46 even though the name says 60.
                fontStyle.setFontSize(46);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);

                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_RED_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFDF2111);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_16_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(16);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_ORANGE_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(0);
                // The font colour literal equals ORANGE_LIGHT, and the style number is 0 despite
                // the _B suffix.
                fontStyle.setFontColor(0xFFFF6800);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_WHITE_48_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(48);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_LOADING: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xff06bfc6);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }

            case COLOR_ID_WHITE_80_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(80);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_GREY_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_GREY_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF515254);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            // Uses the same green literal as id 17 but has no lres check, so it stays at 22
            // everywhere.
            case COLOR_ID_GREEN_22_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(22);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF08FF3E);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_GREEN_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF27B521);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_YELLOW_36: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(36);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_YELLOW_40: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFF3CC15);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            // Shares font, gradient-end and border colours with COLOR_ID_YELLOW_DAILY_BONUS but is
            // size 36 with style number 1. Stroke is 1 and the border is enabled explicitly.
            case COLOR_ID_YELLOW_36_GRADIENT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(36);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFfbf5d2);
                fontStyle.setStrokeSize(1);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xffffdf07);
                fontStyle.setEnableBorder(true);
                fontStyle.setBorderColor(0xff820100);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_YELLOW_BRIGHT_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFAE146);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;

            }
            case COLOR_ID_WHITE_24_B_ALPHA: {
    
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                // This literal is the same int as WHITE_ALPHA, used with size 24 and style number
                // 1.
                fontStyle.setFontColor(0x80FFFFFF);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_32_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(32);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_36: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(36);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_YELLOW_16_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(16);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_26_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(26);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_26_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(26);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xff000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_26_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(26);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_Black_36_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(36);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xff000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_WHITE_20_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(20);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_YELLOW_18_R: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_YELLOW_20_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(20);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFdfb026);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_GREEN_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF27B521);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            // The dynamic ids all build white text with style number 0 despite their _B suffix;
            // they differ only in size.
            case COLOR_ID_DYNAMIC_28_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_DYNAMIC_24_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case YELLOW_RESTRICK_MESSAGE: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(45);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffff00);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_BLUE_18_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(18);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF71AEE5);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_DYNAMIC_20_B: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(20);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFffffff);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;


            }
            case COLOR_ID_YOU_LOST: {
 
                fontStyle = new FontStyle();
                fontStyle.setFontSize(100);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffF93B00);
                // For lres only size, style number and colour apply. Every other directory also
                // gets a stroke-2 border, a downward shadow (dx 0, dy 6, radius 2) and a gradient
                // that ends in the literal YOU_WIN uses as its font colour.
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(2);
                    fontStyle.setBorderColor(0xfffefafa);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(2.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(6.0f);
                    fontStyle.setShadowColor(0xff101010);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xfffd7c00);
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Same decoration as YOU_LOST apart from the border colour and gradient end. The
            // COLOR_ID_YOU_WIN_VS case repeats this one exactly except for font colour.
            case COLOR_ID_YOU_WIN: {

                fontStyle = new FontStyle();
                fontStyle.setFontSize(100);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xfffd7c00);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(2);
                    fontStyle.setBorderColor(0xfffefaf8);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(2.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(6.0f);
                    fontStyle.setShadowColor(0xff101010);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xfff9cd00);
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // A lighter variant of the win/lost decoration: stroke 1, shadow radius 1 with dy 2,
            // and no gradient. The non-lres branch is identical in ids 69 and 70, while id 71
            // changes only the border colour within it.
            case COLOR_ID_YOU_WIN_MESSAGE: {
 
                fontStyle = new FontStyle();
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xff56c4f7);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setBorderColor(0xff04150b);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(1.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(2.0f);
                    fontStyle.setShadowColor(0xff101010);
                }
                
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // No resolution check, so stroke 1, gradient and border apply on every resource
            // directory.
            case COLOR_ID_YELLOW_DAILY_BONUS:{

                fontStyle = new FontStyle();
                fontStyle.setFontSize(44);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffFBF5D2);
                fontStyle.setStrokeSize(1);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xffFFDF07);
                
                fontStyle.setEnableBorder(true);
                fontStyle.setBorderColor(0xff820100);

                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_GAME_BUTTON_24_B1: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFF999999);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_GAME_BUTTON_24_B2: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFCCCCCC);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Identical in every setting, including font colour, to the COLOR_ID_YOU_WIN_REWARD
            // case below. Ids 69 and 70 therefore yield equal but separate objects, and changing
            // one does not affect the other.
            case COLOR_ID_YOU_LOST_MESSAGE:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xfff23d06);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setBorderColor(0xff04150b);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(1.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(2.0f);
                    fontStyle.setShadowColor(0xff101010); 
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_YOU_WIN_REWARD:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xfff23d06);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setBorderColor(0xff04150b);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(1.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(2.0f);
                    fontStyle.setShadowColor(0xff101010);
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_YOU_WIN_REWARD_COIN:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(40);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xfffad314);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(1);
                    fontStyle.setBorderColor(0xff02050a);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(1.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(2.0f);
                    fontStyle.setShadowColor(0xff101010);
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Matches ALERT_MESSEGING_FONT except for the gradient end colour. Like that case, it
            // sets stroke and border colour without calling setEnableBorder.
            case NORMAL_MESSEGING_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(170);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffed);
                fontStyle.setRoundJoint(false);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(0xffFAFAFA);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(1.0f);
                fontStyle.setShadowDx(0.0f);
                fontStyle.setShadowDy(6.6f);
                fontStyle.setShadowColor(0xff101010);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xffACDFF4);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // ALERT_MESSEGING_FONT again, at size 90 instead of 170.
            case ALERT_WARNING_MESSAGES_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(90);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffed);
                fontStyle.setRoundJoint(false);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(0xffFAFAFA);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(1.0f);
                fontStyle.setShadowDx(0.0f);
                fontStyle.setShadowDy(6.6f);
                fontStyle.setShadowColor(0xff101010);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xfff4bdac);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Same as ALERT_WARNING_MESSAGES_FONT except for the gradient end colour, which
            // matches NORMAL_MESSEGING_FONT's.
            case NORMAL_WARNING_MESSAGES_FONT: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(90);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xffffffed);
                fontStyle.setRoundJoint(false);
                fontStyle.setStrokeSize(2);
                fontStyle.setBorderColor(0xffFAFAFA);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(1.0f);
                fontStyle.setShadowDx(0.0f);
                fontStyle.setShadowDy(6.6f);
                fontStyle.setShadowColor(0xff101010);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xffACDFF4);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
    	
                // Runs while the constructor builds slot 75, so the field is correct only once
                // getInst has been called at least once.
                NORMAL_FONT_SIZE = fontStyle.getFontSize() ;
                return fontStyle;
            }
            
            case COLOR_ID_Black_22_R:{
                fontStyle = new FontStyle();

                // The lres branch is larger here, 26 against 22, the same direction as the
                // 18-to-22 rule but the reverse of COLOR_ID_CYAN_28.
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setFontSize(22);
                } else {
                    fontStyle.setFontSize(26);
                }

                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFF000000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            // Every setting matches COLOR_ID_YOU_WIN, including the lres branch; only the font
            // colour literal differs.
            case COLOR_ID_YOU_WIN_VS: {
                fontStyle = new FontStyle();
                fontStyle.setFontSize(100);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFF1111);
                if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
                    fontStyle.setRoundJoint(false);
                    fontStyle.setEnableBorder(true);
                    fontStyle.setStrokeSize(2);
                    fontStyle.setBorderColor(0xfffefaf8);
                    fontStyle.setUseShadow(true);
                    fontStyle.setShadowRadious(2.0f);
                    fontStyle.setShadowDx(0.0f);
                    fontStyle.setShadowDy(6.0f);
                    fontStyle.setShadowColor(0xff101010);
                    fontStyle.setUseGradient(true);
                    fontStyle.setGradientEndColor(0xfff9cd00);
                }
                
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }

            case COLOR_ID_VS:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(67);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFD802);
                // Stroke size and border colour are set, yet the border is explicitly disabled.
                // COLOR_ID_WHITE_MAX below repeats every setting here at size 250 instead of 67.
                fontStyle.setEnableBorder(false);
                fontStyle.setStrokeSize(3);
                fontStyle.setBorderColor(0xFFE9F1F3);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(4f);
                fontStyle.setShadowDx(1f);
                fontStyle.setShadowDy(6);
                fontStyle.setShadowColor(0xFF000000);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xFFA320E1);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_MAX:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(250);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFD802);
                fontStyle.setEnableBorder(false);
                fontStyle.setStrokeSize(3);
                fontStyle.setBorderColor(0xFFE9F1F3);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(4f);
                fontStyle.setShadowDx(1f);
                fontStyle.setShadowDy(6);
                fontStyle.setShadowColor(0xFF000000);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xFFA320E1);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_WHITE_MIN:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(90);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFFD802);
                // Unlike the two previous cases, this enables the border and uses a different
                // gradient end colour, at size 90.
                fontStyle.setEnableBorder(true);
                fontStyle.setStrokeSize(3);
                fontStyle.setBorderColor(0xFFE9F1F3);
                fontStyle.setUseShadow(true);
                fontStyle.setShadowRadious(4f);
                fontStyle.setShadowDx(1f);
                fontStyle.setShadowDy(6);
                fontStyle.setShadowColor(0xFF000000);
                fontStyle.setUseGradient(true);
                fontStyle.setGradientEndColor(0xFFF42F29);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_RED_48_B:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(48);
                // The red ids 92, 57, 55 and 101 use style number 0 despite the _B suffix; only
                // sizes 48, 30, 24 and 32 vary.
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFff0000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }

            case COLOR_ID_RED_30_B:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(30);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFF0000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }

            case COLOR_ID_RED_24_B :{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(24);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFF0000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_RED_31_B:{
                fontStyle = new FontStyle();
                // Sets 32 even though the name says 31.
                fontStyle.setFontSize(32);
                fontStyle.setFontStyle(0);
                fontStyle.setFontColor(0xFFFF0000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
            case COLOR_ID_RED_28_B:{
                fontStyle = new FontStyle();
                fontStyle.setFontSize(28);
                // Style number 1 here, unlike the four red cases just above.
                fontStyle.setFontStyle(1);
                fontStyle.setFontColor(0xFFff0000);
                fontStyle.port(800, Constants.SCREEN_HEIGHT);
                return fontStyle;
            }
        }

        // Reached only for an id outside 0 to 101, which the constructor never passes. The object
        // has no setters applied and skips port, and since nothing stores it, each such call
        // returns a new default FontStyle.
        return new FontStyle();

    }

}
