/*
 * Parses a GBK-encoded road network text file into a list of Road objects, one per line. Each line
 * holds '#'-separated fields: ID, name, level, length, type, and then a point list. Points in that
 * list are separated by commas, and each point is written as "x y" with z set to 0. A missing
 * file, or any read or parse error, yields null instead of a list.
 */
package input_method;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import object.Road;
import object.RoadPoint;

public class FileToList {
	//读取路网文本文件，转为道路链表
	public static List<Road> readTxtFile(String dataPath){
		try {
			String encoding = "GBK";
			File file = new File(dataPath);
			// A directory path fails isFile, so it takes the not-found branch and returns null.
			if (file.isFile() && file.exists()) // 判断文件是否存在
			{
				InputStreamReader read = new InputStreamReader(
						new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				List<Road> RoadList=new LinkedList<Road>();
				while ((lineTxt = bufferedReader.readLine()) != null) {
					String[] subStr;
					String[] subSubStr;
					String[] subPoint;
					// For example, "7#Main#2#150.5#road#1 2,3 4" gives road ID 7 with the two
					// points (1,2) and (3,4); a line with fewer than six fields throws, and the
					// whole read returns null.
					subStr=lineTxt.split("#");
					Road temp=new Road();
					temp.RoadID=Long.parseLong(subStr[0]);
					temp.Name=subStr[1];
					temp.Level=Integer.parseInt(subStr[2]);
					temp.Length=Double.parseDouble(subStr[3]);
					temp.Type=subStr[4];
					subSubStr=subStr[5].split(",");
					for(int i=0;i<subSubStr.length;i++)
					{
						RoadPoint pt=new RoadPoint();
						subPoint=subSubStr[i].split(" ");
						pt.x=Double.parseDouble(subPoint[0]);
						pt.y=Double.parseDouble(subPoint[1]);
						pt.z=0;
						temp.RoadLine.add(pt);
					}
					RoadList.add(temp);
				}
				bufferedReader.close();
				return RoadList;
			} 
			else 
			{
				System.out.println("找不到指定的文件");
				return null;
			}
		} 
		catch (Exception e) 
		{
			System.out.println("读取文件内容出错");
			e.printStackTrace();
			return null;
		}
		
	}
}
