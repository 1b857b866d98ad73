package org.geotools.graph.path;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.geotools.graph.traverse.standard.AStarIterator.AStarFunctions;
import org.geotools.graph.traverse.standard.AStarIterator.AStarNode;

/**
 * Stands in for GeoTools' AStarShortestPathFinder: an A* search from one node of the graph to
 * another, following every edge both ways, with the cost and estimate of the given functions.
 */
public class AStarShortestPathFinder {
	private final Node from, to;
	private final AStarFunctions functions;
	private AStarNode reached;

	/**
	 * The graph argument is ignored and the search walks each node's own edge list, whereas
	 * GeoTools traverses the graph it is given.
	 */
	public AStarShortestPathFinder(Graph graph, Node from, Node to, AStarFunctions functions){
		this.from = from;
		this.to = to;
		this.functions = functions;
	}

	public void calculate(){
		PriorityQueue<AStarNode> open = new PriorityQueue<AStarNode>((a, b) -> Double.compare(a.f, b.f));
		Map<Node, Double> best = new HashMap<Node, Double>();
		Set<Node> closed = new HashSet<Node>();
		open.add(new AStarNode(from, null));
		while(!open.isEmpty()){
			AStarNode current = open.poll();
			if(!closed.add(current.getNode())){
				continue;
			}
			if(current.getNode() == to){
				reached = current;
				return;
			}
			for(Edge edge:current.getNode().getEdges()){
				AStarNode next = new AStarNode(edge.getOtherNode(current.getNode()), current);
				next.g = current.g + functions.cost(current, next);
				Double known = best.get(next.getNode());
				if(!closed.contains(next.getNode()) && (known == null || next.g < known)){
					best.put(next.getNode(), next.g);
					next.f = next.g + functions.h(next.getNode());
					open.add(next);
				}
			}
		}
	}

	/** The path found by calculate(), destination first and source last. */
	public Path getPath() throws Exception{
		if(reached == null){
			throw new Exception("no path joins the two nodes");
		}
		Path path = new Path();
		for(AStarNode n = reached; n != null; n = n.parent){
			path.add(n.getNode());
		}
		return path;
	}
}
