/*
 * Builds a one-segment MultiLineString and computes its envelope, then loads the Beijing road
 * shapefile, discarding both results; an IOException from loading is printed.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;

import java.io.IOException;

import gallanex.SnapSegment;

public class Main_linetest {
	public static void main(String[] args) {
		GeometryFactory gof=new GeometryFactory();
		Coordinate one=new Coordinate();
		Coordinate two=new Coordinate();
		one.x=1;
		one.y=2;
		two.x=3;
		two.y=4;
		Coordinate[] tmp_co=new Coordinate[2];
		tmp_co[0]=one;
		tmp_co[1]=two;
		// This constructor takes a null precision model and SRID 0 directly instead of going
		// through the GeometryFactory.
		LineString line=new LineString(tmp_co, null, 0);
		LineString lineco[]=new LineString[1];
		lineco[0]=line;
		MultiLineString  sptmp=new MultiLineString(lineco, gof);
		// For the points (1,2) and (3,4) the envelope spans x from 1 to 3 and y from 2 to 4.
		sptmp.getEnvelopeInternal();
		try {
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.print("");
	}
}
