/*
 * Holds the game's shared tuning numbers as public static fields: screen positions and sizes,
 * speeds, timing-bar and bat-collider measures, boundary and shadow vertex tables, and stadium
 * costs. Apart from the two stadium costs, no field is final, so any code can reassign a value at
 * runtime and every later reader sees the change. A few fields are computed from others. Those
 * results are fixed once, when the class initialises, so later edits to their inputs do not carry
 * through.
 */
package com.garlevel.worldofcricket;

public class GameConstants {

	
	public static int BATSMAN_MOVE_SPEED = 70;
	public static int RIGHT_MAX_MOVE = 60;
	public static int LEFT_MAX_MOVE = 96;
	public static int STUMPS_X = 640;
	public static int STUMPS_Y = 220;
	
	public static int teen_patti_x = 2;
	public static int ADS_X = 860;
	public static int ADS_Y = 150;
	public static int ADS_X_1 = 40;
	public static int ADS_Y_1 = 150;
	public static int ADS_X_STADIUM_2 = 640;
	public static int ADS_Y_STADIUM_2 = -110;
	public static int ADS_X_1_STADIUM_2 = 640;
	public static int ADS_Y_1_STADIUM_2 = 910;
	public static int ADS_MAINMENU_X = 5;
	public static int ADS_MAINMENU_Y = 50;
	
	public static int UMPIRE_X = 640;
	public static int UMPIRE_Y = 760;
	
	/**
	 * These two are declared final, unlike everything around them, so they cannot be reassigned at
	 * runtime. As constant variables, the compiler also inlines them into the code that reads
	 * them.
	 */
	public final static int STADIUM_2_COST = 5000;
	public final static int STADIUM_3_COST = 10000;
	
	
	
	
	
	
	public static int STUMPS_KEEPAR_DISTANCE = 33;
	
	public static int STUMPS_WIDTH = 28;
	public static int STUMPS_HEIGHT = 70;
	public static int STUMPS_THICKNESS = 50;
	public static int WIDE_BALL_X1 = 48;
	public static int WIDE_BALL_X2 = 128;
	public static int SUPER_WIDE_BALL = 48;
	public static int PLAYER_POS_X = 647;
	public static int PLAYER_POS_Y = 250;
	
	public static int PLAYER_EXTRA_X = 13;
	public static int PLAYER_POS_DIFF_X = 0;
	public static int SPIN_BOWLER_DIFF_X = -55;
	
	public static int BALL_RELEASE_LEFT_1X = 535;
	public static int BALL_RELEASE_LEFT_2X = 540;
	public static int BALL_RELEASE_RIGHT_1X = 740;
	public static int BALL_RELEASE_RIGHT_2X = 740;
	
	
	
	
	public static int BALL_PRESPECTIVE_HEIGHT = 393;
	 
	/**
	 * Each row copies the release values as they stand at class initialisation, so reassigning
	 * BALL_RELEASE_LEFT_1X and the others later leaves this table unchanged. It has the same
	 * four-rows-by-two shape as BALL_START_Y below.
	 */
	public static int[][] BALL_START_X = {{BALL_RELEASE_LEFT_1X, BALL_RELEASE_LEFT_1X},{ BALL_RELEASE_LEFT_2X, BALL_RELEASE_LEFT_2X},{ BALL_RELEASE_RIGHT_1X, BALL_RELEASE_RIGHT_1X}, {BALL_RELEASE_RIGHT_2X, BALL_RELEASE_RIGHT_2X}};
    /**
     * Every row holds the same pair, 800 and 960, so whichever row is picked the Y values come out
     * the same.
     */
    public static int[][] BALL_START_Y = {{800, 960},          {800, 960},{ 800, 960},         {800, 960}};

	
	 
   /**
    * The boundary is twelve vertices given as two arrays of equal length: vertex i is
    * (BOUNDRY_POLY_X[i], BOUNDRY_POLY_Y[i]).
    */
   public static int[] BOUNDRY_POLY_X = {-511,519,1721,2439,2440,1725,518,-516,-1709,-2436,-2434,-1715};
   public static int[] BOUNDRY_POLY_Y = {-1519,-1515,-1118,-406,513,1234,1637,1644,1239,522,-403,-1118};
	
   
   /**
    * This starts as a separate array holding the same twelve vertices as BOUNDRY_POLY_X and
    * BOUNDRY_POLY_Y. Writing into this working copy leaves the original table intact.
    */
   public static int[] BOUNDRY_POLY_WORKING_X = {-511,519,1721,2439,2440,1725,518,-516,-1709,-2436,-2434,-1715};
   public static int[] BOUNDRY_POLY_WORKING_Y = {-1519,-1515,-1118,-406,513,1234,1637,1644,1239,522,-403,-1118};
   
   /**
    * SHADOW_X and SHADOW_Y each have twenty-seven entries, so the two arrays can be paired index
    * by index.
    */
   public static int[] SHADOW_X = {2192,2700,2700,1852,1672,1152,1136,1000,992,1088,1308,1188,1204,1324,1488,1620,1508,1512,1624,1656,2088,2052,1492,1272,700,12,-48};
   public static int[] SHADOW_Y = {-1780,-1268,944,1800,1784,1360,1432,1348,1240,1308,1120,1044,1032,1104,904,448,408,388,428,340,344,232,104,-560,-1172,-1508,-1776};
   
   /**
    * This is a separate copy of the shadow vertices, so changes to it do not touch SHADOW_X or
    * SHADOW_Y.
    */
   public static int[] SHADOW_WORKING_X = {2192,2700,2700,1852,1672,1152,1136,1000,992,1088,1308,1188,1204,1324,1488,1620,1508,1512,1624,1656,2088,2052,1492,1272,700,12,-48};
   public static int[] SHADOW_WORKING_Y = {-1780,-1268,944,1800,1784,1360,1432,1348,1240,1308,1120,1044,1032,1104,904,448,408,388,428,340,344,232,104,-560,-1172,-1508,-1776};
   

   
   /**
    * Two X,Y positions, both at Y 620, which is the same value as BALL_RELEASE_Y.
    */
   public static int [][] NON_STRIKE_BATSMAN_POS = {{430,620},{805,620}};
   public static int[] BALLER_RUN_SPEED = {180,310};
   public static int[] BALLER_TROW_FRAME_INDEX = {16,19};
   
   
   public static int BALL_RELEASE_Y = 620;
   
   public static int BOWLER_HEIGHT = 203;
   
   
   /**
    * This evaluates to 525, and BATSMAN_GRID_WIDTH below evaluates to 182. Both are fixed at class
    * initialisation.
    */
   public static int BATSMAN_GRID_POS_X = 565 - 40;
   public static int BATSMAN_GRID_HEIGHT = 180;
   public static int BATSMAN_GRID_WIDTH = 152 + 30;
   
   
   public static int TIMING_BAR_WIDTH = 24;
   public static int TIMING_BAR_LEFT_REDUCE = 15;
   public static int TIMING_BAR_RIGHT_REDUCE = 10;
   public static int TIMING_BAR_LINE_ADDITIONAL_X = 0;
   public static int TIMING_BAR_DESIGNED_LENGTH = 120;
   public static int TIMING_BAR_LINE_THICKNESS = 3;
   
   
   public static int TIMING_BAR_LEFT_BATSMAN_SHIFT = 181;
   
   
   public static int BOWLER_GRID_X = 530;
   public static int BOWLER_GRID_Y = 205;
   public static int BOWLER_GRID_WIDTH = 179;
   public static int BOWLER_GRID_HEIGHT = 220;
   
   
   /**
    * The late, early and perfect collider heights come as current, MAX_ and MIN_ variants. These
    * are independent fields, so changing one does not adjust the others.
    */
   public static int BAT_COLLIDER_START_Y = 285;
   public static int BAT_COLLIDER_PERFECT_HEIGHT = 10;
   public static int MAX_COLLIDER_LATE_HEIGHT = 65;
   public static int MAX_COLLIDER_EARLY_HEIGHT = 35;
   public static int MAX_COLLIDER_PERFECT_HEIGHT = 74;
   public static int MAX_MIN_COLLIDER_PERFECT_HEIGHT = 73;
   
   public static int BAT_COLLIDER_LATE_HEIGHT = 65;
   public static int BAT_COLLIDER_EARLY_HEIGHT = 28;

   
   
   public static int MIN_BAT_COLLIDER_LATE_HEIGHT = 50;
   public static int MIN_BAT_COLLIDER_EARLY_HEIGHT = 32;
   
   public static int MINI_PITCH_IMAGE_Y = 56;
   
   public static int CAMERA_SWITCH_SHIFT_Y = 63;
   
   public static int MAP_ELIPSE_WIDTH = 2150;
   public static int MAP_ELIPSE_HEIGHT = 1471;
   public static int MAP_THIRY_YARD_CRICLE_WIDTH = 1000;
   /**
    * Keeps the circle in the map ellipse's aspect ratio using integer maths: 1000 * 1471 / 2150
    * truncates to 684. Multiplying before dividing keeps precision. The value is computed once, so
    * changing the width later does not update it.
    */
   public static int MAP_THIRY_YARD_CRICLE_HEIGHT = (MAP_THIRY_YARD_CRICLE_WIDTH * MAP_ELIPSE_HEIGHT)/ MAP_ELIPSE_WIDTH;
   
   
   
   
   public static int MINI_DIAL_RADIUS = 155;
   public static int DIAL_PADDING_X = 20;
   public static int DIAL_PADDING_Y = 45;
   public static int VELOCITY_BAR_X = 1155;
   public static int VELOCITY_BAR_Y = 407;
   public static int SPIN_BAR_X = 1151;
   public static int SPIN_BAR_Y = 430;
   public static int SPIN_BAR_RADIUS = 26;
   public static int VELOCITY_BAR_BOX_W = 251;
   public static int VELOCITY_BAR_BOX_H = 207;
   public static int VELOCITY_BAR_BOX_Y = 333;
   
   public static int DIRECTION_ARROW_HELP_RADIUS = 125;
   
   
   
    public static int BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION = 296;
    public static int BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION = 96;
   
    public static int ARROW_IMAGE_ANCHOR_X = 20;
    public static int ARROW_IMAGE_ANCHOR_Y = 19;
   
    
    public static int FILEDER_HEIGHT = 80;
    public static int FILEDER_SPEED = 25;
    public static int FILEDER_HARD_SPEED = 25;
    
    public static int FILEDER_MULTY_PLAYER_SPEED = 29;
    
    
    
    
    public static int FILEDER_LINE_OF_SIGHT = 65;
    public static double GROUND_DECELERATION = 0.8;
    
    public static double ZOOM_VALUE_OF_FIELD = 58;
    
    public static int BALL_SIZE_PLAY_MODE = 11;
    public static int BALL_SIZE_MAP = 6;
   
    public static int CAMERA_SPEED = 70;
    
    public static int TOP_HUD_BOX_WIDTH = 420;
    public static int TOP_HUD_BOX_HEIGHT = 22;
    public static int TOP_HUD_X = 14;
    public static int TOP_HUD_Y = 123;
    
    
    
    public static int CHAT_HUD_Y = 162;
   
    public static int SCORE_BOARD_X = 14;
    public static int SCORE_BOARD_Y = 14;
    public static int SCORE_BOARD_FIRST_BOX_WIDTH = 214;
    public static int SCORE_BOARD_SECOND_BOX_WIDTH = 214;
    public static int SCORE_BOARD_LEFT_PADDING = 4;
    public static int SCORE_BOARD_V_PADDING = 5;
    
    
    public static int RUNNER_BAR_X = 644;
    public static int RUNNER_BAR_Y = 744;
    public static int RUNNER_BAR_W = 460;
    
    public static float MINI_FIELDER_SIZE = 3.0f;
    
    
    
    public static int GREEDY_GAME_PLAY_IMAGE_CLICK_X = 555;
    public static int GREEDY_GAME_PLAY_IMAGE_CLICK_Y = 725;
    
    
    
    
}
