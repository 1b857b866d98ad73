/*
 * Plain holder for one point's x, y and z, each starting at zero.
 */
package object;

public class RoadPoint {
	public double x,y,z;
}
