/*
 * Loads the Beijing road shapefile into a SnapSegment and looks up the nearest segment ID for one
 * fixed longitude/latitude point, discarding the result.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.IOException;

import gallanex.SnapSegment;

public class MainLinetest2 {
	public static void main(String[] args) {
		try {
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			Coordinate one=new Coordinate();
			one.x=116.329971;
			one.y=40.030052;
			snapsement.getNearestSegmentID(one);
			System.out.print("");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
