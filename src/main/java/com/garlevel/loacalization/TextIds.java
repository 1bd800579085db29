/*
 * Declares a flat table of named int constants that other code can use as keys instead of bare
 * numbers. Each field is implicitly public static final with a constant initializer, so it is a
 * compile-time constant that the compiler copies into every class that reads it. Renumbering a
 * field therefore only takes effect in a class once that class is recompiled. The values cover 0
 * through 417 with no two fields sharing a number, but declaration order departs from numeric
 * order in several places. The interface has no methods and holds no state beyond these constants.
 */
package com.garlevel.loacalization;

/**
 * Only constants live here, so a class can implement the interface to use the names unqualified,
 * or refer to them as TextIds.NAME; both forms give the same inlined value.
 */
public interface TextIds {	
	
	
	/**
	 * Numbering of this first run starts at 1 because 0 is taken by World_of_Cricket, which is
	 * declared last.
	 */
	int Please_wait = 1;                  
	int MUSIC = 2;   
	int EXTRAS = 3;          
	int ON = 4;                  
	int OFF = 5;                 
	int COMMENTARY = 6;          
	int Log_In_Facebook = 7;     
	int Check_Connection = 8;    
	int COLLECT = 9;               
	int CONGRATULATIONS = 10;    
	int SELECT_SIDE = 11;        
	int RIGHT_D = 12;            
	int LEFT_D = 13;             
	int CONFIRM_EXIT = 14;       
	int Do_you_want_to_exit = 15;   
	int Simulating = 16;            
	int FRIENDS = 17;               
	int Please_retry_in_a_few_seconds = 18;   
	int Tap_here_to_time_a_Lofted_Shot = 19;  
	int Select_shot_direction = 20;                
	int Tap_here_to_time_a_Grounded_Shot = 21;     
	int Shot_direction_looks_great_as_per_ball_pitch_marker_position = 22;   
	int Welcome_to_the_World_of_Cricket_I_am_here_to_help_you_for_inital_few_deliveries = 23;
	int Tap_here_to_Run = 24;                  
	int You_can_SIMULATE_OVERS_anytime_for_FREE = 25;   
	int Great_work_so_farTime_the_shot_PERFECTLY_to_score_more = 26;    
	int You_can_change_Fielding_positions_based_on_your_ball_delivery_startegy = 27;    
	int OK = 28;                                  
	int Lets_Bowl = 29;                            
	int Lets_Start = 30;                           
	int Try_Yourself = 31;                        
	int CANCEL = 32;                              
	int World_Cup_ = 33;                          
	int T20_World_Cup = 34;                       

	int Champions_Pro_Cup = 35;                   
	int Asia_Cricket_League = 36;                 
	int Asia_T20_League = 37;                     
	int NEXT_2_OVERS = 38;                        
	int COMPLETE_INNINGS = 39;                    
	int COMPLETED = 40;                           
	int DO_YOU_WANT_TO_AUTO_PLAY = 41;            
	int MAX = 42;                                 
	int TRAIN2 = 43;                              
	int Unlock_players_full_skils = 44;           
	int UNLOCK = 45;                          
	int LEVEL = 46;						      
	int MAKE_HIM_PRO_PLAYER = 47;             
	int TRAIN_PLAYER = 48;                    
	int YOUR_TEAM = 49;                       
	int OPPONENT_TEAM = 50;                   
	int QUICK_MATCH = 51;                     
	int SELECT_TEAM = 52;                     
	int SELECT_DIFFICULTY = 53;               
	int SELECT_ON_STRIKE_BATSMAN = 54;        
	int SELECT_BOWLER = 55;                   
	int SELECT_NON_STRIKE_BATSMAN = 56;       
	int Swipe_UP_to_toss_the_coin = 57;          
	int Hurray_You_won_the_toss = 58;                   
	int won_the_toss = 59;                      
	int Selected_to_bat = 60;                   
	int Selected_to_field = 61;                 
	int BAT = 62;                               
	int BOWL = 63;                              
	int PLAY = 64;                              
	int SELECT = 65;                            
	int CHALLENGE_MODE = 66;                    
	int RELIVE_THE_MOST_EXCITING_MOMENTS = 67;  
	int WORLD_CUP = 68;                         
	int LOCKED = 69;                            
	int MODERATE = 70;                          
	/**
	 * MODERATE2 (71) is a separate key from MODERATE (70), not an alias; the same holds for HARD2,
	 * UPGRADE2, UPGRADE3, NAME2, WORLD_CUP2 and the other suffixed names, so swapping one for its
	 * pair selects a different entry.
	 */
	int MODERATE2 = 71;                        
	

	int HARD = 72;                             
	int REPLAY = 73;                           
	int PLAY_NOW = 74;                         
	int UPCOMINGMATCH = 75;                   
	/**
	 * These two fields break the running sequence: 248 and 262 are claimed here, and the sequence
	 * resumes at 76 on the next line. Later declarations step over both numbers, so moving or
	 * renumbering either one must keep those gaps filled exactly once.
	 */
	int YOU_LOST = 248;                         
	int COINS = 262;                           
	int NAME = 76;                          
	int BATTING_STYLE = 77;                      
	int BATTING_SKILL = 78;                   
	int BOWLING_STYLE = 79;                   
	int BOWLING_SKILL = 80;                   
	int POWER = 81;                           
	int UPGRADE = 82;                        
	int Right_Hand = 83;                        
	int Left_Hand = 84;                        
	int Right_Hand_Bat = 85;                 
	int Left_Hand_Bat = 86;                    
	int TRAIN = 87;                     
	int Leg_Spin = 88;                   
	int Off_Spin = 89;                
	int Fast = 90;                    
	/**
	 * Full country names run 91 to 106 in this order, while the short codes further down start
	 * with IND at 208. There is no fixed offset between the two blocks: AUSTRALIA is 91 and AUS is
	 * 210, while INDIA is 94 and IND is 208.
	 */
	int AUSTRALIA = 91;                           
	int BANGLADESH = 92;                          
	int ENGLAND = 93;                             
	int INDIA = 94;                               
	int NETHERLANDS = 95;                         
	int PAKISTAN = 96;                            
	int SOUTH_AFRICA = 97;                        
	int SRI_LANKA = 98;                          
	int WEST_INDIES = 99;                        
	int ZIMBABWE = 100;                           
	int AFGHANISTAN = 101;                       
	int CANADA = 102;                              
	int NEW_ZEALAND = 103;                        
	int KENYA = 104;                             
	int SCOTLAND = 105;                          
	int UAE = 106;                                   
	int SUPER_SIX = 107;                            
	int SUPER_EIGHT = 108;                           
	int POOL_MATCH = 109;                        
	int POOL_A = 110;                                 
	int POOL_B = 111;                              
	/**
	 * TEXT_ID_1 through TEXT_ID_10 are consecutive, 112 to 121, so code that steps from TEXT_ID_1
	 * by an index 0 to 9 stays inside this run; index 10 would land on POOL_A_MATCH (122).
	 */
	int TEXT_ID_1 = 112;                             
	int TEXT_ID_2 = 113;                                 
	int TEXT_ID_3 = 114;                            
	int TEXT_ID_4 = 115;                                 
	int TEXT_ID_5 = 116;                            
	int TEXT_ID_6 = 117;                                 
	int TEXT_ID_7 = 118;                         
	int TEXT_ID_8 = 119;                            
	int TEXT_ID_9 = 120;                                  
	int TEXT_ID_10 = 121;                              
	int POOL_A_MATCH = 122;                          
	int POOL_B_MATCH = 123;                             
	int TBD = 124;                                
	int QUARTER_FINAL = 125;                      
	int SEMI_FINAL = 126;                           
	int FINAL = 127;                                 
	int WINNER = 128;                             
	int Winner_ = 129;                               
	int OBJECTIVE = 130;                    
	int NEEDS = 131;                              
	int ACHIEVEMENTS = 132;                       
	int FIRST_BOWLER = 133;                       
	int NEXT_BOWLER = 134;                     
	int DO_NOT_RUNOUT = 135;                       
	int HIT = 136;                                
	int FOURS = 137;                               
	int SIXES = 138;                               
	int RUNS = 139;                     
	


	/**
	 * The sequence continues from RUNS at 139 despite the blank lines above, so no number is
	 * skipped here.
	 */
	int RUNS_IN = 140;                     
	int OVERS = 141;                                
	int SKILLS = 142;                          
	int AVG_SPEED = 143;                          
	int TAP_TO_CONTINUE = 144;                      
	int Loading = 145;                       
	int TIMING = 146;                      
	int ACCURACY = 147;                                
	int LAST_OVER = 148;                               
	int THIS_OVER = 149;                               
	int OVERSLEFT = 150;                               
	int REMAININGTARGET = 151;                         
	int CURRENTRUN_RATE = 152;                         
	int CURRENT_BATSMEN = 153;                     
	int BALLS = 154;                                     
	int s4 = 155;                                        
	int s6 = 156;                                   
	int STR_RATE = 157;                            
	int CURRENT_SCORE = 158;                      
	int VS = 159;                                         

	/**
	 * WIDES continues at 160 directly after VS at 159.
	 */
	int WIDES = 160;                                   
	int CHALLENGE_COMPLETE = 161;                       
	int CHALLENGE_DRAW = 162;                         
	int MATCH_WON = 163;                           
	int MATCH_LOST = 164;                           
	int MATCH_DRAW = 165;                          
	int MATCH_SUMMARY = 166;                       
	int CHALLENGE_LOST = 167;                          
	int MATCH_SETTINGS = 168;                         
	int Select_Stadium = 169;                          
	int Select_Overs = 170;                            
	int Select_Difficulty = 171;                        
	int Select_Series = 172;                            
	int Kolkata = 173;                              
	int Mumbai = 174;                               
	int Melbourne = 175;                               
	int EASY = 176;                                 
	int Medium = 177;                             
	/**
	 * HARD2 is 178, unrelated to HARD at 72, and sits between Medium (177) and Challenges (179).
	 */
	int HARD2 = 178;                              
	int Challenges = 179;                        
	int Chase_targets = 180;                             
	int Quick_Play = 181;                               
	int QUICK_PLAY_ = 182;                             
	int Start_a_quick_match = 183;                     
	int Store = 184;                                    
	int UPGRADE2 = 185;                                
	int UPGRADE_PLAYERS = 186;                          
	int EarnFree_Coins = 187;                          
	int Test_Match = 188;                                
	int The_Greatest_Cricket = 189;                          
	int Tournaments = 190;                             
	int World_Cup_T20_more = 191;                       
	int SIGN_IN = 192;                                  
	int EARN_50 = 193;                               
	int Multiplayer = 194;                         
	int Play_with_friends = 195;                    
	int Coming_Soon = 196;                         
	int MORE = 197;                           
	int GAMES = 198;                              
	int Bowled = 199;                                    
	int Caught = 200;                               
	int Run_Out = 201;                                 
	int LBW = 202;                                    
	int Wrong_Shot = 203;                                
	int Too_Early = 204;                               
	int Too_Late = 205;                                
	int Wide_Ball = 206;                                
	int No_Ball = 207;                                 
	/**
	 * The short codes occupy 208 to 222, fifteen consecutive values. UAE has a full-name entry at
	 * 106 but no short code in this run, so the two blocks do not have matching lengths.
	 */
	int IND = 208;                                      
	int PAK = 209;                                 
	int AUS = 210;                                 
	int BAN = 211;                                 
	int ENG = 212;                                 
	int NED = 213;                                     
	int SA = 214;                                       
	int SRI = 215;                            
	int WI = 216;                                  
	int ZIM = 217; 
	int AFG = 218;
	int CAN = 219;
	int NZ = 220;
	int KEN = 221;
	int SCO = 222;
	int Bowled2 = 223;
	int Run_Out2 = 224;
	int CATCH_OUT = 225;
	int STANDINGS = 226;
	int FIXTURES = 227;
	int SCHEDULE = 228;
	int MATCH = 229;
	int WORLD_CUP2 = 230;
	int Upcoming_Match = 231;
	int NAME2 = 232;
	int M = 233;
	int W = 234;
	int L = 235;
	int T = 236;
	int PTS = 237;
	int Expert_Advice = 238;
	int FIRST_INNING_COMPLETED = 239;
	int Would_you_like_to_resume_your_previously_saved_game = 240;
	int YES = 241;
	int NO = 242;
	int RESUME = 243;
	int RESTART = 244;
	int NEW_GAME = 245;
	int Would_you_like_to_buy_this_item = 246;
	int YOU_WIN = 247;
	/**
	 * REWARD takes 249 because 248 is already held by YOU_LOST near the top.
	 */
	int REWARD = 249;
	int CLAIM = 250;
	int X2_COINS = 251;
	int DAILY_REWARD_LIMIT_REACHED_ = 252;
	int SKIP = 253;
	int CONTINUE = 254;
	int DAILY_BONUS = 255;
	int CLAIM_YOUR_DAILY_BONUS_FOR_TODAY = 256;
	int PLAY_EVERYDAY_TO_EARN_BONUS_COINS = 257;
	/**
	 * IN_APP_PURCHASE (259) is declared before STORE (258), so reading ids off the declaration
	 * order would give the wrong number for either one.
	 */
	int IN_APP_PURCHASE = 259;
	int STORE = 258;
	int BUY = 260;
	int FREE = 261;
	/**
	 * SUPER_COMBO starts at 263 because 262 is already held by COINS near the top.
	 */
	int SUPER_COMBO = 263;
	int EARN = 264;
	int LIKE_US = 265;
	int WATCH_VIDEO = 266;
	int TAPJOY = 267;
	int FACEBOOK = 268;
	int GET_20_ = 269;
	int BONUS = 270;
	int PAUSE = 271;
	int AUTO_PLAY = 272;
	int SHARE = 273;
	int UPGRADE3 = 274;
	int HOME = 275;
	int SUPER_SAVER_COMBO = 276;
	int MAKE_ALL_PLAYERS_PRO = 277;
	int COINS_7500 = 278;
	int NO_ADS = 279;
	int Please_check_your_internet_connection = 280;
	/**
	 * FREINDS (281) and FRIENDS (17) are distinct keys with different values.
	 */
	int FREINDS = 281;
	int CONFIRM_UNLOCK = 282;
	int Are_you_sure_you_want_to_unlock_this_product_for_4000_Coins = 283;
	int Unlock_Stadium = 284;
	int GLOBAL = 285;
	int LEADERBOARD = 286;
	int TODAY = 287;
	int DAY = 288;
	int Speed = 289;
	int Field_ = 290;
	int Challange_Complete = 291;
	int Create_Highscore = 292;
	int Early = 293;
	int Late = 294;
	int Perfect = 295;
	int MATCH_SETTINGS2 = 296;
	int Video_Ads = 297;
	int Sorry_no_video_available_at_this_time_Please_come_back_later = 298;
	int Grounded_shots_are_safer_to_score_runs_when_timed_and_placed_correctly = 299;
	int Get_increased_power_better_timing_and_much_more_by_training_your_players = 300;
	int Increase_your_challenge_by_upgrading_opponent_teams_players = 301;
	int Grounded_shots_are_safer_to_score_runs_when_timed_and_placed_correctly2 = 302;
	int Hit_shots_in_PERFECT_region_to_score_more = 303;
	int You_can_always_cancel_your_run_before_its_too_late = 304;
	int Observe_fielding_position_before_hitting_any_shot = 305;
	int  Hit_shots_in_gaps_to_avoid_getting_caught = 306;
	int Try_to_find_fielding_gaps_to_score_more_runs = 307;
	int Keep_an_eye_at_Req_Run_Rate_while_chasing_the_target = 308;
	int Want_to_leave_the_ball_Dont_tap_on_the_shots_buttons = 309;
	int Position_the_batsman_accordingly_to_play_the_shot_you_desire = 310;
	int You_can_SIMULATE_the_game_using_AUTOPLAY_button_from_the_in_game_menu = 311;
	int Bowl_from_the_most_suitable_line_and_length = 312;
	int Choose_between_around_the_wicket_and_round_the_wicket_for_each_delivery = 313;
	int Set_the_pitch_marker_based_on_your_fielding_position = 314;
	int Change_your_fielding_position_as_per_your_strategy = 315;
	int Surprise_the_batsmen_by_mixing_it_up_with_a_swing_delivery = 316;
	int Amaze_the_batsman_by_delivery_speed_variation = 317;
	int You_can_SIMULATE_the_game_using_AUTOPLAY_button_from_the_in_game_menu2 = 318;
	int Upgrade_your_players_to_the_next_level_for_better_performance = 319;
	int Coming_Soon_WITHOUT_DOT = 320;
	int You_can_change_shot_direction_to_find_gap = 321;
	int Are_you_sure_you_want_to_unlock_this_product_for_1000_Coins = 322;
	int Please_allow_the_required_permissions_Phone_Storage_to_access_this_stadiumTo_try_again_click_on_the_stadium_you_want_to_open = 323;
	int Data_downloaded_successfully = 324;
	int Failed_to_download_data = 325;
	int Failed_to_download_data_please_try_again = 326;
	int Not_Now = 327;
	int Login_Cancel = 328;
	int Error_in_Sharing = 329;
	int Share_Cancel = 330;
	int Restricted_for_tutorial = 331;
	int Select_Power = 332;
	int Select_Swing = 333;
	int Select_Spin = 334;
	int Please_enter_your_name_Max_9_charactors = 335;
	int Run_Rate = 336;
	int REQ_RR = 337;
	int TARGET = 338;
	int Network = 339;
	int You_need_to_download_additional_data_in_order_to_play_this_stadium = 340;
	int Not_enough_memory_ = 341;
	int Downloading_files_Please_wait = 342;
	int You_need_4000_coins_and_additional_data_to_get_this_stadium_Do_you_want_to_continue = 343;
	int You_need_1000_coins_and_additional_data_to_get_this_stadium_Do_you_want_to_continue = 344;
	int Remove_Ads = 345;
	int CONFIRM_EXIT2 = 346; 
	int SERVICES = 347;
	int ACHIEVEMENT = 348;
	int Bowled_by___ = 349;
	int LBW_by___ = 350;
	int Run_out_by___ = 351;
	int Bowler___ = 352;
	int Catch_by___ = 353;
	int Rate_World_Of_Cricket = 354;
	/**
	 * REVIEW (356) is declared one line before 355, which belongs to the long prompt name on the
	 * next line; the sequence resumes with LATER at 357.
	 */
	int REVIEW = 356;
	int Please_Rate_or_reivew_World_Of_Cricket_on_Google_play_to_give_us_valuable_feedback = 355;
	int LATER = 357;
	int NEVER = 358;
	int WON_BY = 359;
	int WICKET = 360;
	int OVER = 361;
	int Need = 362;
	int Runs_To_Win = 363;
	int WON = 364;
	int SERIES = 365;
	int WON_THE_SERIES = 366;
	int VICTORY = 367;
	int Stadium_is_currently_unavailable_Please_come_back_later = 368;
	int EARNED = 369;
	int Edit_player_name_Max_9_charactors = 370;
	int Max_Speed = 371;
	int Min_Speed = 372;
	int Swing = 373;
	int Spin = 374;
	int Bow_Accuracy = 375;
	int Runing_Speed = 376;
	int Timing = 377;
	int Power = 378;
	int Elevation = 379; 
	int Attack = 380; 
	int Miss = 381; 
	int Bat_Accuracy = 382; 
	int Sign_in_Reward = 383; 
	int You_have_been_rewarded = 384; 
	/**
	 * _Free_Coins jumps ahead to 399, and the next line drops back to 385, so this entry is out of
	 * place in the run that ends at 386.
	 */
	int _Free_Coins = 399; 
	int coins_for_signing_into_google_play_services = 385; 
	int SHOT_DIRECTION = 386; 
	
	
	/**
	 * 387 to 389 are declared in descending order. 390 and 391 are not next to them but appear
	 * later as LANGUAGE and SETTINGS.
	 */
	int RUN = 389;
	int LOFTED = 388;
	int GROUNDED = 387; 
	
	/**
	 * Here the order is 392, 394, 393. Values 395 to 398 are spread across LEFT below and the
	 * TARGET2, RUN_RATE and _MATCH entries near the end.
	 */
	int a_Lofted_Shot = 392; 
	int Time_the_shot_PERFECTLY_to_score_more = 394; 
	int I_am_here_to_help_you_for_inital_few_deliveries = 393; 
	
	int LEFT = 396; 
	
	/**
	 * 400 is the last number before the 401 to 406 block that follows.
	 */
	int _To_try_again_click_on_the_stadium_you_want_to_open = 400; 
	
	/**
	 * These six fields take 401 through 406 consecutively.
	 */
	int se_jit_gaya=401; 
	
	int se = 402; 
	int me = 403; 
	int jita = 404; 
	int jit_ke_liye  = 405; 
	int runs_chahiye = 406; 
	
	/**
	 * Ids 407 to 417 are shared out in a shuffled order. For example, Achieve_10_Wins is 412 but
	 * is declared between 407 and 408, and Achieve_50_Wins holds 417, the highest value in the
	 * interface.
	 */
	int Achieve_1st_Win = 407;
	int Achieve_10_Wins = 412;
	int Hit_10_Fours = 408;
	int Hit_10_Sixes = 409;
	int Hit_50_Fours = 410;
	int Hit_50_Sixes = 411;
	
	int Achieve_50_Wins = 417;
	int Score_500_Runs = 413;
	int Hit_100_Fours = 415;
	int Hit_100_Sixes = 416;
	int Take_10_Wickets = 414;

	/**
	 * LANGUAGE and SETTINGS fill 390 and 391, the numbers skipped between GROUNDED/LOFTED/RUN and
	 * a_Lofted_Shot.
	 */
	int LANGUAGE = 390; 
	
	int SETTINGS = 391; 
	
	/**
	 * TARGET2 (397) and RUN_RATE (398) are separate from TARGET (338) and Run_Rate (336).
	 */
	int TARGET2 = 397; 
	int RUN_RATE = 398; 
	
	/**
	 * _MATCH fills 395, the last open number; after it every value from 387 to 417 is used exactly
	 * once.
	 */
	int _MATCH = 395; 
	
	
	/**
	 * This is the only field at 0 and the lowest value overall. With 417 as the highest, the next
	 * unused number is 418, which keeps the no-duplicate rule intact when an entry is added.
	 */
	int World_of_Cricket = 0;
	
}
