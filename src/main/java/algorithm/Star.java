/*
 * Supplies the step cost and heuristic that GeoTools' A* traversal asks for, on a graph whose
 * nodes carry JTS Coordinates. Both are straight-line planar distances between the nodes'
 * coordinates, and the heuristic measures to the destination given to the constructor.
 */
package algorithm;

import com.vividsolutions.jts.geom.Coordinate;

import org.geotools.graph.structure.Node;
import org.geotools.graph.traverse.standard.AStarIterator;

public class Star extends AStarIterator.AStarFunctions{
	public Star(Node destination){
		super(destination);
	}
	public double cost(AStarIterator.AStarNode from,AStarIterator.AStarNode to){
		//计算两点之间的距离
		Node fromNode = from.getNode();
		Node toNode = to.getNode();
		
		// The casts assume each node's object is a Coordinate; any other object throws
		// ClassCastException.
		Coordinate fromCoord = (Coordinate) fromNode.getObject();
		Coordinate toCoord = (Coordinate) toNode.getObject();
		
		return fromCoord.distance(toCoord);
	}
	
	public double h(Node node){
		//计算各个节点与目标之间的评估值
		Coordinate nodeCoord = (Coordinate) node.getObject();
		Coordinate destCoord = (Coordinate) getDest().getObject();
		
		return nodeCoord.distance(destCoord);
	}
}
