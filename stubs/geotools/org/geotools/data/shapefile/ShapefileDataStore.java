/*
 * Only polyline records (type 3) get a geometry here and all others get a null one, whereas
 * GeoTools reads every shape type.
 */
package org.geotools.data.shapefile;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.data.simple.SimpleFeatureSource;
import org.opengis.feature.simple.SimpleFeature;

/**
 * Stands in for GeoTools' ShapefileDataStore: reads the polyline records (shape type 3) of a .shp
 * file as MultiLineStrings, with the fields of the .dbf beside it: character fields as trimmed
 * Strings, numeric ones as Doubles.
 */
public class ShapefileDataStore {
	private final URL url;

	public ShapefileDataStore(URL url){
		this.url = url;
	}

	public SimpleFeatureSource getFeatureSource() throws IOException{
		List<SimpleFeature> features = read();
		return () -> () -> new SimpleFeatureIterator(features.iterator());
	}

	private List<SimpleFeature> read() throws IOException{
		Path shpPath;
		try {
			shpPath = Paths.get(url.toURI());
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		String name = shpPath.getFileName().toString();
		Path dbfPath = shpPath.resolveSibling(name.substring(0, name.length() - 4) + ".dbf");
		ByteBuffer shp = ByteBuffer.wrap(Files.readAllBytes(shpPath));
		ByteBuffer dbf = ByteBuffer.wrap(Files.readAllBytes(dbfPath)).order(ByteOrder.LITTLE_ENDIAN);
		int headerLength = dbf.getShort(8) & 0xFFFF, recordLength = dbf.getShort(10) & 0xFFFF;
		List<int[]> fields = new ArrayList<int[]>();//type, length
		for(int at = 32; dbf.get(at) != 0x0D; at += 32){
			fields.add(new int[]{dbf.get(at + 11), dbf.get(at + 16) & 0xFF});
		}
		GeometryFactory factory = new GeometryFactory();
		List<SimpleFeature> features = new ArrayList<SimpleFeature>();
		shp.position(100);
		while(shp.remaining() >= 8){
			shp.order(ByteOrder.BIG_ENDIAN);
			int start = shp.position() + 8, length = shp.getInt(shp.position() + 4) * 2;
			shp.order(ByteOrder.LITTLE_ENDIAN);
			Object[] values = new Object[fields.size() + 1];
			if(shp.getInt(start) == 3){
				int parts = shp.getInt(start + 36), points = shp.getInt(start + 40);
				LineString[] lines = new LineString[parts];
				int point = start + 44 + 4 * parts;
				for(int p = 0; p < parts; p++){
					int end = p + 1 < parts ? shp.getInt(start + 48 + 4 * p) : points;
					Coordinate[] coords = new Coordinate[end - shp.getInt(start + 44 + 4 * p)];
					for(int i = 0; i < coords.length; i++, point += 16){
						coords[i] = new Coordinate(shp.getDouble(point), shp.getDouble(point + 8));
					}
					lines[p] = factory.createLineString(coords);
				}
				values[0] = factory.createMultiLineString(lines);
			}
			int at = headerLength + features.size() * recordLength + 1;
			for(int f = 0; f < fields.size(); f++){
				String text = new String(dbf.array(), at, fields.get(f)[1], StandardCharsets.ISO_8859_1).trim();
				char type = (char) fields.get(f)[0];
				// Every N and F field becomes a Double and every other type a String. GeoTools
				// gives Integer or Long for N fields without decimals, and Date or Boolean for D
				// and L fields.
				values[f + 1] = type != 'N' && type != 'F' ? text : text.isEmpty() ? null : Double.valueOf(text);
				at += fields.get(f)[1];
			}
			features.add(new SimpleFeature(values));
			shp.position(start + length);
		}
		return features;
	}
}
