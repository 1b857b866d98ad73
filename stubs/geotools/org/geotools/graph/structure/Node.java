/*
 * In GeoTools, Node is an interface.
 */
package org.geotools.graph.structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for GeoTools' graph node: the object it holds and the edges that meet at it.
 */
public class Node {
	private final Object object;
	final List<Edge> edges = new ArrayList<Edge>();

	public Node(Object object){
		this.object = object;
	}

	public Object getObject(){
		return object;
	}

	public List<Edge> getEdges(){
		return edges;
	}

	/** An edge between this node and other, or null when none. */
	public Edge getEdge(Node other){
		for(Edge e:edges){
			if(e.getOtherNode(this) == other){
				return e;
			}
		}
		return null;
	}
}
