/*
 * Holds the plain settings of one text style. FontStyleGenerator fills it through the setters and
 * GFont reads it on every draw, so a change made later shows in the next draw. port converts the
 * sizes in place from design pixels to the real screen, which changes the object for every holder
 * of it.
 */
package com.garlevel.fontstyle;

/**
 * One text style: size, typeface style, colour, and the optional border (a stroke drawn behind
 * the text), shadow and vertical gradient. FontStyleGenerator builds one per style id and GFont
 * draws with it. Sizes are given for an 800 px high screen and scaled by port.
 */
public class FontStyle {

    private int fontSize;
    /** 0 plain, 1 bold. */
    private int fontStyle;
    private int fontColor = 0xFF000000;

    /** Off unless a style turns it on; a style may set stroke and border colour and leave it off. */
    private boolean enableBorder;
    /**
     * Border thickness in px; GFont strokes twice this width because the stroke straddles the
     * glyph outline.
     */
    private int strokeSize = 2;
    private int borderColor = 0xFF000000;
    private boolean roundJoint;

    private boolean useShadow;
    /**
     * Blur radius of the shadow; GFont raises it to at least 0.1 because Android drops a shadow
     * layer of radius 0.
     */
    private float shadowRadious = 1;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor = 0xFF000000;

    private boolean useGradient;
    /**
     * Colour at the bottom of the line box; the gradient starts from fontColor at the top.
     */
    private int gradientEndColor;

    /**
     * Scales the sizes from the master screen height to the real one, for example size 30 with
     * 800 and 1200 becomes 45. Called once, after all setters.
     */
    public void port(int masterHeight, int screenHeight) {
        // Integer division truncates: size 25 going from 800 to 600 gives 18, not 18.75. A
        // masterHeight of 0 throws ArithmeticException.
        fontSize = fontSize * screenHeight / masterHeight;
        if (strokeSize > 0) {
            // A positive stroke never scales down to 0: size 1 going from 800 to 480 computes 0
            // and is raised to 1, so a thin border stays visible on small screens.
            strokeSize = Math.max(1, strokeSize * screenHeight / masterHeight);
        }
        // The shadow values stay floats and are scaled without rounding.
        float f = (float) screenHeight / masterHeight;
        shadowRadious *= f;
        shadowDx *= f;
        shadowDy *= f;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public boolean isEnableBorder() {
        return enableBorder;
    }

    public void setEnableBorder(boolean enableBorder) {
        this.enableBorder = enableBorder;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public boolean isRoundJoint() {
        return roundJoint;
    }

    public void setRoundJoint(boolean roundJoint) {
        this.roundJoint = roundJoint;
    }

    public boolean isUseShadow() {
        return useShadow;
    }

    public void setUseShadow(boolean useShadow) {
        this.useShadow = useShadow;
    }

    public float getShadowRadious() {
        return shadowRadious;
    }

    public void setShadowRadious(float shadowRadious) {
        this.shadowRadious = shadowRadious;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public boolean isUseGradient() {
        return useGradient;
    }

    public void setUseGradient(boolean useGradient) {
        this.useGradient = useGradient;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }
}
