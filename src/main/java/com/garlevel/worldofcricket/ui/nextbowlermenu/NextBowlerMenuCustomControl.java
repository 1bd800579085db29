/*
 * Draws one cell of the next-bowler menu by handing the canvas, its id and its identifier back to
 * the NextBowlerMenu singleton. That menu also sets the cell's size from the parent container's
 * dimensions, and the touch callbacks are empty, so this control only paints.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NextBowlerMenuCustomControl extends CustomControl {
  int id;
  public int identifier;
  public boolean isControlSelected;
  
  public NextBowlerMenuCustomControl(int id, int identifier) {
      this.id = id;
      this.identifier = identifier;
  }
  
  @Override
  public int getClassCode() {
      return 0;
  }
  
  @Override
  public void paint(Canvas g, Paint paintObject) {
	  // Painting starts at the control's own origin (0, 0), and width and height are worked out
	  // again on every paint, so the menu's size rules apply each frame.
	  NextBowlerMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
  }


  @Override
  public int getPreferredHeight() {
      return NextBowlerMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
  }
  
  @Override
  public int getPreferredWidth() {
      return NextBowlerMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
  }
  
  @Override
  public void callpointerPressed(int x, int y){
      
  }
  @Override
  public void callpointerRealease(int x, int y){
      
  }
  @Override
  public void callpointerDragged(int x, int y){
      
  }
}
