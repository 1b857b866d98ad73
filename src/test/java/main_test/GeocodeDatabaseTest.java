/*
 * Starts GeocoderStub as a child JVM once per class, reads its port from its first output line and
 * publishes the geocoder URL in two places: as a system property here and, with the MySQL
 * settings, as -D options for the programs that Programs.run starts. The tests then geocode in
 * process, seed the restaurant table for MainWrite and check program output.
 */
package main_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vividsolutions.jts.geom.Coordinate;

import ixdera.Geocode_method;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sql.Mysql;

/**
 * Against the geocoder stand-in, started here, and the MariaDB that .ci/run starts (-Dmysql.url and the like).
 */
public class GeocodeDatabaseTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static Process geocoder;
	static String[] settings;

	@BeforeClass
	public static void start() throws Exception{
		File places = Programs.write(tmp.getRoot(), "places.txt", "宝山区共和新路5000弄绿地广场奉上天地广场,121.4253,31.3392\n", StandardCharsets.UTF_8);
		// The .java path is run by the launcher's source-file mode and is relative to this JVM's
		// working directory, so the tests must run from the directory that holds stubs/.
		geocoder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/geocoder/GeocoderStub.java", places.getPath()).start();
		// Blocks until the child prints its port; given no port argument, it listens on one the
		// system picks.
		String port = new BufferedReader(new InputStreamReader(geocoder.getInputStream())).readLine();
		System.setProperty("geocoder.url", "http://127.0.0.1:" + port + "/geocoder/v2/");
		settings = new String[]{"-Dgeocoder.url=" + System.getProperty("geocoder.url"), "-Dmysql.url=" + System.getProperty("mysql.url"),
				"-Dmysql.user=" + System.getProperty("mysql.user"), "-Dmysql.password=" + System.getProperty("mysql.password")};
	}

	@AfterClass
	public static void stop(){
		// GeocoderStub loops forever, so without this the child would outlive the test run.
		geocoder.destroy();
	}

	@Test
	public void mainTest5GeocodesAListedAddressOnly(){
		Coordinate found = Geocode_method.ixdera("宝山区共和新路5000弄绿地广场奉上天地广场");
		assertEquals(121.4253, found.x, 0);
		assertEquals(31.3392, found.y, 0);
		Coordinate unlisted = Geocode_method.ixdera("宝山区");
		assertEquals(0, unlisted.x + unlisted.y, 0);
	}

	@Test
	public void mainWritePrintsEachRestaurantId() throws Exception{
		Mysql db = new Mysql(System.getProperty("mysql.url"), System.getProperty("mysql.user"), System.getProperty("mysql.password"));
		PreparedStatement insert = db.conn.prepareStatement("REPLACE INTO test.restaurant (dbID) VALUES (?)");
		for(String id:new String[]{"r17", "r42"}){
			insert.setString(1, id);
			insert.executeUpdate();
		}
		// Autocommit is JDBC's default, so both rows are committed before MainWrite starts.
		db.conn.close();
		String out = Programs.run(tmp.getRoot(), "MainWrite", settings);
		assertTrue(out, out.contains("r17\nasd") && out.contains("r42\nasd"));
		assertTrue(new File(tmp.getRoot(), "output.txt").exists());
	}

	@Test
	public void mianTestSqlConnects() throws Exception{
		assertEquals("complete\n", Programs.run(tmp.getRoot(), "Mian_test_sql", settings));
	}
}
