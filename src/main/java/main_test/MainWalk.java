/*
 * Loads the Hefei walking trajectory file and discards the trajectories.
 */
package main_test;

import solnono.LoadWalkTraj;

public class MainWalk {
	public static void main(String[] args) {
		LoadWalkTraj.ReadWalk("baidu_map/hefei/traj_hefei.txt");
		System.out.println("");
	}

}
