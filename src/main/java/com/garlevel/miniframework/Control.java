/*
 * Holds the state that the layout pass fills in through givenWidth/givenHeight, measure and
 * setLocation, and that paintControl reads when drawing. Subclasses supply paint and the natural
 * sizes. paintControl wraps paint between background and border inside one canvas save/restore,
 * applying both animations and any clipping first. Selection colours come from isHighlighted,
 * which walks up the parent chain, so a highlighted container paints its whole subtree with
 * selection colours. The setters only store values, which take effect at the next measure or
 * paint.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Base of every element of a menu: geometry (x, y inside the parent's content, in screen px),
 * sizing rules, look (background, border, selection colours), visibility, selection, the start
 * and end animations, and the pointer hooks that the root container calls.
 *
 * <p>Size per axis, worked out by Util.reallignContainer: size setting 2 with a size set by
 * setWidth/setHeight (or the menu file) = that size; else a weight of 1..100 = that percent of the
 * parent; weight -1 = collapsed to 0; else the natural size (text extent, preferred size of a
 * custom control, children of a container). The additional width/height is added to all but a
 * collapsed size.
 */
public abstract class Control {

    /** Background shapes (bgType): plain, rounded (2, 3), rounded at the bottom (7) or top (8). */
    private static final int BG_ROUNDED = 2;
    private static final int BG_ROUNDED_PANEL = 3;
    private static final int BG_ROUNDED_BOTTOM = 7;
    private static final int BG_ROUNDED_TOP = 8;

    /**
     * Stays -1 until the loader or the id constructor sets it; MenuLoader also uses -1 for
     * controls the game never looks up.
     */
    private int id = -1;
    private Container parent;
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * A weight counts only with size setting 0. Weight -1 collapses the axis unless the setting is
     * 2. Any setting other than 0 or 2 falls back to the natural size.
     */
    private int widthWeight;
    private int heightWeight;
    private int sizeSettingX;
    private int sizeSettingY;
    /**
     * -1 means no fixed size has been set; givenSize uses it only when it is 0 or more and the
     * setting is 2.
     */
    private int fixedWidth = -1;
    private int fixedHeight = -1;
    /**
     * Added after the base size is found, to fixed, weighted and natural sizes alike, but dropped
     * on a collapsed axis.
     */
    private int additionalWidth;
    private int additionalHeight;
    private int topInBound;
    private boolean skipParentWrapSizeCalc;

    private boolean visible = true;
    private boolean selectable;
    private boolean selected;
    private boolean clipData;

    private int bgColor;
    private int selectionBgColor;
    private int borderColor;
    private int selectionBorderColor;
    private int bgType;
    private int[] bgGradientColors;
    /**
     * At 0 or below paintBorder draws nothing; the stroke is centred half a thickness inside the
     * edge.
     */
    private int borderThickness = 1;
    private Bitmap bgImage;
    private Bitmap selectionBgImage;

    /**
     * One instance each for the control's lifetime; the loader and the game configure them in
     * place through the getters.
     */
    private final ControlAnimation startAnimation = new ControlAnimation(false);
    private final ControlAnimation endAnimation = new ControlAnimation(true);
    /**
     * Holds the extra offset that the loader reads from the x y fields of a menu line.
     */
    private final RelativeLocation relativeLocation = new RelativeLocation();

    public Control() {
    }

    protected Control(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    void setId(int id) {
        this.id = id;
    }

    public Container getParent() {
        return parent;
    }

    void setParent(Container parent) {
        this.parent = parent;
    }

    /** Position inside the parent's content (before the parent's scrolling). */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Sets the size now; it is kept by later layouts when the size setting of the axis is 2. */
    public void setWidth(int width) {
        this.width = width;
        // givenSize reads fixedWidth only when sizeSettingX is 2, so under any other setting the
        // next measure replaces the width written above.
        this.fixedWidth = width;
    }

    public void setHeight(int height) {
        this.height = height;
        this.fixedHeight = height;
    }

    public void setWidthWeight(int widthWeight) {
        this.widthWeight = widthWeight;
    }

    public void setHeightWeight(int heightWeight) {
        this.heightWeight = heightWeight;
    }

    public int getHeightWeight() {
        return heightWeight;
    }

    public void setSizeSettingX(int sizeSettingX) {
        this.sizeSettingX = sizeSettingX;
    }

    public void setSizeSettingY(int sizeSettingY) {
        this.sizeSettingY = sizeSettingY;
    }

    public void setAdditionalWidth(int additionalWidth) {
        this.additionalWidth = additionalWidth;
    }

    public void setAdditionalHeight(int additionalHeight) {
        this.additionalHeight = additionalHeight;
    }

    public void setTopInBound(int topInBound) {
        this.topInBound = topInBound;
    }

    protected int getTopInBound() {
        return topInBound;
    }

    /** A skipped control adds nothing to its parent's size and takes no room in its flow. */
    public void setSkipParentWrapSizeCalc(boolean skipParentWrapSizeCalc) {
        this.skipParentWrapSizeCalc = skipParentWrapSizeCalc;
    }

    boolean isSkipParentWrapSizeCalc() {
        return skipParentWrapSizeCalc;
    }

    /** An invisible control is neither painted nor hit, but keeps its place in the layout. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    boolean isVisible() {
        return visible;
    }

    /** Only selectable controls take a press, show the selection look and send event 4. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Selected, or inside a selected control: painted with the selection colours. */
    protected boolean isHighlighted() {
        // Recurses up to the root, so a pressed row container makes every descendant paint with
        // its selection colours.
        return selected || (parent != null && parent.isHighlighted());
    }

    public void setClipData(boolean clipData) {
        this.clipData = clipData;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setSelectionBgColor(int selectionBgColor) {
        this.selectionBgColor = selectionBgColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setSelectionBorderColor(int selectionBorderColor) {
        this.selectionBorderColor = selectionBorderColor;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    /** Top-to-bottom gradient painted instead of the background colour. */
    public void setBgGradientColors(int[] bgGradientColors) {
        this.bgGradientColors = bgGradientColors;
    }

    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
    }

    /** Background images, stretched over the control; the second shows while selected. */
    protected void setBgImages(Bitmap bgImage, Bitmap selectionBgImage) {
        this.bgImage = bgImage;
        this.selectionBgImage = selectionBgImage;
    }

    protected Bitmap getBgImage() {
        return bgImage;
    }

    public ControlAnimation getStartAnimation() {
        return startAnimation;
    }

    public ControlAnimation getEndAnimation() {
        return endAnimation;
    }

    public RelativeLocation getRelativeLocation() {
        return relativeLocation;
    }

    /** Sizes set by setWidth/setHeight apply at once, so there is nothing left to apply. */
    public void port() {
    }

    /** Paints the content with the canvas at the control's top-left. */
    public abstract void paint(Canvas c, Paint p);

    /** Press on this control; x, y in the parent's content coordinates. */
    public void onpointerPressed(int x, int y) {
    }

    public void onPointerDragged(int x, int y) {
    }

    public void onpointerRealease(int x, int y) {
    }

    /** Natural width, used when no weight or fixed size applies. */
    protected int getNaturalWidth(int availableWidth) {
        return 0;
    }

    /** Natural height for the given width. */
    protected int getNaturalHeight(int width) {
        return 0;
    }

    // ----- layout -----

    private static int givenSize(int setting, int weight, int fixed, int available) {
        // Collapse is checked first, so -1 wins over a weight but not over setting 2: weight -1
        // with setting 0 gives 0, while with setting 2 and fixed 75 it gives 75.
        if (weight == -1 && setting != 2) {
            return 0;
        }
        if (setting == 2 && fixed >= 0) {
            return fixed;
        }
        // Example: weight 40 with 1280 available gives 1280*40/100 = 512; the integer division
        // rounds down.
        if (setting == 0 && weight > 0) {
            return available * weight / 100;
        }
        // -1 tells measure to ask the subclass for its natural size; this includes setting 2 with
        // no fixed size set.
        return -1;
    }

    /** The width that weight or fixed size give, or -1 where the natural width applies. */
    int givenWidth(int available) {
        return givenSize(sizeSettingX, widthWeight, fixedWidth, available);
    }

    int givenHeight(int available) {
        return givenSize(sizeSettingY, heightWeight, fixedHeight, available);
    }

    void setMeasuredWidth(int base) {
        // Example: base 512 with additionalWidth 10 gives 522; a collapsed axis stays 0 whatever
        // the additional width.
        width = (widthWeight == -1 && sizeSettingX != 2) ? 0 : base + additionalWidth;
    }

    void setMeasuredHeight(int base) {
        height = (heightWeight == -1 && sizeSettingY != 2) ? 0 : base + additionalHeight;
    }

    /** Works out the size inside a parent of the given size. */
    void measure(int availableWidth, int availableHeight) {
        // Width is settled first because the natural height is asked for the final width,
        // additional width included, so a subclass can fit its height to the width it actually
        // got.
        int w = givenWidth(availableWidth);
        setMeasuredWidth(w >= 0 ? w : getNaturalWidth(availableWidth));
        int h = givenHeight(availableHeight);
        setMeasuredHeight(h >= 0 ? h : getNaturalHeight(width));
    }

    /** Restarts the start animation and hides the end animation (after a relayout). */
    void restartAnimations() {
        // The start clock restarts at the next paint. The end animation is switched off, so a
        // control does not keep its exit pose after a relayout.
        startAnimation.reset();
        endAnimation.deactivate();
    }

    // ----- painting -----

    /** Paints animation, background, content and border; the canvas is at the top-left. */
    void paintControl(Canvas c, Paint p) {
        // save/restore keeps the animation transform and clip from leaking into siblings painted
        // afterwards on the same canvas.
        c.save();
        Control root = Util.getRoot(this);
        // When Util.getRoot gives null, the control's own size serves as the screen size for the
        // slide animations.
        if (root == null) {
            root = this;
        }
        int ax = Util.getActualX(this);
        int ay = Util.getActualY(this);
        // Both animations transform the canvas before the clip, so the clip moves and scales with
        // the control; an inactive animation leaves the canvas as it is.
        startAnimation.apply(c, width, height, ax, ay, root.getWidth(), root.getHeight());
        endAnimation.apply(c, width, height, ax, ay, root.getWidth(), root.getHeight());
        if (clipData) {
            c.clipRect(0, 0, width, height);
        }
        // Background goes under the content and the border is drawn last, so content never covers
        // it.
        paintBackground(c, p);
        paint(c, p);
        paintBorder(c, p);
        c.restore();
    }

    /**
     * Builds the outline for bgType; inset pulls the rectangle in so that a stroke centred on the
     * path stays inside the bounds.
     */
    private Path shape(float inset) {
        Path path = new Path();
        RectF r = new RectF(inset, inset, width - inset, height - inset);
        // Corner radius is a sixth of the shorter side, e.g. 300x75 gives 75/6 = 12.5 px.
        float rad = Math.min(width, height) / 6f;
        float[] radii;
        switch (bgType) {
            case BG_ROUNDED:
            case BG_ROUNDED_PANEL:
                // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. So
                // the bottom-rounded case zeroes the first two corners, and the default all-zero
                // array gives a plain rectangle.
                radii = new float[] { rad, rad, rad, rad, rad, rad, rad, rad };
                break;
            case BG_ROUNDED_BOTTOM:
                radii = new float[] { 0, 0, 0, 0, rad, rad, rad, rad };
                break;
            case BG_ROUNDED_TOP:
                radii = new float[] { rad, rad, rad, rad, 0, 0, 0, 0 };
                break;
            default:
                radii = new float[8];
                break;
        }
        path.addRoundRect(r, radii, Path.Direction.CW);
        return path;
    }

    private void paintBackground(Canvas c, Paint p) {
        boolean highlighted = isHighlighted();
        int color = highlighted ? selectionBgColor : bgColor;
        int oldColor = p.getColor();
        Paint.Style oldStyle = p.getStyle();
        // Alpha is the top byte: 0xCC000000 >>> 24 is 0xCC, so it fills. A colour with alpha 0
        // paints no fill unless a gradient is set.
        if (bgGradientColors != null || (color >>> 24) != 0) {
            p.setStyle(Paint.Style.FILL);
            if (bgGradientColors != null) {
                // The gradient takes precedence over the colour and runs from y 0 to the height;
                // null positions spread the colours evenly.
                p.setShader(new LinearGradient(0, 0, 0, height, bgGradientColors, null, Shader.TileMode.CLAMP));
            } else {
                p.setColor(color);
            }
            c.drawPath(shape(0), p);
            // Clears the shader so the shared Paint does not carry it into the image, content or
            // border.
            p.setShader(null);
        }
        Bitmap image = highlighted && selectionBgImage != null ? selectionBgImage : bgImage;
        if (image != null) {
            // A null source rectangle takes the whole bitmap, stretched to the control's size;
            // bgImage is used while selected when there is no selection image.
            c.drawBitmap(image, null, new Rect(0, 0, width, height), p);
        }
        // Restoring colour and style hands paint() the Paint as the caller left it.
        p.setColor(oldColor);
        p.setStyle(oldStyle);
    }

    private void paintBorder(Canvas c, Paint p) {
        int color = isHighlighted() ? selectionBorderColor : borderColor;
        // Nothing is drawn at thickness 0 or with a transparent colour, and the Paint is then left
        // untouched.
        if (borderThickness <= 0 || (color >>> 24) == 0) {
            return;
        }
        int oldColor = p.getColor();
        Paint.Style oldStyle = p.getStyle();
        float oldWidth = p.getStrokeWidth();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(borderThickness);
        p.setColor(color);
        // Inset by half the thickness: a 4 px border strokes a path 2 px inside, so its outer edge
        // meets the bounds.
        c.drawPath(shape(borderThickness / 2f), p);
        p.setColor(oldColor);
        p.setStyle(oldStyle);
        p.setStrokeWidth(oldWidth);
    }
}
