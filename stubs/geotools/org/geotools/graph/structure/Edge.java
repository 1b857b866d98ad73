package org.geotools.graph.structure;

/**
 * Stands in for GeoTools' graph edge: it joins node A to node B and registers itself with both.
 */
public class Edge {
	private final Node nodeA, nodeB;

	public Edge(Node nodeA, Node nodeB){
		this.nodeA = nodeA;
		this.nodeB = nodeB;
		nodeA.edges.add(this);
		nodeB.edges.add(this);
	}

	public Node getNodeA(){
		return nodeA;
	}

	public Node getNodeB(){
		return nodeB;
	}

	/**
	 * A node that is not on this edge gives nodeA here; GeoTools' BasicEdge gives null.
	 */
	public Node getOtherNode(Node node){
		return node == nodeA ? nodeB : nodeA;
	}
}
