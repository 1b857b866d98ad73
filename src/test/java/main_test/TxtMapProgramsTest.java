/*
 * Runs the hefei programs and readers against the 21-road text net that each test writes fresh. It
 * checks route files, nearest-road lookups and track loading, and checks that both readers give
 * null for a missing file or a malformed line.
 */
package main_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vividsolutions.jts.geom.Coordinate;

import input_method.FileToList;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import object.Road;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solnono.LoadWalkTraj;
import solnono.WalkTraj;

import gallanex.SnapSegementByTxtFile;

public class TxtMapProgramsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File dir;
	String roadNet;

	@Before
	public void map() throws Exception{
		dir = tmp.getRoot();
		roadNet = Programs.writeRoadNet(dir);
	}

	@Test
	public void mainMatchhefeiWritesEachTracksRoute() throws Exception{
		new File(dir, "RESULT").mkdir();
		// Road 22 joins no other road. u0's last two points take the same node, so its first path has no edges and it is skipped.
		Files.write(new File(roadNet).toPath(), "22#x#1#200#2#117.33 31.87,117.332 31.87\n".getBytes(StandardCharsets.US_ASCII), StandardOpenOption.APPEND);
		// Each line holds a user id, a tab, then |-separated timestamp,x,y points.
		Programs.write(dir, "C:/Users/user/Workspaces/MyEclipse Professional/GeoBaidu/baidu_map/hefei/traj_hefei.txt",
				"u0\t1,117.2801,31.8601|2,117.2821,31.8601|3,117.2822,31.8601\nu1\t1,117.2801,31.8601|2,117.2819,31.8601\n"
				+ "u3\t1,117.2801,31.8601|2,117.3301,31.8701|3,117.3319,31.8701\nu2\t1,117.2821,31.8601|2,117.2839,31.8599\n", StandardCharsets.UTF_8);
		Programs.run(dir, "Main_matchhefei");
		// u3's first pair has no route because road 22 stands apart, so only its second pair is
		// written. Lines keep input order and end in CRLF.
		assertEquals("u1;117.28,31.86;117.282,31.86\r\nu3;117.33,31.87;117.332,31.87\r\nu2;117.282,31.86;117.284,31.86\r\n",
				new String(Files.readAllBytes(new File(dir, "RESULT/hefeimatch.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void maintestnewcreateFindsTheNearestRoad() throws Exception{
		Road road = new SnapSegementByTxtFile(FileToList.readTxtFile(roadNet)).getNearestSegment(new Coordinate(117.291534, 31.860494));
		// 117.291534 − 117.28 = 0.011534, which falls in the sixth 0.002 span, 117.290 to 117.292:
		// road 6.
		assertEquals(6, road.RoadID);
		assertEquals("长江路", road.Name);
	}

	@Test
	public void mainRoadHefeiReachesThe21stRoad() throws Exception{
		// An exact match, so the program prints no newline and no stack trace.
		assertEquals("asd", Programs.run(dir, "Main_road_hefei"));
	}

	@Test
	public void mainWalkLoadsTracks() throws Exception{
		// The file is GBK with a non-ASCII user id, so the reader has to decode GBK to return the
		// id intact.
		String path = Programs.write(dir, "baidu_map/hefei/traj_hefei.txt", "用户1\t5,117.2801,31.8601|6,117.2819,31.8602\n", Charset.forName("GBK")).getPath();
		List<WalkTraj> tracks = LoadWalkTraj.ReadWalk(path);
		assertEquals("用户1", tracks.get(0).userid);
		assertEquals(6, tracks.get(0).trajectory.get(1).timestamp);
		assertEquals(31.8602, tracks.get(0).trajectory.get(1).position.y, 0);
	}

	@Test
	public void readersGiveNullForAMissingFileOrABadLine() throws Exception{
		assertNull(FileToList.readTxtFile(new File(dir, "none.txt").getPath()));
		// The fourth field is x where a number is read; the walk line below has a point with only
		// two fields.
		assertNull(FileToList.readTxtFile(Programs.write(dir, "bad.txt", "7#路#1#x#2#117.28 31.86,117.282 31.86\n", StandardCharsets.UTF_8).getPath()));
		assertNull(LoadWalkTraj.ReadWalk(new File(dir, "none.txt").getPath()));
		assertNull(LoadWalkTraj.ReadWalk(Programs.write(dir, "bad.txt", "u1\t1,117.28\n", StandardCharsets.UTF_8).getPath()));
	}
}
