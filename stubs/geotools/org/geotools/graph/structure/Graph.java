/*
 * In GeoTools, Graph is an interface.
 */
package org.geotools.graph.structure;

import java.util.Collection;

/**
 * Stands in for GeoTools' Graph: a set of nodes and the edges between them.
 */
public class Graph {
	public final Collection<Node> nodes;
	public final Collection<Edge> edges;

	public Graph(Collection<Node> nodes, Collection<Edge> edges){
		this.nodes = nodes;
		this.edges = edges;
	}
}
