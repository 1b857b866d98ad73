/*
 * Map-matches a point file against the Beijing road shapefile and writes matched and raw
 * coordinates side by side. Each input line is comma-separated, with x and y in the fifth and
 * sixth fields. STmatch produces the matched points, which are printed and then written one per
 * line.
 */
package main_test;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;

import gallanex.STmatch;
import gallanex.SnapSegment;

/**
 * 地图匹配结果输出,执行
 *
 */
public class MainOne {
	public static void main(String[] args) {
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter("RESULT/result.txt"));
			BufferedReader br=new BufferedReader(new FileReader("INPUT/dot.txt"));
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			List<Dot> raw=new ArrayList<Dot>();
			String tempString = null;
			while((tempString = br.readLine()) != null){
		    String[] split = tempString.split(",");
			Dot a=new Dot();
			a.setX(Double.parseDouble(split[4]));
			a.setY(Double.parseDouble(split[5]));
			raw.add(a);
			}
			br.close();
			MatchingResult aa=STmatch.stmatchmethod(raw, snapsement);
			for(Dot tmp_dot:aa.getRes()){
				System.out.println(tmp_dot.getX()+","+tmp_dot.getY());
			}
			for(int i=0;i<aa.getRes().size();i++){
				// Each line reads "matched x,y###raw x,y"; raw points are indexed by the matched
				// list's positions, so getRaw must hold at least as many points as getRes.
				bw.write(aa.getRes().get(i).getX()+","+aa.getRes().get(i).getY()+"###"+aa.getRaw().get(i).getX()+","+aa.getRaw().get(i).getY()+"\n");
			}
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
