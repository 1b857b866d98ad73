/*
 * Edges carry no object here, whereas GeoTools' generator sets each edge's object to the
 * LineSegment it was built from.
 */
package org.geotools.graph.build.line;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.geotools.graph.structure.basic.BasicDirectedGraph;

/**
 * Stands in for GeoTools' BasicLineGraphGenerator: one node per distinct coordinate, holding
 * that Coordinate, and one edge per added segment, from the node at p0 to the node at p1.
 */
public class BasicLineGraphGenerator {
	private final Map<Coordinate, Node> nodes = new HashMap<Coordinate, Node>();
	private final List<Edge> edges = new ArrayList<Edge>();
	private final Graph graph = new BasicDirectedGraph(nodes.values(), edges);

	public Edge add(LineSegment segment){
		Edge edge = new Edge(node(segment.p0), node(segment.p1));
		edges.add(edge);
		return edge;
	}

	private Node node(Coordinate c){
		Node node = nodes.get(c);
		if(node == null){
			node = new Node(c);
			nodes.put(c, node);
		}
		return node;
	}

	/** The node at c, or null when no segment ends there. */
	public Node getNode(Coordinate c){
		return nodes.get(c);
	}

	public Graph getGraph(){
		return graph;
	}
}
