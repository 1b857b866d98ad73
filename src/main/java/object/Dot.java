/*
 * A mutable coordinate pair with public fields and bean accessors; both start at 0.
 */
package object;

/**
 * A point of a track, or its matched position on a road.
 */
public class Dot {
	public double x, y;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
}
