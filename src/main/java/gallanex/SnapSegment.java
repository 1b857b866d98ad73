/*
 * Loads every feature of a shapefile, indexes each one by its geometry's envelope in an STRtree
 * and adds that geometry to one NewGraphCreator, so snapping and routing work over the same lines.
 * The nearest queries return the features themselves, in the order NewGraphCreator.getNearest
 * gives them, and the other methods pass straight to that creator.
 */
package gallanex;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.index.strtree.STRtree;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.graph.path.Path;
import org.opengis.feature.simple.SimpleFeature;

/**
 * The road map of a polyline shapefile: its features in an STRtree for the nearest queries, and
 * the road graph for routing.
 */
public class SnapSegment {
	final STRtree index = new STRtree();
	final NewGraphCreator creator = new NewGraphCreator();

	public SnapSegment(String shpPath) throws IOException{
		ShapefileDataStore store = new ShapefileDataStore(new File(shpPath).toURI().toURL());
		SimpleFeatureIterator features = store.getFeatureSource().getFeatures().features();
		try {
			while(features.hasNext()){
				SimpleFeature fea = features.next();
				Geometry geom = (Geometry) fea.getDefaultGeometry();
				index.insert(geom.getEnvelopeInternal(), fea);
				creator.addLines(geom);
			}
		} finally {
			// Closing in finally releases the iterator even when a feature without geometry throws
			// while it is being indexed.
			features.close();
		}
	}

	public List<SimpleFeature> getNearestSegments(Coordinate pt){
		return NewGraphCreator.getNearest(index, pt, (SimpleFeature fea) -> (Geometry) fea.getDefaultGeometry());
	}

	public SimpleFeature getNearestSegment(Coordinate pt){
		List<SimpleFeature> res = getNearestSegments(pt);
		return res.isEmpty() ? null : res.get(0);
	}

	public String getNearestSegmentID(Coordinate pt){
		SimpleFeature fea = getNearestSegment(pt);
		// Attribute 1 is the first field after the geometry, which is attribute 0. A non-character
		// field there, such as a numeric one, makes the String cast throw ClassCastException.
		return fea == null ? null : (String) fea.getAttribute(1);
	}

	public Coordinate getCloseNodeOnFeature(Coordinate pt, SimpleFeature fea){
		return NewGraphCreator.getCloseNode(pt, (Geometry) fea.getDefaultGeometry());
	}

	public Path getNewShortestPath(Coordinate from, Coordinate to){
		return creator.getNewShortestPath(from, to);
	}

	public double getPathLength(Path path){
		return NewGraphCreator.getPathLength(path);
	}
}
