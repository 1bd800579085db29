/*
 * Lazily created singleton that stores key/value strings and, when enableTestHud is true, draws
 * them as text lines over a blue box in the top-left corner.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestHud {
	private Hashtable<String,String> values = new Hashtable<String, String>();
	/**
	 * While this is false, every method returns at once, so nothing is stored or drawn.
	 */
	private static boolean enableTestHud = false;

	static TestHud inst;
	public static TestHud getInst(){
		if(inst ==null){
			inst = new TestHud();
		}
		return inst;
	}
	
	public void addValue(String key, String value){
		if(!enableTestHud){
			return;
		}
		if(values.containsKey(key)){
			values.remove(key);
		}
		values.put(key, value);
		
	}
	
	
	public void remove(String key){
		if(!enableTestHud){
			return;
		}
		values.remove(key);
	}
	
	public void paint(Canvas g, Paint p) {
		if(!enableTestHud){
			return;
		}
		int padding = 10;
		
		int h = Constants.ARIAL_B.getFontHeight();
		
		
		// Each entry takes one font height plus 10 pixels. With 3 entries and a 20-pixel font the
		// box is 90 pixels tall, and it is always 500 wide.
		int totalHeight = values.size()*h + values.size()*padding;
		int totalWidth = 500;
		
		int x = 10;
		int y = 10;
		
		
		p.setColor(Color.BLUE);
		GraphicsUtil.fillRect(x, y, totalWidth, totalHeight, g, p);
		
		
		
		
		
		// Hashtable gives no fixed key order, so rows can appear in any order.
		Enumeration<String> enumeration = values.keys() ;
		
		while(enumeration.hasMoreElements()) {
			String key = enumeration.nextElement();
			String value = values.get(key);
			
			Constants.ARIAL_B.drawString(g, key+" : "+value, x, y, 5, p);
			y += Constants.ARIAL_B.getFontHeight()+padding;
		}
		
	}
}
