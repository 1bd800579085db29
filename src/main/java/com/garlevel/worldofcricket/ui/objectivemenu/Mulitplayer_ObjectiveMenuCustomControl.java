/*
 * Draws one cell of the multiplayer objective menu. Paint, width and height all go through the
 * Multiplayer_ObjectiveMenu singleton, keyed by identifier, with sizes taken from the parent's
 * width and height; the pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class Mulitplayer_ObjectiveMenuCustomControl extends CustomControl {
  int id;
  public int identifier;
  public boolean isControlSelected;
  
  public Mulitplayer_ObjectiveMenuCustomControl(int id, int identifier) {
      this.id = id;
      this.identifier = identifier;
  }
  
  @Override
  public int getClassCode() {
      return 0;
  }
  
  @Override
  public void paint(Canvas g, Paint paintObject) {
	  Multiplayer_ObjectiveMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
  }


  @Override
  public int getPreferredHeight() {
      // getParent() must already be set when this is measured, because the parent's height is the
      // basis the menu scales from.
      return Multiplayer_ObjectiveMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
  }
  
  @Override
  public int getPreferredWidth() {
      return Multiplayer_ObjectiveMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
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
