/*
 * Loads the Beijing road shapefile and calls getNewShortestPath for two nearby fixed coordinates,
 * discarding the result; any exception is printed.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import gallanex.SnapSegment;

public class Mainwitepo {
	public static void main(String[] args) {
		try {
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			Coordinate one=new Coordinate();
			one.x=115.488988;
			one.y=39.917917;
			Coordinate two=new Coordinate();
			two.x=115.488997;
			two.y=39.917938;
			snapsement.getNewShortestPath(one,two);
			System.out.print("asd");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
