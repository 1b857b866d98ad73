/*
 * Writes the fixtures the program tests need into a temp folder, among them a seven-road shapefile
 * built byte by byte and a chained text road net. It also starts a main_test program in its own
 * JVM with the test's classpath and that folder as the working directory.
 */
package main_test;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes the maps and inputs that the tests start the programs on, and starts them.
 */
public class Programs {
	/** The shapefile map: road id, then the line's "x y" vertices. */
	static final String[] BEIJING = {
		"1#116.3060 39.9855,116.3065 39.9855,116.3070 39.9855,116.3075 39.9855,116.3080 39.9855,116.3085 39.9855,116.3090 39.9855",
		"2#116.3090 39.9855,116.3090 39.9868",
		"5#116.3090 39.9868,116.3060 39.9868",
		"3#116.3060 39.9850,116.3070 39.9850",
		"7#115.488988 39.917917,115.488997 39.917938",
		"9#116.3290 40.0295,116.3300 40.0295",
		"8#116.3295 40.0300,116.3305 40.0300"};

	/** Starts main_test.name in dir, as the README does, and returns what it printed. */
	static String run(File dir, String name, String... props) throws Exception{
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
		cmd.addAll(Arrays.asList(props));
		cmd.add("main_test." + name);
		// Props come before the class name so the JVM takes them as system properties; merged
		// stderr puts any stack trace into the returned text.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// Output is read before waitFor, because a child blocked on a full pipe would never exit.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	static File write(File dir, String path, String text, Charset cs) throws IOException{
		File file = new File(dir, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(cs));
		return file;
	}

	/** Writes BEIJING as dir/Map_shapFile/beijing/Road_polyline.shp and .dbf, with a character field ID. */
	static String writeShapefile(File dir) throws IOException{
		// Each record is 56 bytes plus 16 per point. The 7 roads have 19 points, so the file is
		// 100 + 392 + 304 = 796 bytes.
		int size = 100;
		for(String road:BEIJING){
			size += 56 + 16 * road.split(",").length;
		}
		ByteBuffer shp = ByteBuffer.allocate(size).putInt(0, 9994).putInt(24, size / 2);
		shp.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, 3).position(100);
		// A 32-byte file header, one 32-byte field descriptor and a 0x0D terminator make 65 bytes,
		// followed by 11 per record and a final 0x1A.
		ByteBuffer dbf = ByteBuffer.allocate(66 + 11 * BEIJING.length).order(ByteOrder.LITTLE_ENDIAN);
		dbf.put(0, (byte) 3).putInt(4, BEIJING.length).putShort(8, (short) 65).putShort(10, (short) 11);
		dbf.put(32, (byte) 'I').put(33, (byte) 'D').put(43, (byte) 'C').put(48, (byte) 10).put(64, (byte) 0x0D).position(65);
		for(int r = 0; r < BEIJING.length; r++){
			String[] road = BEIJING[r].split("#");
			String[] points = road[1].split(",");
			// Content length is counted in 16-bit words, 24 + 8 per point: 40 for a two-point
			// road.
			shp.order(ByteOrder.BIG_ENDIAN).putInt(r + 1).putInt(24 + 8 * points.length);
			shp.order(ByteOrder.LITTLE_ENDIAN).putInt(3).position(shp.position() + 32);
			shp.putInt(1).putInt(points.length).putInt(0);
			for(String point:points){
				shp.putDouble(Double.parseDouble(point.split(" ")[0])).putDouble(Double.parseDouble(point.split(" ")[1]));
			}
			dbf.put(String.format(" %-10s", road[0]).getBytes(StandardCharsets.US_ASCII));
		}
		dbf.put((byte) 0x1A);
		// The empty write only creates the folders; the bytes then replace the file.
		File file = write(dir, "Map_shapFile/beijing/Road_polyline.dbf", "", StandardCharsets.US_ASCII);
		Files.write(file.toPath(), dbf.array());
		file = new File(file.getParentFile(), "Road_polyline.shp");
		Files.write(file.toPath(), shp.array());
		return file.getPath();
	}

	/** Writes baidu_map/hefei/road_net.txt in GBK: 21 roads in a row along y = 31.86, each 0.002 long, ids 1 to 21. */
	static String writeRoadNet(File dir) throws IOException{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < 21; i++){
			// Road i+1 runs from 117.28 + 0.002i to a point 0.002 further on, so each road ends
			// where the next starts and the 21 roads form one chain.
			sb.append(String.format("%d#长江路#1#200#2#%.3f 31.86,%.3f 31.86\n", i + 1, 117.28 + 0.002 * i, 117.282 + 0.002 * i));
		}
		return write(dir, "baidu_map/hefei/road_net.txt", sb.toString(), Charset.forName("GBK")).getPath();
	}
}
