/*
 * Keeps an ordered list of GameButtons and passes drawing, touch, reset and shift calls on to each
 * of them. One enable flag dims every button when drawn and blocks presses and hit tests. While
 * the first-time tutorial is on, presses skip the buttons it has not enabled. A press selects
 * every button under the point and reports each one's index to the listener, if one is set.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.ftue.FtueManager;

import java.util.ArrayList;

public class ButtonScreen {

  /**
   * These are the button indexes GameButton checks. RUN and CANCEL switch run adding on and off,
   * and PAUSE, RUN and CANCEL slide in on a different screen from the other buttons.
   */
  public static final int PAUSE = 0;
  public static final int IN_AIR = 1;
  public static final int GROUNDED = 2;

  public static final int RUN = 3;
  public static final int CANCEL = 4;

  ArrayList<GameButton> list = new ArrayList<GameButton>();
  /*
   * use this flag to enable/ disable button selection.
   */
  boolean enable = true;

  TestButtonListener testButtonListener;

  public void unload() {
    list.removeAll(list);
  }
  
  public void addButton(int index, int x, int y, int width, int height, int color, String text) {
    list.add(new GameButton(index, x, y, width, height, color, text,this));
  }

  public GameButton addButton(int index, int x, int y, Bitmap buttonImage, Bitmap pressedImage, Bitmap iconImage, String Text) {
    GameButton button = new GameButton(index, x, y, buttonImage, pressedImage, iconImage, Text,this);
    list.add(button);
    return button;
  }

  public GameButton addButton(int index, int x, int y, Bitmap buttonImage, Bitmap pressedImage, Bitmap iconImage, String Text, Bitmap toggledIcon, String toggledText) {
    GameButton button = new GameButton(index, x, y, buttonImage, pressedImage, iconImage, Text, toggledIcon, toggledText,this);
    list.add(button);
    return button;
  }

  public void setTestButtonListener(TestButtonListener testButtonListener) {
    this.testButtonListener = testButtonListener;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void reset() {
    for (GameButton button : list) {
      button.reset();
    }
  }
  
  public void setDefaultShifter(){
    for (GameButton button : list) {
      button.setDefaultShifter();
    }
  }
  
  /**
   * A zero shift puts every button straight at its resting place, ending any slide in progress.
   */
  public void resetDefaultShifter(){
    for (GameButton button : list) {
      button.setyShifter(0);
    }
  }

  /**
   * Alpha is set again before each button because a plain colored button sets the paint's color,
   * which also sets alpha. Full alpha is restored afterwards so that later drawing is not dimmed.
   */
  public void paint(Canvas g, Paint paint) {
    for (GameButton button : list) {
      if (!enable) {
        paint.setAlpha(110);
      } else {
        paint.setAlpha(255);
      }
      button.paint(g, paint, enable);
    }
    if (!enable) {
      paint.setAlpha(255);
    }
  }

  public void pointerPressed(int x, int y) {
    if (!enable) {
      return;
    }
    // Each button is tested on its own, so if several cover the point, each is selected and
    // reported in list order.
    for (GameButton button : list) {
      if (FtueManager.getInstance().isFtueOn()) {
        if (!FtueManager.getInstance().isButtonEnable(button.getIndex())) {
          continue;
        }
      }
      if (button.isCollision(x, y)) {
        button.setSelected(true);
        if (testButtonListener != null) {
          testButtonListener.buttonClicked(button.getIndex());
        }
      }
    }
  }

  /**
   * Unlike pointerPressed, this hit test ignores the tutorial filter.
   */
  public boolean canHandleByTestButtons(int x, int y) {
    if (!enable) {
      return false;
    }
    for (GameButton button : list) {
      if (button.isCollision(x, y)) {
        return true;
      }
    }
    return false;
  }

  public boolean canHandleByTestButtons(int x, int y, int number) {
    if (!enable) {
      return false;
    }
    // number is a list position, and a value out of range throws.
    return list.get(number).isCollision(x, y);
  }

  public GameButton getGameButton(int id) {
    if (list == null || list.isEmpty())
      return null;
    // id is used as a list position, so it matches a button's own index only when the buttons were
    // added in index order.
    return list.get(id);
  }
}
