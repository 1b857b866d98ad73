package st_obj;

import com.vividsolutions.jts.geom.Coordinate;

import org.geotools.graph.path.Path;
import org.opengis.feature.simple.SimpleFeature;

//points with corresponding paths
public class Candidate {
	public Coordinate curr = new Coordinate();//current location
	public Coordinate parent = new Coordinate();
	/**
	 * Null until assigned, unlike the coordinates, so check it before use.
	 */
	public Path path =null;//path <parentlocation,currentlocation>
	public SimpleFeature simpleFeature;//corresponding edge
}
