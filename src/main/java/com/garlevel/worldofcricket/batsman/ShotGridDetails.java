/*
 * Maps a shot animation frame to its collision frame: row i of gridIds lists the frame ids that
 * share collisionframes[i].
 */
package com.garlevel.worldofcricket.batsman;

public class ShotGridDetails {

	int[][] gridIds;
	int[] collisionframes;

	public ShotGridDetails(int collisionframes[],int [][] shot_ids ) {
		this.gridIds = shot_ids;
		this.collisionframes = collisionframes;
	}

	/**
	 * The first row holding the frame wins; the result is -1 when no row holds it.
	 */
	public int getCollisionFrame(int frameid) {
		int index = -1;
		for (int i = 0; i < gridIds.length; i++) {
			index = WorldOfCricketProjectHelper.findItemInArray(frameid, gridIds[i]);
			if (index != -1) {
				return collisionframes[i];
			}
		}

		return index;
	}

}
