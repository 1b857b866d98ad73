/*
 * Reads a whole track file into memory, one list entry per line, decoded as UTF-8.
 */
package input_method;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ReadFile {
	//读取轨迹文件，每行一条记录
	public List<String> read_point_without_match(String path) throws IOException{
		return Files.readAllLines(Paths.get(path));
	}
}
