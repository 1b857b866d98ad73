package gallanex;

import algorithm.Star;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.index.strtree.STRtree;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.geotools.graph.build.line.BasicLineGraphGenerator;
import org.geotools.graph.path.AStarShortestPathFinder;
import org.geotools.graph.path.Path;
import org.geotools.graph.structure.Node;
import org.geotools.graph.structure.basic.BasicDirectedGraph;

/**
 * Holds a directed graph and a line-graph generator for building graphs from lines.
 */
public class NewGraphCreator {
	/** How far from a point the nearest queries look, in map units: degrees, so about 100 m. */
	public static final double SEARCH_DISTANCE = 0.001;
	public final BasicDirectedGraph graph = new BasicDirectedGraph(
			null, null);
	final BasicLineGraphGenerator graphGen = new BasicLineGraphGenerator();
	
	public void aa(){
		
	}

	/** Every two consecutive vertices of each line of geom become an edge. */
	public void addLines(Geometry geom){
		for(int n=0;n<geom.getNumGeometries();n++){
			Coordinate[] coords = geom.getGeometryN(n).getCoordinates();
			for(int i=1;i<coords.length;i++){
				graphGen.add(new LineSegment(coords[i-1], coords[i]));
			}
		}
	}

	/** A* between the graph nodes at from and to; null when either is no node or no route joins them. */
	public Path getNewShortestPath(Coordinate from, Coordinate to){
		Node a = graphGen.getNode(from);
		Node b = graphGen.getNode(to);
		if(a == null || b == null){
			return null;
		}
		AStarShortestPathFinder finder = new AStarShortestPathFinder(graphGen.getGraph(), a, b, new Star(b));
		finder.calculate();
		try {
			return finder.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/** The straight-line length along the path's nodes; 999999 for no path. */
	public static double getPathLength(Path path){
		if(path == null){
			return 999999;
		}
		double length = 0;
		for(int i=1;i<path.size();i++){
			length += ((Coordinate) path.get(i-1).getObject()).distance((Coordinate) path.get(i).getObject());
		}
		return length;
	}

	/** The vertex of geom nearest pt, so a graph node. */
	public static Coordinate getCloseNode(Coordinate pt, Geometry geom){
		Coordinate res = null;
		for(Coordinate c:geom.getCoordinates()){
			if(res == null || c.distance(pt) < res.distance(pt)){
				res = c;
			}
		}
		return res;
	}

	/** The items of index whose geometry lies within SEARCH_DISTANCE of pt, nearest first. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getNearest(STRtree index, Coordinate pt, Function<T, Geometry> geomOf){
		Envelope env = new Envelope(pt);
		env.expandBy(SEARCH_DISTANCE);
		Point point = new GeometryFactory().createPoint(pt);
		List<T> res = new ArrayList<T>();
		for(Object item:index.query(env)){
			if(geomOf.apply((T) item).distance(point) <= SEARCH_DISTANCE){
				res.add((T) item);
			}
		}
		res.sort(Comparator.comparingDouble(item -> geomOf.apply(item).distance(point)));
		return res;
	}
}
