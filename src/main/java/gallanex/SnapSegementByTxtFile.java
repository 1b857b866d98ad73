/*
 * Turns each Road's point list into a LineString kept on the Road itself, indexes the Roads by
 * envelope in an STRtree and feeds every line to one NewGraphCreator. Queries then read road.geom
 * through that index, and routing and path lengths go to the same creator.
 */
package gallanex;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.index.strtree.STRtree;

import java.util.List;

import object.Road;
import object.RoadPoint;

import org.geotools.graph.path.Path;

/**
 * The road map of the road-net text file: the same queries and routing as SnapSegment, on Roads.
 */
public class SnapSegementByTxtFile {
	final STRtree index = new STRtree();
	final NewGraphCreator creator = new NewGraphCreator();

	/**
	 * Every insert is done here because a JTS STRtree takes no inserts once its first query has
	 * built it. A road of exactly one point makes createLineString throw.
	 */
	public SnapSegementByTxtFile(List<Road> roads){
		GeometryFactory factory = new GeometryFactory();
		for(Road road:roads){
			Coordinate[] coords = new Coordinate[road.RoadLine.size()];
			int i = 0;
			for(RoadPoint pt:road.RoadLine){
				coords[i++] = new Coordinate(pt.x, pt.y);
			}
			road.geom = factory.createLineString(coords);
			index.insert(road.geom.getEnvelopeInternal(), road);
			creator.addLines(road.geom);
		}
	}

	public List<Road> getNearestSegments(Coordinate pt){
		return NewGraphCreator.getNearest(index, pt, (Road road) -> road.geom);
	}

	public Road getNearestSegment(Coordinate pt){
		List<Road> res = getNearestSegments(pt);
		return res.isEmpty() ? null : res.get(0);
	}

	public Coordinate getCloseNodeOnFeature(Coordinate pt, Road road){
		return NewGraphCreator.getCloseNode(pt, road.geom);
	}

	public Path getNewShortestPath(Coordinate from, Coordinate to){
		return creator.getNewShortestPath(from, to);
	}

	public double getPathLength(Path path){
		return NewGraphCreator.getPathLength(path);
	}
}
