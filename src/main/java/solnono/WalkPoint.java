/*
 * Pairs a Dot position, created empty, with an integer timestamp that starts at zero.
 */
package solnono;

import object.Dot;

public class WalkPoint {
	public Dot position;
	public int timestamp;
	
	public WalkPoint(){
		position = new Dot();
		timestamp = 0;
	}
}
