/*
 * List-row control for a leaderboard entry, showing a rank number, a profile picture, a name and a
 * score. Its layout boxes come from collision rectangles of animation 8 in
 * AnimHandler.SCORE_EFFECT_ANIM_GROUP. setProfile_url starts a LoadImageTask with this row as the
 * ImageDownload callback, and imageDownloadComplete swaps in the resized picture. init sizes the
 * row from its parent's width, so it needs the row attached to a parent first.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

public class FriendsAndGloble extends CustomControl implements ImageDownload{
    /**
     * Four-int boxes read as x, y, width, height, filled from the animation collision rectangles
     * in the constructor.
     */
    int rectNo[] = new int[4];
    int rectImg[] = new int[4];
    int rectName[] = new int[4];
    int rectTime[] = new int[4];
    int rectHoleBox[] = new int[4];
    boolean isUser;
    ENAnimation enAnimFriendInfoBox ;
    String strNo;
    Bitmap img;
    String strName;
    String strTime;
    /**
     * Horizontal offset added to every x coordinate drawn.
     */
    int xAdd;
    String profile_url;
    
    
    
    @Override
    public void imageDownloadComplete(Bitmap b) {
        if(null!=b){
            setImg(b);
        }
       
    }
    
    /**
     * A null or empty URL is ignored and leaves profile_url unchanged. Otherwise the URL is stored
     * and a download starts; any exception from execute is only printed.
     */
    public void setProfile_url(String url) {
        
        if(url==null)
            return;
        
        if(url!=null&&url.length()<=0){
            return;
        }
            
        else if(url!=null&&url.equalsIgnoreCase(""))
            return;
        this.profile_url = url;
        LoadImageTask imageLoader     = new LoadImageTask(this);
        
        try {
            imageLoader.execute(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getProfile_url() {
        return   profile_url;
    }
    
    /**
     * strTime is a score with a suffix chosen by mode: 120 becomes "120 Trophy" in multiplayer and
     * "120 Runs" otherwise.
     */
    public FriendsAndGloble(int no, Bitmap img, String strName, int strTime, boolean isUser) {
        this.isUser = isUser;

        this.strNo = "" + no;
        this.img = img;
        this.strName = strName;
        if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            this.strTime = strTime + " Trophy";
        } else {
            this.strTime = strTime + " Runs";
        }

        enAnimFriendInfoBox = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8);
        // Resets the object returned by clone(), not the group's own animation object.
        enAnimFriendInfoBox = enAnimFriendInfoBox.clone();
        enAnimFriendInfoBox.reset();

        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectImg, 2261);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectName, 2262);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectTime, 2264);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectHoleBox, 2260);

        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, rectNo, 2263);

        // Must follow the collision-rectangle reads, since it scales to rectImg's width and
        // height.
        this.img = GraphicsUtil.getResizedBitmap(img, rectImg[2], rectImg[3]);

        setBorderThickness(0);
        setSelectionBgColor(0xff4BD790);
        setSizeSettingX(1);
        
        // The player's own row cannot be selected.
        if(isUser){
            setSelectable(false);
        }

    }

    /**
     * The player's row gets a green box and other rows a dark blue one. Each text is centered
     * vertically in its box, and the rank is also centered horizontally: a 40-pixel rank box with
     * 10-pixel-wide text places the text 15 pixels in.
     */
    public void paint(Canvas g, Paint p) {
        

        if (isUser) {
            p.setColor(0xff0E752E);
            GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], g, p);

            Constants.ARIAL_N.setColor(0x26);
            Constants.ARIAL_N.drawString(g, strName, rectName[0] + xAdd, rectName[1] + (rectName[3] - Constants.ARIAL_B.getStringHeight(strName)) / 2, 0, p);

            Constants.ARIAL_N.setColor(0x59);
            Constants.ARIAL_N.drawString(g, strTime, rectTime[0] + xAdd, rectTime[1] + (rectTime[3] - Constants.ARIAL_B.getStringHeight(strTime)) / 2, 0, p);
            
        } else {
            p.setColor(0xff233269);
            GraphicsUtil.fillRect(rectHoleBox[0], rectHoleBox[1], rectHoleBox[2], rectHoleBox[3], g, p);


            Constants.ARIAL_N.setColor(0x26);
            Constants.ARIAL_N.drawString(g, strName, rectName[0] + xAdd, rectName[1] + (rectName[3] - Constants.ARIAL_B.getStringHeight(strName)) / 2, 0, p);

            Constants.ARIAL_N.setColor(0x59);
            Constants.ARIAL_N.drawString(g, strTime, rectTime[0] + xAdd, rectTime[1] + (rectTime[3] - Constants.ARIAL_B.getStringHeight(strTime)) / 2, 0, p);
        }

        Constants.ARIAL_B.setColor(0x57);
        Constants.ARIAL_B.drawString(g, strNo, xAdd + rectNo[0] + (rectNo[2] - Constants.ARIAL_B.getStringWidth(strNo)) / 2,
                rectNo[1] + (rectNo[3] - Constants.ARIAL_B.getStringHeight(strNo)) / 2, 0, p);

        // Alpha is set to full before the picture is drawn, so an alpha left on the shared Paint
        // does not fade it.
        p.setAlpha(255);
        g.drawBitmap(img, xAdd + rectImg[0], rectImg[1], p);

    }

    @Override
    public void callpointerPressed(int x, int y) {
        
    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    @Override
    public void callpointerDragged(int x, int y) {

    }

    @Override
    public int getClassCode() {

        return 0;
    }

    /**
     * Size is the whole-row box, whose width init replaces.
     */
    @Override
    public int getPreferredHeight() {

        return rectHoleBox[3];
    }

    @Override
    public int getPreferredWidth() {

        return rectHoleBox[2];
    }

    /**
     * Needs a parent. It widens the row to the parent's width, after which xAdd computes to 0
     * because the two widths are equal.
     */
    public void init() {

        rectHoleBox[2] = getParent().getWidth();
        xAdd = (getParent().getWidth() - rectHoleBox[2]) >> 1;

    }

    public String getStrNo() {

        return strNo;
    }

    public void setStrNo(String strNo) {

        this.strNo = strNo;
    }

    public Bitmap getImg() {

        return img;
    }

    /**
     * Every new picture is scaled to the picture box.
     */
    public void setImg(Bitmap img) {
        this.img = GraphicsUtil.getResizedBitmap(img, rectImg[2], rectImg[3]);

    }

    public String getStrName() {

        return strName;
    }

    public void setStrName(String strName) {

        this.strName = strName;
    }

    public String getStrTime() {

        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;

    }

    public boolean isUser() {

        return isUser;
    }

    public void setUser(boolean isUser) {

        this.isUser = isUser;
    }

}
