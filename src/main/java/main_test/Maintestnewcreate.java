/*
 * Builds a SnapSegementByTxtFile from the Hefei road network text file and looks up the nearest
 * segment for one fixed point, discarding the result; exceptions are printed.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import input_method.FileToList;

import java.util.List;

import object.Road;

import gallanex.SnapSegementByTxtFile;

public class Maintestnewcreate {
	public static void main(String[] args) {
		List<Road> road_list=FileToList.readTxtFile("baidu_map/hefei/road_net.txt");
		try {
			SnapSegementByTxtFile new_segment=new SnapSegementByTxtFile(road_list);
			Coordinate pt=new Coordinate();
			pt.x=117.291534;
			pt.y=31.860494;
			new_segment.getNearestSegment(pt);
			System.out.print("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
