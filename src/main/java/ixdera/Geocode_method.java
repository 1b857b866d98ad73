/*
 * Geocodes an address through an HTTP JSON geocoding service and returns longitude as x and
 * latitude as y in a JTS Coordinate. The whole response body is read into a string and parsed. The
 * location is taken only when the status field is "0"; any other status gives (0,0). An
 * IOException is printed and the Coordinate, still (0,0), is returned.
 */
package ixdera;

import com.vividsolutions.jts.geom.Coordinate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import net.sf.json.JSONObject;

public class Geocode_method {
	public static Coordinate ixdera(String address){
		Coordinate res=new Coordinate();
		try {
			 // The address is URL-encoded as UTF-8; String.valueOf turns null into the text null.
			 // -Dgeocoder.url replaces the service's base address.
			 URL url = new URL(System.getProperty("geocoder.url", "http://api.map.baidu.com/geocoder/v2/")+"?address="+URLEncoder.encode(String.valueOf(address), "UTF-8")+"&city=上海&output=json&ak=YOUR_BAIDU_AK");
			 InputStream in=url.openStream();
			 BufferedReader rd = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
			 StringBuilder sb = new StringBuilder();
			 int cp;

			 // Reading char by char keeps the whole body, line breaks included, before parsing.
			 while ((cp = rd.read()) != -1) {
				  sb.append((char) cp);
			 }
			 rd.close();

			 // A malformed body, or a missing status or location field, throws an unchecked
			 // exception that the IOException handler does not catch.
			 JSONObject aa=JSONObject.fromObject(sb.toString());
			 	if(aa.getString("status").equals("0")){
			 		res.x=Double.parseDouble(aa.getJSONObject("result").getJSONObject("location").getString("lng"));
			 		res.y=Double.parseDouble(aa.getJSONObject("result").getJSONObject("location").getString("lat"));
			 	}else{
			 		res.x=0;
			 		res.y=0;
			 	}
				System.out.print("asd");
				return res;
				
			} catch (IOException  e) {
				e.printStackTrace();
			}
		return res;
	}
}
