/*
 * Holds a mutable list of Candidate points with paths, plus Double weights.
 */
package st_obj;

import java.util.ArrayList;
import java.util.List;

public class  Ncij {
	public List<Candidate> candidate = new ArrayList<Candidate>();
	public List<Double> Ncweight = new ArrayList<Double>();
}
