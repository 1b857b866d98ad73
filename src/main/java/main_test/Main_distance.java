/*
 * Prints the distance between two fixed longitude/latitude points, which is Euclidean on the raw
 * degree values. It then loads the Beijing road shapefile and prints how many segments
 * getNearestSegments returns for a third point.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.IOException;

import gallanex.SnapSegment;

/**
 * 两点之间的距离测试，以及用某点做shp文件的包围盒查询功能测试
 *
 */
public class Main_distance {
	public static void main(String[] args) {
		Coordinate one=new Coordinate();
		one.x=116.304236;
		one.y=39.985464;
		Coordinate two=new Coordinate();
		two.x=116.304295;
		two.y=39.984720;
		System.out.println(one.distance(two));
		Coordinate pt = new Coordinate();
		pt.x = 116.307578;
		pt.y = 39.985493;
		try {
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			System.out.println(snapsement.getNearestSegments(pt).size());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
