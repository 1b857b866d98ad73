/*
 * Reads a sequence of x,y coordinates from a text file and writes the road nodes of the shortest
 * path between each pair of consecutive points. Each point is snapped first to its nearest segment
 * of the Beijing road shapefile and then to a close node on that segment. getNewShortestPath joins
 * the two nodes. Timestamps are printed between the loading, routing and writing phases.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.geotools.graph.path.Path;

import gallanex.SnapSegment;

/**
 * 读取坐标序列，逐段求最短路径并输出路径节点
 *
 */
public class ThreadsMain {
	public static void main(String[] args) {
		try (BufferedReader br=new BufferedReader(new FileReader("北京高价/北京外环（外）.txt"));
			BufferedWriter bw=new BufferedWriter(new FileWriter("bjoutsideoutside.txt"))) {
			System.out.println(System.currentTimeMillis());
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			String line="";
			List<Coordinate> colist=new ArrayList<Coordinate>();
			List<Path> pathlist=new ArrayList<Path>();
			while((line=br.readLine())!=null){
				Coordinate point=new Coordinate();
				// Only the first two comma-separated fields are used; a line with fewer than two
				// fields throws, and the whole run stops.
				point.x=Double.parseDouble(line.split(",")[0]);
				point.y=Double.parseDouble(line.split(",")[1]);
				colist.add(point);
			}
			System.out.println(System.currentTimeMillis());
			// n points give n-1 consecutive pairs; with zero or one point the bound is at most 0
			// and no path is computed.
			for(int i=0;i<colist.size()-1;i++){
			Coordinate one=colist.get(i);
			Coordinate two=colist.get(i+1);
			pathlist.add(snapsement.getNewShortestPath(snapsement.getCloseNodeOnFeature(one, snapsement.getNearestSegment(one)), snapsement.getCloseNodeOnFeature(two, snapsement.getNearestSegment(two))));
			}
			System.out.println(System.currentTimeMillis());
			System.out.println(System.currentTimeMillis());
			for(Path pa:pathlist){
				// A pair that no route joins has no path and adds no nodes.
				if(pa==null){
					continue;
				}
				// Walking from the last index down to 0 writes each path's nodes, one x,y per
				// line, in the reverse of the Path's stored order.
				for(int k=pa.size()-1;k>-1;k--){
					Coordinate ttt=(Coordinate)pa.get(k).getObject();
					bw.write(ttt.x+","+ttt.y+"\r\n");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
