/*
 * Draws one cell of the single-player objective menu and sizes itself through the ObjectiveMenu
 * singleton from the parent's dimensions. Each paint hands the same canvas, id, identifier and
 * bounds first to ObjectiveMenu and then to Multiplayer_ObjectiveMenu, so whatever the second one
 * draws lands on top of the first.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class ObjectiveMenuCustomControl extends CustomControl {
  int id;
  public int identifier;
  public boolean isControlSelected;
  
  public ObjectiveMenuCustomControl(int id, int identifier) {
      this.id = id;
      this.identifier = identifier;
  }
  
  @Override
  public int getClassCode() {
      return 0;
  }
  
  @Override
  public void paint(Canvas g, Paint paintObject) {
	  ObjectiveMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
	  Multiplayer_ObjectiveMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
  }


  @Override
  public int getPreferredHeight() {
      return ObjectiveMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
  }
  
  @Override
  public int getPreferredWidth() {
      return ObjectiveMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
  }
  
  /**
   * Pointer callbacks do nothing, so touches on this control are not passed to either menu.
   */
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
