package org.geotools.graph.path;

import java.util.ArrayList;
import java.util.List;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Node;

/**
 * Stands in for GeoTools' Path: a list of nodes, each joined to the next by an edge.
 */
public class Path extends ArrayList<Node> {
	public List<Edge> getEdges(){
		List<Edge> edges = new ArrayList<Edge>();
		for(int i = 1; i < size(); i++){
			edges.add(get(i - 1).getEdge(get(i)));
		}
		return edges;
	}
}
