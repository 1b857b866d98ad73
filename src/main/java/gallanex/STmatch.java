/*
 * Matches a trace of Dots onto road features through a layered search. Each raw point that differs
 * from the one before gets a layer of candidates: every feature snapsement.getNearestSegments
 * returns becomes one candidate, placed at the node getCloseNodeOnFeature gives and weighted by
 * the point's distance to that feature. From the second layer on, each weight also adds the
 * lightest predecessor weight plus the route length from that predecessor. The cheapest last-layer
 * candidate is traced back through stored parent nodes, and the picks are spread so that res and
 * roadID line up index for index with raw.
 */
package gallanex;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;

import org.geotools.graph.path.Path;
import org.opengis.feature.simple.SimpleFeature;

import st_obj.Candidate;
import st_obj.Ncij;

public class STmatch {
	public static MatchingResult stmatchmethod(List<Dot> raw,SnapSegment snapsement){
		MatchingResult res= new MatchingResult();
		List<Dot> matchres = new ArrayList<Dot>();//暂时只是匹配到的点
		List<String> matchroad = new ArrayList<String>();
		List<Ncij> NC_tmp = new ArrayList<Ncij>();
		
		try {
			// Within a layer, Ncweight.get(k) belongs to candidate.get(k), so both lists are
			// always filled in the same loop pass.
			for(int i =0;i<raw.size();i++){
				System.out.println(raw.get(i).x+","+raw.get(i).y);
				if(i==0){
					Ncij tmp = new Ncij();
					Coordinate target = new Coordinate();
					target.x = raw.get(i).getX();
					target.y = raw.get(i).getY();
					List<SimpleFeature> tmp_candid =snapsement.getNearestSegments(target);
					for(SimpleFeature fea:tmp_candid){
						// Features must carry MultiLineString geometry. Any other type throws, and
						// the error is passed on to the caller.
						Geometry geom = (MultiLineString) fea.getDefaultGeometry();
						LocationIndexedLine locationline = new LocationIndexedLine(geom);
						LinearLocation here = locationline.project(target);
						Coordinate point = locationline.extractPoint(here);
						double dist = point.distance(target);
						// The first layer's weight is only the snap distance, and its null parent
						// marks where backtracking stops.
						tmp.Ncweight.add(dist);
						Coordinate nearest = snapsement.getCloseNodeOnFeature(target, fea);
						Candidate ca =new Candidate();
						ca.curr = nearest;
						ca.parent = null;
						ca.simpleFeature = fea;
						tmp.candidate.add(ca);
					}
					NC_tmp.add(tmp);
					
				}else{
					// A point equal to the previous one adds no layer; the expansion at the end
					// copies the previous match for it.
					if(raw.get(i).getX()==raw.get(i-1).getX() && raw.get(i).getY() == raw.get(i-1).getY()){
						
					}else{
						Ncij tmp = new Ncij();
						Coordinate target = new Coordinate();
						target.x = raw.get(i).getX();
						target.y = raw.get(i).getY();
						List<SimpleFeature> tmp_candid =snapsement.getNearestSegments(target);
						for(SimpleFeature fea:tmp_candid){
							Geometry geom = (MultiLineString) fea.getDefaultGeometry();
							LocationIndexedLine locationline = new LocationIndexedLine(geom);
							LinearLocation here = locationline.project(target);
							Coordinate point = locationline.extractPoint(here);
							double dist = point.distance(target);
							Coordinate nearest = snapsement.getCloseNodeOnFeature(target, fea);
							Candidate ca = new Candidate();
							ca.curr = nearest;
							ca.simpleFeature = fea;
							// A missing route counts as 999999, so a candidate that no route reaches
							// takes the lightest predecessor as parent, with a null path.
							double tmp_compare = Double.MAX_VALUE;
							int last_num = NC_tmp.size()-1;
							for(int j=0;j<NC_tmp.get(last_num).candidate.size();j++){
								
								Candidate paca = NC_tmp.get(last_num).candidate.get(j);
								Double pawe = NC_tmp.get(last_num).Ncweight.get(j);
								Path path = snapsement.getNewShortestPath(paca.curr, nearest);
								// Example: predecessors weighing 5 and 8 with routes of 10 and 3
								// give 15 and 11, so the second becomes parent; with dist 2 this
								// candidate weighs 13.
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
		// Takes the cheapest last-layer candidate; if no weight falls below 9999999, index 0 is
		// kept.
		for(int m=0;m<NC_tmp.get(NC_tmp.size()-1).Ncweight.size();m++){
			if(NC_tmp.get(NC_tmp.size()-1).Ncweight.get(m)<min_num){
				min_num = NC_tmp.get(NC_tmp.size()-1).Ncweight.get(m);
				min_index = m;
			}
		}
		Candidate tmp_candidate = NC_tmp.get(NC_tmp.size()-1).candidate.get(min_index);
		if(NC_tmp.size()>1){
			// Walks from the last layer toward the first, so matchres, matchroad and res.path fill
			// in reverse order; the first layer adds no path.
			for(int m =NC_tmp.size()-1;m>-1;m--){
				res.path.add(tmp_candidate.path);
				
				Dot zzz = new Dot();
				zzz.setX(tmp_candidate.curr.x);
				zzz.setY(tmp_candidate.curr.y);
				matchres.add(zzz);
				matchroad.add((String) tmp_candidate.simpleFeature.getAttribute(1));//道路id编号
				
				Coordinate parent = tmp_candidate.parent;
				// The parent is found by exact coordinate equality, so if two candidates in a
				// layer share a node, the earlier one in the list is taken.
				for(Candidate tmp_candidate_ncij:NC_tmp.get(m-1).candidate){
					if(tmp_candidate_ncij.curr.x==parent.x && tmp_candidate_ncij.curr.y == parent.y){
						tmp_candidate = tmp_candidate_ncij;
						break;
					}
				}
				
				// A null parent marks a first-layer candidate, so its node is added as the
				// earliest match and the walk stops.
				if(tmp_candidate.parent == null){
					//最后一个点放进去
					Dot zzz2 = new Dot();
					zzz2.setX(tmp_candidate.curr.x);
					zzz2.setY(tmp_candidate.curr.y);
					matchres.add(zzz2);
					matchroad.add((String) tmp_candidate.simpleFeature.getAttribute(1));//道路id编号
					break;
				}
			}
		}else{
			Dot zzz = new Dot();
			zzz.setX(tmp_candidate.curr.x);
			zzz.setY(tmp_candidate.curr.y);
			matchres.add(zzz);
			matchroad.add((String) tmp_candidate.simpleFeature.getAttribute(1));//道路id编号
		}
		res.setRaw(raw);
		res.res=new ArrayList<Dot>();
		res.roadID = new ArrayList<String>();
		// Example: raw A, A, B gives matchres [B', A']; res gets A', then a copy of A' for the
		// repeat, then B' as same_count steps back.
		int same_count = matchres.size()-1;
		res.res.add(matchres.get(matchres.size()-1));
		res.roadID.add(matchroad.get(matchres.size()-1));
		for(int mm=1;mm<raw.size();mm++){
			if(raw.get(mm).x == raw.get(mm-1).x && raw.get(mm).y == raw.get(mm-1).y){
				Dot newone = new Dot();
				newone.x = res.res.get(mm-1).x;
				newone.y = res.res.get(mm-1).y;
				res.res.add(newone);
				res.roadID.add(res.roadID.get(mm-1));
			}else{
				same_count = same_count-1;
				res.res.add(matchres.get(same_count));
				res.roadID.add(matchroad.get(same_count));
			}
		}
		return res;
	}
	
}
