/*
 * Plain record for a road: numeric id, name, level, length, type, a list of RoadPoints, and a JTS
 * geometry.
 */
package object;

import com.vividsolutions.jts.geom.Geometry;

import java.util.LinkedList;
import java.util.List;

public class Road {
	public long RoadID;
	public String Name;
	public int Level;
	public double Length;
	public String Type;
	public List<RoadPoint> RoadLine = new LinkedList<RoadPoint>();
	public Geometry geom;
}
