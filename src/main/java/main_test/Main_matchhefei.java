/*
 * Matches every Hefei walking trajectory to a road network read from a text file and writes each
 * matched route as one line. Each trajectory's point positions go through STmatch_hefeiversion,
 * which returns a list of paths. A route starts with node A of the first path's first edge,
 * followed by node B of every edge in every non-null path. The writer is closed by
 * try-with-resources, and any exception is printed.
 */
package main_test;

import com.vividsolutions.jts.geom.Coordinate;

import input_method.FileToList;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import solnono.LoadWalkTraj;
import solnono.WalkPoint;
import solnono.WalkTraj;

import object.Dot;
import object.MatchingResult;
import object.Road;

import org.geotools.graph.path.Path;
import org.geotools.graph.structure.Edge;

import gallanex.STmatch_hefeiversion;
import gallanex.SnapSegementByTxtFile;

public class Main_matchhefei {
	public static void main(String[] args) {
		List<Road> road_list=FileToList.readTxtFile("baidu_map/hefei/road_net.txt");
		try (BufferedWriter bw = new BufferedWriter(new FileWriter("RESULT/hefeimatch.txt"))) {
			SnapSegementByTxtFile new_segment=new SnapSegementByTxtFile(road_list);
			List<WalkTraj> walktraj=LoadWalkTraj.ReadWalk("C:/Users/user/Workspaces/MyEclipse Professional/GeoBaidu/baidu_map/hefei/traj_hefei.txt");
			List<List<Dot>> res= new ArrayList<List<Dot>>();
			for(int i=0;i<walktraj.size();i++){
				WalkTraj tr=walktraj.get(i);
				List<Dot> points=new ArrayList<Dot>();
				// Only each point's position is passed to matching; the other WalkPoint data is
				// not used.
				for(WalkPoint point:tr.trajectory){
					points.add(point.position);
				}
				MatchingResult res2=STmatch_hefeiversion.stmatchmethod(points, new_segment);
				List<Dot> pa_points=new ArrayList<Dot>();
				// A trajectory with no paths, or whose first path is missing or has no edges, is
				// skipped.
				if(res2.path.size()>0){
					if(res2.path.get(0)!=null && res2.path.get(0).getEdges().size()>0){
					Dot first=new Dot();
					Edge firstedge=res2.path.get(0).getEdges().get(0);
					Coordinate firstone=(Coordinate) firstedge.getNodeA().getObject();
					first.x=firstone.x;
					first.y=firstone.y;
					pa_points.add(first);
					for(Path pa:res2.path){
						// A point that no route reached has no path, so the line jumps to the next.
						if(pa==null){
							continue;
						}
						List<Edge> tmp_edge=pa.getEdges();
						// Each edge adds only its node B, because the route's single starting node
						// A was added before this loop.
						for(Edge tmped:tmp_edge){
							Coordinate a1=(Coordinate)tmped.getNodeB().getObject();
							Dot a2=new Dot();
							a2.setX(a1.x);
							a2.setY(a1.y);
							pa_points.add(a2);
						}
					}
					res.add(pa_points);
					// Lines read "userid;x,y;x,y..." with CRLF endings; for example, user u1 with
					// points (1,2) and (3,4) gives "u1;1.0,2.0;3.0,4.0".
					bw.write(tr.userid);
					for(Dot matchpoint:pa_points){
						bw.write(";"+matchpoint.x+","+matchpoint.y);
					}
					bw.write("\r\n");
					}else{
						continue;
					}
				}else{
					continue;
				}
			}
			System.out.print("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
