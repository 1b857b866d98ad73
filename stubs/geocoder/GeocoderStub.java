/*
 * Unlike Baidu's geocoder, which rejects a request with a bad ak key, this server reads only the
 * address parameter, so ak, city and output never change its answer.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Baidu geocoding web service that ixdera.Geocode_method calls: an HTTP server
 * on 127.0.0.1 that looks the address of GET ?address=...&city=...&output=json&ak=... up in a file
 * of "address,longitude,latitude" lines. Found: status 0 with result.location.lng and lat; not
 * found: status 1. The request line is read as UTF-8, as the caller sends the city unencoded.
 * Start: java stubs/geocoder/GeocoderStub.java ADDRESS_FILE [PORT]; it prints the port it listens on.
 */
public class GeocoderStub {
	public static void main(String[] args) throws Exception {
		Map<String, String[]> places = new HashMap<String, String[]>();
		for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			String[] f = line.split(",");
			if (f.length == 3) {
				places.put(f[0].trim(), new String[] { f[1].trim(), f[2].trim() });
			}
		}
		try (ServerSocket server = new ServerSocket(args.length > 1 ? Integer.parseInt(args[1]) : 0, 50, InetAddress.getLoopbackAddress())) {
			System.out.println(server.getLocalPort());
			while (true) {
				try (Socket client = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
					String target = in.readLine().split(" ")[1];
					while (!in.readLine().isEmpty()) {
					}
					String address = null;
					for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
						if (pair.startsWith("address=")) {
							address = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
						}
					}
					String[] place = places.get(address);
					byte[] body = (place == null ? "{\"status\":1,\"msg\":\"address not found\"}"
							: "{\"status\":0,\"result\":{\"location\":{\"lng\":" + place[0] + ",\"lat\":" + place[1] + "}}}").getBytes(StandardCharsets.UTF_8);
					OutputStream out = client.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=utf-8\r\nContent-Length: " + body.length
							+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
					out.write(body);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
