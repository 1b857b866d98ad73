/*
 * Reads the Hefei road network text file and fetches the 21st road, which needs a non-null list of
 * at least 21 roads.
 */
package main_test;

import input_method.FileToList;

import java.util.List;

import object.Road;

public class Main_road_hefei {
	public static void main(String[] args) {
		List<Road> aaa=FileToList.readTxtFile("baidu_map/hefei/road_net.txt");
		Road zz=aaa.get(20);
		System.out.print("asd");
	}
}
