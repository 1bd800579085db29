/*
 * Draws one touchable button and tracks its pressed and toggled state. A button is either a filled
 * rectangle with centered text, or a bitmap background with a centered icon and a caption below,
 * optionally with another icon and caption shown while toggled. setSelected starts a one-second
 * highlight and flips the toggle; for the RUN and CANCEL indexes it also switches run adding on
 * RunnerManager. Each paint call first advances a vertical slide-in, whose starting offset and
 * per-frame step setDefaultShifter sets from the current screen.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class GameButton extends CricketGrid {

  String text;
  int color;
  ButtonScreen parent;
  boolean isSelected = false;
  long time;
  /**
   * Milliseconds that a pressed highlight stays on after setSelected.
   */
  int TIMER = 1000;
  boolean isToggleButton = false;
  private boolean isToggled = false;

  public GameButton(int id, int x, int y, int w, int h, int color, String text, ButtonScreen buttonScreen) {
    super(id, x, y, w, h);
    this.color = color;
    this.text = text;
    this.parent = buttonScreen;
  }

  Bitmap bgImage;
  Bitmap selBgImgae;
  Bitmap iconImage;
  Bitmap toggleIcon;
  String toggleText;

  public GameButton(int id, int x, int y, Bitmap image, Bitmap selImage, Bitmap iconImage, String name,Bitmap toggledIcon, String toggledText, ButtonScreen buttonScreen) {
    super(id, x, y, image.getWidth(), image.getHeight());
    this.bgImage = image;
    this.iconImage = iconImage;
    this.selBgImgae = selImage;
    this.text = name;
    isToggleButton = true;
    this.toggleText = toggledText;
    this.toggleIcon = toggledIcon;
    this.parent =buttonScreen;
  }

  public GameButton(int id, int x, int y, Bitmap image, Bitmap selImage, Bitmap iconImage, String name, ButtonScreen buttonScreen) {
    super(id, x, y, image.getWidth(), image.getHeight());
    this.bgImage = image;
    this.iconImage = iconImage;
    this.selBgImgae = selImage;
    this.text = name;
    this.parent =buttonScreen;
  }
  
  public ButtonScreen getParent() {
    return parent;
  }

  /**
   * The argument only matters for non-toggle buttons. Every call, on any button, restamps the
   * press time and flips isToggled, whatever value is passed.
   */
  public void setSelected(boolean isSelected) {
    if (!isToggleButton) {
      this.isSelected = isSelected;
      if(getIndex()==ButtonScreen.RUN){
        RunnerManager.getInst().setAddRunEnabled(true);
      }else if(getIndex()==ButtonScreen.CANCEL){
        RunnerManager.getInst().setAddRunEnabled(false);
      }
    }
    time = System.currentTimeMillis();
    isToggled = !isToggled;
  }

  public void setToggled(boolean isToggled) {
    this.isToggled = isToggled;
  }

  public void reset() {
    isToggled = false;
  }

  public boolean isToggled() {
    return isToggled;
  }

  @Override
  public void paint(Canvas g, Paint paint) {
    super.paint(g, paint);
  }

  
  public void paint(Canvas g, Paint paint, boolean isEnable) {
    // The slide advances even when the tutorial hides the button, so the button stays in step with
    // the visible ones.
    update();
    if (FtueManager.getInstance().isFtueOn()) {
      if (!FtueManager.getInstance().isButtonEnable(getIndex())) {
        return;
      }
    }
    // The highlight clears on the first paint more than TIMER ms after the press. Example: pressed
    // at t=5000, it is still highlighted at t=5900 and cleared at t=6001.
    if (System.currentTimeMillis() - time > TIMER) {
      isSelected = false;
    }

    if (bgImage != null) {
      if(isSelected){
        
        g.drawBitmap(selBgImgae, x,y+getyShifter() , paint);
      }else{
      g.drawBitmap(bgImage, x,y+getyShifter() , paint);
      }
      if (isToggleButton) {
        if (isToggled) {
          // The toggled icon is centered using the normal icon's width and height, so both icons
          // need the same size.
          g.drawBitmap(toggleIcon, x + width / 2.0F - this.iconImage.getWidth() / 2, y+getyShifter() + height / 2.0F - this.iconImage.getHeight() / 2, paint);
          if (toggleText != null) {
            Constants.ARIAL_B.setColor(0x62);
            Constants.ARIAL_B.drawString(g, toggleText, (int)(x + width / 2.0F), (int)(y+getyShifter()+ height), 20, paint);
          }
        } else {
          g.drawBitmap(iconImage, x + width / 2.0F - this.iconImage.getWidth() / 2, y+getyShifter()  + height / 2.0F - this.iconImage.getHeight() / 2, paint);
          if (text != null) {
            Constants.ARIAL_B.setColor(0x62);
            Constants.ARIAL_B.drawString(g, text, (int)(x + width / 2.0F), (int)(y+getyShifter() + height), 20, paint);
          }
        }
      } else {
        g.drawBitmap(iconImage, x + width / 2.0F - this.iconImage.getWidth() / 2, y +getyShifter() + height / 2.0F - this.iconImage.getHeight() / 2, paint);
        if (text != null) {
          Constants.ARIAL_B.setColor(0x62);
          Constants.ARIAL_B.drawString(g, text, (int)(x + width / 2.0F), (int)(y+getyShifter() + height), 20, paint);
        }
      }
    } else {
      // Plain buttons draw their text centered inside the rectangle, while bitmap buttons draw it
      // below, at y + height.
      paint.setColor(color);
      GraphicsUtil.fillRect(x, y+getyShifter(), width, height, g, paint);
      if (text != null) {
        Constants.ARIAL_B.setColor(0x62);
        Constants.ARIAL_B.drawString(g, text, (int)(x + width / 2.0F), (int)(y+getyShifter() + height / 2.0F), 272, paint);
      }
    }
  }

  private int shiftingSpeed = 0;

  // Slides the button up into place while its screen is showing.
  private void update() {
    // RUN, CANCEL and PAUSE slide only while screen 1 is current. Other buttons slide only on
    // screen 0, and only while the dial allows shifting.
    if (this.getIndex() == ButtonScreen.RUN || this.getIndex() == ButtonScreen.CANCEL || this.getIndex() == ButtonScreen.PAUSE) {
      if (WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 1) {
        if (getyShifter() > 0) {
          setyShifter(getyShifter() - shiftingSpeed);
        }
      }
    } else {
      if ((WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 0)
          && WorldOfCricketEngine.getInstance().getDial().isShiftingEnabeled()) {
        if (getyShifter() > 0) {
          setyShifter(getyShifter() - shiftingSpeed);
        }
      }
    }
  }

  /**
   * Example with 20 steps: a button at y 1000 on a screen 1080 high starts shifted by 80, moves 4
   * pixels a frame, and is home after 20 frames. With 1 step it jumps home on the next frame. On
   * any other screen, movingSteps keeps its earlier value.
   */
  public void setDefaultShifter() {
    if (this.getIndex() == ButtonScreen.RUN || this.getIndex() == ButtonScreen.CANCEL || this.getIndex() == ButtonScreen.PAUSE) {
      if (WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 1) {
        setMovingSteps(1);
      }
    } else {
      if ((WorldOfCricketEngine.getInstance().getGameButtons().getCurrentScreenId() == 0)) {
        setMovingSteps(20);

      }
    }

    // This offset puts the button's top at the screen's bottom edge, since y plus the shift equals
    // SCREEN_HEIGHT.
    setyShifter(Constants.SCREEN_HEIGHT - (int)y);
    // This is integer division. With 90 pixels and 20 steps the step is 4, so update takes 23
    // frames and stops once the shift is no longer positive.
    shiftingSpeed = (getyShifter()) / movingSteps;
  }


  private int movingSteps = 1;

  public void setMovingSteps(int steps) {
    this.movingSteps = steps;
  }

}
