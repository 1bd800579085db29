/*
 * Holds one cricket player's identity, handedness, role, bowling style, upgrade level and raw
 * batting and bowling strengths, and writes them to a byte record and reads them back. Effective
 * skills are not stored; each read scales a raw strength by the upgrade level as a percentage.
 * serialize and deserialize must list fields in the same order, because the record carries no
 * field tags and each value is found only by its position.
 */
package com.garlevel.worldofcricket.players;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Player implements Serilizable {

	/**
	 * Values for hand; RIGHT_HAND shares 0 with ALL_ROUNDER and RIGHT_HAND_BOWLER, so each group
	 * of constants is meaningful only for its own field.
	 */
	public static final int RIGHT_HAND = 0;
	public static final int LEFT_HAND = 1;
	public static final int ALL_ROUNDER = 0;
	public static final int BATSMAN = 1;
	public static final int BOWLER = 2;

	/**
	 * Values for bowlerHandType, the field that isLeftHandBowlerType compares against.
	 */
	public static final int RIGHT_HAND_BOWLER = 0;// Right Hand Bowler
	public static final int LEFT_HAND_BOWLER = 1;// Left Hand Bowler

	int hand;
	int playerSkillType;// Batsman or All rounder or bowler...
	int bowlerType;
	int upgradeLevel;
	int bowlerHandType;
	int spinDetails = 0;

	String name;
	int playerId;
	int playerSequenceId;
	int batStrength;
	int bowlingSkills;

	public Player() {
	}

	/**
	 * Delegates with spinDetails fixed at 2; neither constructor sets bowlerHandType, so it stays
	 * 0, the RIGHT_HAND_BOWLER value.
	 */
	public Player(String name, int sequenceID, int playerId, int hand, int defaultUpgradeLevel, int bowlerType,
			int batStrength, int bowlingSkill, int playerSkillType) {
		this(name, sequenceID, playerId, hand, defaultUpgradeLevel, bowlerType, batStrength, bowlingSkill,
				playerSkillType, 2);
	}

	public Player(String name, int sequenceID, int playerId, int hand, int defaultUpgradeLevel, int bowlerType,
			int batStrength, int bowlingSkill, int playerSkillType, int spinDetails) {
		this.name = name;
		this.playerSequenceId = sequenceID;
		this.playerId = playerId;
		this.upgradeLevel = defaultUpgradeLevel;
		this.bowlerType = bowlerType;
		this.batStrength = batStrength;
		this.bowlingSkills = bowlingSkill;
		this.playerSkillType = playerSkillType;
		this.hand = hand;
		this.spinDetails = spinDetails;
	}

	/**
	 * Copies every field from this player into p, overwriting what p held; the name string
	 * reference is shared between the two.
	 */
	public void copy(Player p) {
		p.name = name;
		p.playerId = playerId;
		p.playerSequenceId = playerSequenceId;
		p.upgradeLevel = upgradeLevel;
		p.bowlerType = bowlerType;
		p.batStrength = batStrength;
		p.bowlingSkills = bowlingSkills;
		p.playerSkillType = playerSkillType;
		p.hand = hand;
		p.spinDetails = spinDetails;
		p.bowlerHandType = bowlerHandType;
	}

	public int getHand() {
		return hand;
	}

	public boolean isLeftHanded() {
		return hand == LEFT_HAND;
	}

	public int getPlayerId() {
		return playerId;
	}

	public int getPlayerSequenceId() {
		return playerSequenceId;
	}

	public int getBowlerType() {
		return bowlerType;
	}

	public boolean isLeftHandBowlerType() {
		return bowlerHandType == LEFT_HAND_BOWLER;
	}

	public int getBowlerHandType() {
		return bowlerHandType;
	}

	public int getPlayerSkillType() {
		return playerSkillType;
	}

	public void setPlayerSkillType(int playerSkillType) {
		this.playerSkillType = playerSkillType;
	}

	public String getName() {
		return name;
	}

	public int getSpinDetails() {
		return spinDetails;
	}

	public void setSpinDetails(int spinDetails) {
		this.spinDetails = spinDetails;
	}

	public int getBowlingStrength() {
		return bowlingSkills;
	}

	/**
	 * Scales raw bowling strength by upgradeLevel as a percent with integer division, e.g.
	 * strength 75 at level 33 gives 75 * 33 / 100 = 2475 / 100 = 24, the fraction dropped;
	 * multiplying before dividing keeps the precision.
	 */
	public int getBowlingSkills() {
		return this.getBowlingStrength() * this.getUpgradeLevel() / 100;
	}

	/**
	 * Same percentage scaling as getBowlingSkills, applied to batStrength.
	 */
	public int getBattingSkills() {
		return this.getBatStrength() * this.getUpgradeLevel() / 100;
	}

	public void setBowlingStregth(int bowlingSkills) {
		this.bowlingSkills = bowlingSkills;
	}

	public int getBatStrength() {
		return batStrength;
	}

	public void setBatStrength(int batStrength) {
		this.batStrength = batStrength;
	}

	public int getUpgradeLevel() {
		return upgradeLevel;
	}

	/**
	 * Buckets the level in steps of ten, e.g. level 45 gives index 4.
	 */
	public int getUpgradeLevelIndex() {
		return getUpgradeLevel() / 10;
	}

	public void setUpgradeLevel(int upgradeLevel) {
		this.upgradeLevel = upgradeLevel;
	}

	public void setBowlerType(int bowlerType) {
		this.bowlerType = bowlerType;
	}

	public void setBowlerHandType(int bowlerHandType) {
		this.bowlerHandType = bowlerHandType;
	}

	public void setHand(int hand) {
		this.hand = hand;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	/**
	 * Writes nine 4-byte integers plus the name string through Util; the order written here is the
	 * record layout that deserialize reads.
	 */
	public byte[] serialize() throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Util.writeInt(bos, playerSkillType, 4);
		Util.writeInt(bos, playerId, 4);
		Util.writeInt(bos, playerSequenceId, 4);
		Util.writeString(bos, name);
		Util.writeInt(bos, hand, 4);
		Util.writeInt(bos, bowlerType, 4);
		Util.writeInt(bos, upgradeLevel, 4);
		Util.writeInt(bos, batStrength, 4);
		Util.writeInt(bos, bowlingSkills, 4);
		Util.writeInt(bos, spinDetails, 4);

		return bos.toByteArray();
	}

	/**
	 * Reads the fields back in exactly the order serialize wrote them and returns the same stream,
	 * now past this record, so the caller can keep reading later records from it.
	 */
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		playerSkillType = Util.readInt(bis, 4);
		playerId = Util.readInt(bis, 4);
		playerSequenceId = Util.readInt(bis, 4);
		name = Util.readString(bis);
		hand = Util.readInt(bis, 4);
		bowlerType = Util.readInt(bis, 4);
		upgradeLevel = Util.readInt(bis, 4);
		batStrength = Util.readInt(bis, 4);
		bowlingSkills = Util.readInt(bis, 4);
		spinDetails = Util.readInt(bis, 4);

		return bis;
	}
	public int getClassCode() {
		
		return 111;
	}

}
