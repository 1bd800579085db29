/*
 * Contract for loading and unloading menus by integer type, in engine and canvas variants, plus
 * reset.
 */
package com.garlevel.worldofcricket.ui;

public interface MenuHandlerInterface {

    void loadEngineMenu(int menuType);

    void unLoadEngineMenu();

    void loadCanvasMenu(int menuType);

    void unLoadCanvasMenu();

    void reset();
}
