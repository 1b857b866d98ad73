/*
 * Gives each test a fresh temp folder holding the shapefile map and an empty RESULT folder. Each
 * test then either starts a main_test program there and checks the files and text it leaves, or
 * calls SnapSegment directly. Expected coordinates are road vertices in Java's double formatting,
 * so 116.3090 shows as 116.309.
 */
package main_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.geotools.graph.path.Path;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gallanex.SnapSegment;

public class ShapeMapProgramsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File dir;
	String shp;

	@Before
	public void map() throws Exception{
		dir = tmp.getRoot();
		shp = Programs.writeShapefile(dir);
		new File(dir, "RESULT").mkdir();
	}

	String read(String path) throws Exception{
		return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void mainOneWritesMatchedAndRawPoints() throws Exception{
		// Each record has six comma-separated fields, with x and y last.
		Programs.write(dir, "INPUT/dot.txt", "1,a,0,0,116.3083,39.9856\n1,a,0,0,116.3091,39.9866\n", StandardCharsets.UTF_8);
		String out = Programs.run(dir, "MainOne");
		assertTrue(out, out.endsWith("116.3085,39.9855\n116.309,39.9868\n"));
		assertEquals("116.3085,39.9855###116.3083,39.9856\n116.309,39.9868###116.3091,39.9866\n", read("RESULT/result.txt"));
	}

	@Test
	public void mainTest2AppendsRoadIds() throws Exception{
		// Where the separator is '/', this whole string is one file name inside dir.
		Programs.write(dir, "C:\\Users\\user\\workspace\\LBS_FrameWork\\INPUT\\707524", "1,a,0,0,116.3085,39.9855\n1,a,0,0,116.3091,39.9866\n", StandardCharsets.UTF_8);
		Programs.run(dir, "Main_test2");
		assertEquals("1,a,0,0,116.3085,39.9855,1\n1,a,0,0,116.3091,39.9866,2\n", read("RESULT/123.txt"));
	}

	@Test
	public void mainTest3MatchesEachTrackOfTwoOrMore() throws Exception{
		// Tracks are split by ### lines; track b has one point, so it has no lines in the result.
		Programs.write(dir, "INPUT/t1", "1,a,0,0,116.3085,39.9855\n1,a,0,0,116.3066,39.9852\n###\n1,b,0,0,116.3085,39.9855\n###\n1,c,0,0,116.3085,39.9855\n1,c,0,0,116.3091,39.9866\n", StandardCharsets.UTF_8);
		Programs.run(dir, "main_test3");
		assertEquals("1,a,0,0,116.3085,39.9855,1\n1,a,0,0,116.3066,39.9852,1\n1,c,0,0,116.3085,39.9855,1\n1,c,0,0,116.3091,39.9866,2\n", read("RESULT/t1.txt"));
	}

	@Test
	public void threadsMainWritesRoutesFromSourceToDestination() throws Exception{
		// No route joins road 2 to road 9, so that pair adds nothing.
		Programs.write(dir, "北京高价/北京外环（外）.txt", "116.3084,39.9856\n116.3091,39.9867\n116.3296,40.0296\n116.3291,40.0294\n", StandardCharsets.UTF_8);
		Programs.run(dir, "ThreadsMain");
		// Lines end in CRLF. The route from 116.3085 to 116.309,39.9868 passes road 1's end at
		// 116.309,39.9855, where road 2 starts.
		assertEquals("116.3085,39.9855\r\n116.309,39.9855\r\n116.309,39.9868\r\n116.33,40.0295\r\n116.329,40.0295\r\n", read("bjoutsideoutside.txt"));
	}

	@Test
	public void mainwitepoRoutesBetweenGraphNodesOnly() throws Exception{
		SnapSegment map = new SnapSegment(shp);
		Path path = map.getNewShortestPath(new Coordinate(115.488988, 39.917917), new Coordinate(115.488997, 39.917938));
		// Both coordinates are road 7's ends and so are graph nodes; the path comes back
		// destination first.
		assertEquals(Arrays.asList(new Coordinate(115.488997, 39.917938), new Coordinate(115.488988, 39.917917)), Arrays.asList(path.get(0).getObject(), path.get(1).getObject()));
		// A coordinate that is not a node gives null rather than a snapped route.
		assertNull(map.getNewShortestPath(new Coordinate(115.488988, 39.917917), new Coordinate(115.4889, 39.9179)));
	}

	@Test
	public void mainDistancePrintsDistanceAndCandidates() throws Exception{
		assertTrue(Programs.run(dir, "Main_distance").matches("7\\.46\\d*E-4\n2\n"));
	}

	@Test
	public void mainLinetest2FindsTheNearestRoadId() throws Exception{
		// Road 8 at y 40.0300 spans x 116.3295 to 116.3305 and lies 0.000052 from the point; road
		// 9 at y 40.0295 lies 0.000552 away.
		assertEquals("8", new SnapSegment(shp).getNearestSegmentID(new Coordinate(116.329971, 40.030052)));
	}

	@Test
	public void mainLinetestLoadsTheMap() throws Exception{
		// Because stderr is merged, an empty string also means no stack trace was printed.
		assertEquals("", Programs.run(dir, "Main_linetest"));
	}
}
