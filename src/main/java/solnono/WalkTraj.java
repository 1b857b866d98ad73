/*
 * One user's trace: a user id, empty by default, and WalkPoints in file order.
 */
package solnono;

import java.util.ArrayList;
import java.util.List;

public class WalkTraj {
	public String userid;
	public List<WalkPoint> trajectory;
	public WalkTraj(){
		userid = "";
		trajectory = new ArrayList<WalkPoint>();
		
	}
}
