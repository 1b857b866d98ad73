/*
 * Holds one matching output: raw input, matched points res, one Path per step and road ids; the
 * constructor creates only path and roadID.
 */
package object;

import java.util.ArrayList;
import java.util.List;

import org.geotools.graph.path.Path;

public class MatchingResult {
	public List<Dot> res;
	public List<Dot> raw;

	public List<Dot> getRes() {
		return res;
	}

	public void setRes(List<Dot> res) {
		this.res = res;
	}

	public List<Dot> getRaw() {
		return raw;
	}

	public void setRaw(List<Dot> raw) {
		this.raw = raw;
	}

	public List<Path> path;
	public List<String> roadID;
	
	public MatchingResult(){
		path = new ArrayList<Path>();
		roadID = new ArrayList<String>();
	}
}
