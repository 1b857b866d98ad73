/*
 * Runs STmatch on short tracks over the shapefile map, which is loaded once per class, and
 * STmatch_hefeiversion over the text road net. Each result is compared as a string of matched x,y
 * pairs, with road ids when the result has them.
 */
package main_test;

import static org.junit.Assert.assertEquals;

import input_method.FileToList;

import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gallanex.STmatch;
import gallanex.STmatch_hefeiversion;
import gallanex.SnapSegementByTxtFile;
import gallanex.SnapSegment;

public class STmatchTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static SnapSegment map;

	@BeforeClass
	public static void load() throws Exception{
		map = new SnapSegment(Programs.writeShapefile(tmp.getRoot()));
	}

	/**
	 * Takes x,y pairs in order; an odd count throws at xy[i + 1].
	 */
	static List<Dot> track(double... xy){
		List<Dot> raw = new ArrayList<Dot>();
		for(int i = 0; i < xy.length; i += 2){
			Dot dot = new Dot();
			dot.setX(xy[i]);
			dot.setY(xy[i + 1]);
			raw.add(dot);
		}
		return raw;
	}

	/** Each matched point as x,y and its road id when there is one. */
	static String matched(MatchingResult res){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < res.res.size(); i++){
			// A non-empty roadID must be as long as res, because it is read at the same index.
			sb.append(" " + res.res.get(i).x + "," + res.res.get(i).y + (res.roadID.isEmpty() ? "" : "," + res.roadID.get(i)));
		}
		return sb.toString().trim();
	}

	@Test
	public void aRepeatedPointCopiesThePreviousResult(){
		// 116.3083 lies 0.0002 from road 1's vertex at 116.3085 and 0.0003 from the one at
		// 116.3080, so both copies snap to 116.3085.
		MatchingResult res = STmatch.stmatchmethod(track(116.3083, 39.9856, 116.3083, 39.9856, 116.3091, 39.9866), map);
		assertEquals("116.3085,39.9855,1 116.3085,39.9855,1 116.309,39.9868,2", matched(res));
	}

	@Test
	public void aOnePointTrackTakesTheNearestRoad(){
		// The point is 0.0002 from road 3 and 0.0003 from road 1. Of road 3's ends, 116.307 is
		// 0.0004 away and 116.306 is 0.0006 away.
		assertEquals("116.307,39.985,3", matched(STmatch.stmatchmethod(track(116.3066, 39.9852), map)));
	}

	@Test
	public void theCandidateWithTheLowerTotalWeightWins(){
		// Road 5 lies nearer the second point than road 1, but only a long route reaches it.
		assertEquals("116.306,39.9855,1 116.306,39.9855,1", matched(STmatch.stmatchmethod(track(116.3060, 39.9855, 116.3061, 39.9863), map)));
		// Road 3 lies nearer the second point, but no route reaches it: a missing route counts as 999999.
		assertEquals("116.3085,39.9855,1 116.3065,39.9855,1", matched(STmatch.stmatchmethod(track(116.3085, 39.9855, 116.3066, 39.9852), map)));
		// No route reaches roads 9 and 8, yet the second point is matched to the nearer one.
		assertEquals("116.3085,39.9855,1 116.33,40.0295,9", matched(STmatch.stmatchmethod(track(116.3085, 39.9855, 116.3296, 40.0296), map)));
	}

	@Test
	public void theHefeiVersionCopiesARepeatedPointToo() throws Exception{
		SnapSegementByTxtFile hefei = new SnapSegementByTxtFile(FileToList.readTxtFile(Programs.writeRoadNet(tmp.getRoot())));
		MatchingResult res = STmatch_hefeiversion.stmatchmethod(track(117.2801, 31.8601, 117.2801, 31.8601, 117.2819, 31.8601), hefei);
		// The hefei result carries no road ids, so only coordinates appear; 117.2819 snaps to the
		// node at 117.282.
		assertEquals("117.28,31.86 117.28,31.86 117.282,31.86", matched(res));
	}
}
