/*
 * Holds one shared set of Android Paint objects used to tint, dim, gray out and glow-highlight
 * game graphics. Callers get the instance through getInstance and must call createTintingObjects
 * before the glow methods or most getters, which otherwise meet null paints. The three
 * glow-drawing methods share glowBlinkCounter to pulse alpha through colorAlpha once per call. The
 * two getPaitTint methods share counterPaintAlfa to animate a color filter on one reused paint.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class Tinter {
	private static Tinter instance = null;
	/**
	 * Alpha steps for the glow pulse: 17 values rising from 100 to 255 and falling back, so
	 * stepping the index once per frame makes the glow brighten then fade.
	 */
	public static   int[] colorAlpha= {100, 120, 140, 160,180,200,220,240, 255, 240,   220, 200, 180, 160, 140, 120, 100};
	
	public static Tinter getInstance(){
		if(instance==null)
			instance = new Tinter();
		return instance;
	}
	
	Paint hdPaint =null;

	/**
	 * Builds the paints the getters and glow methods hand out; calling it again replaces them, so
	 * callers holding an earlier Paint keep the previous object.
	 */
	public void createTintingObjects() {
		hdPaint = new Paint();
		hdPaint.setAntiAlias(true);
		hdPaint.setFilterBitmap(true);
		hdPaint.setDither(true);
		
		normalPaint = new Paint();
		normalPaint.setAntiAlias(true);
		normalPaint.setFilterBitmap(true);
		normalPaint.setDither(true);
		
		paintLowerAlpha = new Paint();
		paintLowerAlpha.setAntiAlias(true);
		paintLowerAlpha.setFilterBitmap(true);
		paintLowerAlpha.setDither(true);
		
		paintStandardAlpha = new Paint();
		paintStandardAlpha.setColor(0x75000000);
		
		paintRedTint = new Paint(0x163E0000);
		// LightingColorFilter multiplies each RGB channel by the first color's channel over 255
		// and adds the second, so green and blue drop to zero while red is scaled down and then
		// raised by a fixed amount.
		ColorFilter filter = new LightingColorFilter(0x163E0000, 0x3E0000);
		paintRedTint.setColorFilter(filter);
		
		paintGreenTint = new Paint(0xFF14B714);
		filter = new LightingColorFilter(0xFF14B714, 0x000001);
		paintGreenTint.setColorFilter(filter);
		
		paintGreyTint = new Paint(0xFF423C3C);
		filter = new LightingColorFilter(0xFF423C3C, 0x000001); 
		paintGreyTint.setColorFilter(filter);
		
		paintGrayImageTint = new Paint(); 
        grayColorMatrixColorFilter = new ColorMatrixColorFilter(getGrayColorFilter());
        paintGrayImageTint.setColorFilter(grayColorMatrixColorFilter);
        
        
		paintWithYellowGlowTint = new Paint();
		paintWithYellowGlowTint.setColor(Color.YELLOW);
		// An OUTER blur draws nothing inside the shape and only a soft halo outside it, so just
		// the glow around the drawn silhouette shows.
		paintWithYellowGlowTint.setMaskFilter(new BlurMaskFilter(25,
				BlurMaskFilter.Blur.OUTER));
		
		paintWithRedGlowTint = new Paint();
		paintWithRedGlowTint.setColor(Color.RED);
		paintWithRedGlowTint.setMaskFilter(new BlurMaskFilter(25,
				 BlurMaskFilter.Blur.OUTER));
	}
 
	
	
	
	Paint normalPaint = null;
	private ColorMatrixColorFilter grayColorMatrixColorFilter;
	
	
	private int glowBlinkCounter = 0;
	private Paint paintWithYellowGlowTint;
	private Paint paintLowerAlpha;

	public void resetPaintYellowGlow(){
		glowBlinkCounter = 0;
	}
	/**
	 * Draws the frame's alpha mask in yellow with the outer blur, giving a glow around the
	 * sprite's shape; alpha follows colorAlpha and advances one step per call, wrapping back to
	 * index 0 after the 17th.
	 */
	public void PaintYellowGlow(Canvas g, int frame, int x, int y, int width,
			int height, int anchor, GTantra gtantra) {
		paintWithYellowGlowTint.setAlpha(colorAlpha[glowBlinkCounter]);
		GraphicsUtil.drawBitmap(g,
				gtantra.getModuleImage(frame).extractAlpha(), x,
				y, anchor, paintWithYellowGlowTint);
		glowBlinkCounter++;
		if (glowBlinkCounter >= colorAlpha.length) {
			glowBlinkCounter = 0;
		}
	}
	private Paint paintWithRedGlowTint;
	
	
	
	
	
	
	private Paint paintGrayImageTint;
	
	private static Path path = new Path();
	
	
	/**
	 * Same pulse as PaintYellowGlow but red and for a bitmap given directly; it advances the same
	 * counter, so drawing both in one frame moves the pulse two steps.
	 */
	public void PaintRedToFrameGlow(Canvas g, Bitmap image, int x, int y, int anchor) {
		paintWithRedGlowTint.setAlpha(colorAlpha[glowBlinkCounter]);
		GraphicsUtil.drawBitmap(g,
				image.extractAlpha(), x,
				y, anchor, paintWithRedGlowTint);
		glowBlinkCounter++;
		if (glowBlinkCounter >= colorAlpha.length) {
			glowBlinkCounter = 0;
		}
	}
	/**
	 * Draws a blurred red rounded rectangle while clipping away an inner rectangle, leaving only a
	 * glowing rim. With x=10, y=10, width=100, height=50 and a scaled thickness of 2, the clip
	 * hole is (12,12)-(106,56) and the corner radius is width>>4 = 6.
	 */
	public void PaintRedGlow(Canvas g, int x, int y, int width,
			int height, int anchor) {
		paintWithRedGlowTint.setAlpha(colorAlpha[glowBlinkCounter]);
		path.reset();
		int thickness = com.garlevel.miniframework.Util.getScaleValue(2, Constants.yScale);
		path.addRect(x + thickness, y+thickness, width - 2*thickness + x, height - 2*thickness + y, Path.Direction.CCW);
  
		g.save();
		// DIFFERENCE removes the inner rectangle from the clip, so the rounded rectangle lands
		// only on the border band; save and restore keep this clip from affecting later drawing.
		g.clipPath(path, Region.Op.DIFFERENCE);
		
		thickness = com.garlevel.miniframework.Util.getScaleValue(1, Constants.yScale);
		g.drawRoundRect(new RectF(x + thickness, y+thickness, width - 2*thickness + x, height - 2*thickness + y),
				width >> 4, width >> 4, paintWithRedGlowTint);
		g.restore();
		glowBlinkCounter++;
		if (glowBlinkCounter >= colorAlpha.length) {
			glowBlinkCounter = 0;
		}
	}
	
	public Tinter() {
	}
	public Paint getHdPaint() {
		return hdPaint;
	}
	public Paint getNormalPaint() {
		return normalPaint;
	}
	public Paint getPaintGrayImageTint() {
		return paintGrayImageTint;
	}

	/**
	 * Fills the whole screen with black at the given alpha; setAlpha must follow setColor because
	 * setColor replaces alpha with black's 255. Only alpha is put back afterwards, so p stays
	 * black.
	 */
	public void paintAplha(Canvas g, int aplhaVal, Paint p) {
		int backup = p.getAlpha();
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);
	}
	
	/**
	 * Alpha for the fill comes from the color argument itself; the paint's prior alpha is restored
	 * afterwards but its color stays changed.
	 */
	public void paintAplhaWithColor(Canvas g, int color,  Paint p) {
		int backup = p.getAlpha();
		p.setColor(color);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);

	}
	
	public void paintAplha(Canvas g, int aplhaVal, Paint p, int x, int y, int width, int height) {
		int backup = p.getAlpha();
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);
		GraphicsUtil.fillRect(x, y, width, height, g, p);
		p.setAlpha(backup);
	}
	
	/**
	 * Corner radius is an eighth of width or height, e.g. width 160 gives 20. Draws the
	 * translucent fill, then an opaque black outline on the same shape; p is left in STROKE style
	 * with antialiasing on.
	 */
	public void paintRoundAplha(Canvas g, int aplhaVal, Paint p, int x, int y, int width, int height,boolean usewidth) {
		int backup = p.getAlpha();
		int round=0 ;
		if(usewidth){
			round=width>>3;
		}else{
			round=height>>3;
		}
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);
		p.setStyle(Paint.Style.FILL);
		p.setAntiAlias(true);
		g.drawRoundRect(new RectF(x, y, x+width, y+height),round,round, p);
		
		p.setStyle(Paint.Style.STROKE);
		p.setAlpha(0xff);
		g.drawRoundRect(new RectF(x, y, x+width, y+height),round,round, p);
		p.setAlpha(backup);
	}
	
	/**
	 * Returns a fresh paint each call: a translucent blue 3px round-capped stroke copied from a
	 * base paint, then softened by a radius-4 NORMAL blur.
	 */
	public Paint getPaintBlurObject() {
        final float    outerStroke = 3.0f;
        Paint    _paintSimple;
        Paint             _paintBlur;
        
        

        // -- build up paints to draw with
        _paintSimple = new Paint();
        _paintSimple.setAntiAlias(true);
        _paintSimple.setDither(true);
        _paintSimple.setColor(Color.argb(100, 51, 153, 255));
        _paintSimple.setStrokeWidth(3.0f);
        _paintSimple.setStyle(Paint.Style.STROKE);
        _paintSimple.setStrokeJoin(Paint.Join.ROUND);
        _paintSimple.setStrokeCap(Paint.Cap.ROUND);

       

        _paintBlur = new Paint();
        _paintBlur.set(_paintSimple);
        _paintBlur.setColor(Color.argb(100, 51, 153, 255));
        _paintBlur.setStrokeWidth(outerStroke);
        _paintBlur.setMaskFilter(new  BlurMaskFilter(4,
                        BlurMaskFilter.Blur.NORMAL));
        return _paintBlur;
	}
	
	private Paint paintTintGlow = new Paint();
	private Paint paintNormal = new Paint();
	
	/**
	 * State for getPaitTintGlow and getPaitWhiteTintGlow1; counterPaintAlfa is shared by both, so
	 * mixing calls changes each one's sequence.
	 */
	private boolean direction = false;
	private float counterIncrimental = 0.3f;
	private  int counterPaintAlfa = 40;
	  
	   
	/**
	 * ChangeColorBrightness on white keeps every channel at 255 for any counter of 0 or more and
	 * zeroes them at -1, so the add color stays white while the counter falls from 40 to -1, one
	 * step per call. After that it alternates, since (int)(-1 + 0.3) is 0 and floor(0 - 0.3) is
	 * -1.
	 */
	public Paint getPaitTintGlow() {
		int color = ChangeColorBrightness(0xFFFFFF, counterPaintAlfa);
			paintTintGlow.setColorFilter(new LightingColorFilter(0xFFFFFFFF, color));
   
			if (direction == true) {
				// The counter is an int, so each fractional step lands on a whole number, for example
				// 40 - 0.3 = 39.7 becomes 39.
				counterPaintAlfa = (int) (counterPaintAlfa + counterIncrimental);
				if (counterPaintAlfa >= 0) {
					direction = false;
				}
			} else {
				counterPaintAlfa = (int) Math.floor(counterPaintAlfa - counterIncrimental);
				if (counterPaintAlfa < -0.8f) { 
					direction = true;
				}
			}
    
         return paintTintGlow;
	}
	
	public Paint getPaitWhiteTintGlow1() {
		

		// Steps the counter down by 5 and wraps below -40 back to 40, changing the filter only at
		// multiples of 10. If getPaitTintGlow left the counter off a multiple of 5, e.g. 39, no
		// branch matches until the wrap resets it to 40.
		if (counterPaintAlfa == 40 || counterPaintAlfa == -40) {
			paintTintGlow.setColorFilter(new LightingColorFilter(0x05FFFFFF,
					0x606060));
		} else if (counterPaintAlfa == 30 || counterPaintAlfa == -30) {
			paintTintGlow.setColorFilter(new LightingColorFilter(0x08FFFFFF,
					0x505050));

		} else if (counterPaintAlfa == 20 || counterPaintAlfa == -20) {
			paintTintGlow.setColorFilter(new LightingColorFilter(0x10FFFFFF,
					0x404040));
		} else if (counterPaintAlfa == 10 || counterPaintAlfa == -10) {
			paintTintGlow.setColorFilter(new LightingColorFilter(0x11FFFFFF,
					0x303030));
		} else if (counterPaintAlfa == 0) {
			paintTintGlow.setColorFilter(new LightingColorFilter(0xFFFFFF,0x000000));

		}
		counterPaintAlfa -= 5;

		if (counterPaintAlfa < -40)
			counterPaintAlfa = 40;

		return paintTintGlow;
	}
	
	

	public Paint getPaintNormal() {
	    return paintNormal;
	}
	
    private Paint paintRedTint;
    
    public Paint getPaintRedTint() {
        return paintRedTint;
    }
    private Paint paintGreenTint;

    public Paint getPaintGreenTint() {
        return paintGreenTint;
    }
    
    private Paint paintGreyTint;

    public Paint getPaintGreyTint() {
        return paintGreyTint;
    }
    
    private Paint paintStandardAlpha;  

    public Paint getPaintStandardAlpha() {
        return paintStandardAlpha;
    }

	public Paint getPaintLowerAlpha() {
		return paintLowerAlpha;
	}
	

    /**
     * Saturation 0 turns every color to gray; the brightness step with 0 returns early and adds
     * nothing.
     */
    public static ColorMatrix getGrayColorFilter() {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.0f);
            adjustBrightness(cm, (float) 0.0);
            return cm;
    }

    public static void adjustBrightness(ColorMatrix cm, float value)
    {
            // Clamps to ±100 (150 becomes 100), then adds the value to each RGB channel through
            // the matrix's offset column; postConcat applies it after any transform already in cm.
            value = cleanValue(value, 100);
            if (value == 0)
            {
                    return;
            }

            float[] mat = new float[] 
            {
                            1, 0, 0, 0, value, 
                            0, 1, 0, 0, value, 
                            0, 0, 1, 0, value, 
                            0, 0, 0, 1, 0, 
                            0, 0, 0, 0, 1
            };
            cm.postConcat(new ColorMatrix(mat));
    }

    protected static float cleanValue(float p_val, float p_limit)
    {
            return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    /**
     * Negative factors scale each channel by 1 + factor to darken; zero or positive factors move
     * it toward 255 by that fraction, e.g. 128 at 0.5 gives 127*0.5 + 128 = 191. Factors above 1
     * can go past 255, and the masks then keep only the low 8 bits of each channel. Alpha is
     * always set to 102.
     */
    public static int ChangeColorBrightness(int color, float correctionFactor) {
        float red = (color >> 16) & 0xFF;
        float green = (color >> 8) & 0xFF;
        float blue = color & 0xFF;
        if (correctionFactor < 0) {
            correctionFactor = 1 + correctionFactor; // this will 'darken'
            // the colour
            red *= correctionFactor;
            green *= correctionFactor;
            blue *= correctionFactor;
        } else {
            // this will lighten the colour
            red = (255 - red) * correctionFactor + red;
            green = (255 - green) * correctionFactor + green;
            blue = (255 - blue) * correctionFactor + blue;
        }
        int r = (int) (red );
        int g = (int) (green );
        int b = (int) (blue );
        int newColor = ((r << 16) & 0xFF0000)+((g << 8) & 0xFF00)+ (b & 0xFF)+(102 << 24 );
        return newColor;
    }
 
}
