/*
 * Hands nodes and edges to the Graph superclass, unlike GeoTools, where BasicDirectedGraph extends
 * BasicGraph.
 */
package org.geotools.graph.structure.basic;

import java.util.Collection;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;

/**
 * Stands in for GeoTools' BasicDirectedGraph.
 */
public class BasicDirectedGraph extends Graph {
	public BasicDirectedGraph(Collection<Node> nodes, Collection<Edge> edges){
		super(nodes, edges);
	}
}
