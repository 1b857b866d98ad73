package gallanex;

import org.geotools.graph.build.line.BasicLineGraphGenerator;
import org.geotools.graph.structure.basic.BasicDirectedGraph;

/**
 * Holds a directed graph and a line-graph generator for building graphs from lines.
 */
public class NewGraphCreator {
	public final BasicDirectedGraph graph = new BasicDirectedGraph(
			null, null);
	final BasicLineGraphGenerator graphGen = new BasicLineGraphGenerator();
	
	public void aa(){
		
	}
}
