/*
 * Matches a trace of Dots onto Road objects returned by snapsement, one candidate layer per raw
 * point that differs from the previous one. Each candidate sits at the node getCloseNodeOnFeature
 * gives. Its weight is the point's distance to the road line plus, after the first layer, the
 * lightest sum of predecessor weight and route length. The cheapest last-layer candidate is traced
 * back through parent nodes. Only positions come out: res lines up with raw index for index, while
 * roadID is left empty because no candidate keeps its road.
 */
package gallanex;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;
import object.Road;

import org.geotools.graph.path.Path;

import st_obj.Candidate;
import st_obj.Ncij;

public class STmatch_hefeiversion {
	public static MatchingResult stmatchmethod(List<Dot> raw,SnapSegementByTxtFile snapsement){
		MatchingResult res= new MatchingResult();
		List<Dot> matchres = new ArrayList<Dot>();//暂时只是匹配到的点
		List<String> matchroad = new ArrayList<String>();
		List<Ncij> NC_tmp = new ArrayList<Ncij>();
		
		try {
			for(int i =0;i<raw.size();i++){
				System.out.println(raw.get(i).x+","+raw.get(i).y);
				if(i==0){
					Ncij tmp = new Ncij();
					Coordinate target = new Coordinate();
					target.x = raw.get(i).getX();
					target.y = raw.get(i).getY();
					List<Road> tmp_candid =snapsement.getNearestSegments(target);
					for(Road fea:tmp_candid){
						// LocationIndexedLine accepts only lineal geometry, so a Road whose geom
						// is not a line makes the whole call fail with a RuntimeException.
						LocationIndexedLine locationline = new LocationIndexedLine(fea.geom);
						LinearLocation here = locationline.project(target);
						Coordinate point = locationline.extractPoint(here);
						double dist = point.distance(target);
						tmp.Ncweight.add(dist);
						Coordinate nearest = snapsement.getCloseNodeOnFeature(target, fea);
						Candidate ca =new Candidate();
						ca.curr = nearest;
						// A null parent marks a first-layer candidate and is where backtracking
						// stops.
						ca.parent = null;
						tmp.candidate.add(ca);
					}
					NC_tmp.add(tmp);
					
				}else{
					if(raw.get(i).getX()==raw.get(i-1).getX() && raw.get(i).getY() == raw.get(i-1).getY()){
						
					}else{
						Ncij tmp = new Ncij();
						Coordinate target = new Coordinate();
						target.x = raw.get(i).getX();
						target.y = raw.get(i).getY();
						List<Road> tmp_candid =snapsement.getNearestSegments(target);
						for(Road fea:tmp_candid){
							LocationIndexedLine locationline = new LocationIndexedLine(fea.geom);
							LinearLocation here = locationline.project(target);
							Coordinate point = locationline.extractPoint(here);
							double dist = point.distance(target);
							Coordinate nearest = snapsement.getCloseNodeOnFeature(target, fea);
							Candidate ca = new Candidate();
							ca.curr = nearest;
							// A missing route counts as 999999, so a candidate that no route reaches
							// takes the lightest predecessor as parent, with a null path.
							double tmp_compare = Double.MAX_VALUE;
							int last_num = NC_tmp.size()-1;
							for(int j=0;j<NC_tmp.get(last_num).candidate.size();j++){
								
								Candidate paca = NC_tmp.get(last_num).candidate.get(j);
								Double pawe = NC_tmp.get(last_num).Ncweight.get(j);
								Path path = snapsement.getNewShortestPath(paca.curr, nearest);
								// Example: predecessors weighing 4 and 6 with routes of 9 and 2
								// give 13 and 8, so the second wins; with dist 1 the weight is 9.
								Double now_we = snapsement.getPathLength(path)+pawe;
								if(now_we<tmp_compare){
									tmp_compare = now_we;
									ca.parent = paca.curr;
									ca.path = path;
								}
							}
							tmp.candidate.add(ca);
							tmp.Ncweight.add(tmp_compare+dist);
						}
						NC_tmp.add(tmp);
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		int min_index = 0;
		double min_num = 9999999;
		// Chooses the lightest last-layer candidate; if none weighs below 9999999, index 0 stays
		// chosen.
		for(int m=0;m<NC_tmp.get(NC_tmp.size()-1).Ncweight.size();m++){
			if(NC_tmp.get(NC_tmp.size()-1).Ncweight.get(m)<min_num){
				min_num = NC_tmp.get(NC_tmp.size()-1).Ncweight.get(m);
				min_index = m;
			}
		}
		Candidate tmp_candidate = NC_tmp.get(NC_tmp.size()-1).candidate.get(min_index);
		if(NC_tmp.size()>1){
			// Backtracks from last layer to first, so matchres and res.path fill in reverse order;
			// the first layer contributes a point but no path.
			for(int m =NC_tmp.size()-1;m>-1;m--){
				res.path.add(tmp_candidate.path);
				
				Dot zzz = new Dot();
				zzz.setX(tmp_candidate.curr.x);
				zzz.setY(tmp_candidate.curr.y);
				matchres.add(zzz);
				
				Coordinate parent = tmp_candidate.parent;
				for(Candidate tmp_candidate_ncij:NC_tmp.get(m-1).candidate){
					// Parents are matched by exact coordinates, so the first candidate sharing
					// that node is taken.
					if(tmp_candidate_ncij.curr.x==parent.x && tmp_candidate_ncij.curr.y == parent.y){
						tmp_candidate = tmp_candidate_ncij;
						break;
					}
				}
				
				if(tmp_candidate.parent == null){
					//最后一个点放进去
					Dot zzz2 = new Dot();
					zzz2.setX(tmp_candidate.curr.x);
					zzz2.setY(tmp_candidate.curr.y);
					matchres.add(zzz2);
					break;
				}
				
			}
		}else{
			Dot zzz = new Dot();
			zzz.setX(tmp_candidate.curr.x);
			zzz.setY(tmp_candidate.curr.y);
			matchres.add(zzz);
		}
		res.setRaw(raw);
		res.res=new ArrayList<Dot>();
		res.roadID = new ArrayList<String>();
		// matchres is reversed, so same_count walks it backwards. Example: raw A, B, B gives
		// matchres [B', A'], and res becomes A', B', then a copy of B'.
		int same_count = matchres.size()-1;
		res.res.add(matchres.get(matchres.size()-1));
		for(int mm=1;mm<raw.size();mm++){
			if(raw.get(mm).x == raw.get(mm-1).x && raw.get(mm).y == raw.get(mm-1).y){
				Dot newone = new Dot();
				newone.x = res.res.get(mm-1).x;
				newone.y = res.res.get(mm-1).y;
				res.res.add(newone);
			}else{
				same_count = same_count-1;
				res.res.add(matchres.get(same_count));
			}
		}
		return res;
	}
}
