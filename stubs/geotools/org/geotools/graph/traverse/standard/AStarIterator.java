package org.geotools.graph.traverse.standard;

import org.geotools.graph.structure.Node;

/**
 * Stands in for GeoTools' AStarIterator: only its nested types, which the A* search of
 * AStarShortestPathFinder uses.
 */
public class AStarIterator {
	/** The cost between neighbouring nodes and the estimate from a node to the destination. */
	public static abstract class AStarFunctions {
		private final Node dest;

		public AStarFunctions(Node destination){
			dest = destination;
		}

		public Node getDest(){
			return dest;
		}

		public abstract double cost(AStarNode from, AStarNode to);

		public abstract double h(Node node);
	}

	/** A node reached by the search, with its cost from the source and the node it came from. */
	public static class AStarNode {
		private final Node node;
		public final AStarNode parent;
		public double g, f;

		public AStarNode(Node node, AStarNode parent){
			this.node = node;
			this.parent = parent;
		}

		public Node getNode(){
			return node;
		}
	}
}
