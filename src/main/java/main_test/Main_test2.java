/*
 * Map-matches one fixed trajectory file against the Beijing road shapefile. ReadFile returns the
 * file's lines, and x and y come from the fifth and sixth comma-separated fields of each line.
 * STmatch matches the points, and WriteResult writes the result together with the raw lines and
 * the label "123". Any exception is printed.
 */
package main_test;

import input_method.ReadFile;

import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;

import output_method.WriteResult;

import gallanex.STmatch;
import gallanex.SnapSegment;

/**
 * 地图匹配操作方式一
 *
 */
public class Main_test2 {
	public static void main(String[] args) {
		try {
			ReadFile reader=new ReadFile();
			List<String> raw_data=reader.read_point_without_match("C:\\Users\\user\\workspace\\LBS_FrameWork\\INPUT\\707524");
			List<Dot> raw=new ArrayList<Dot>();
			WriteResult wrr=new WriteResult();
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
		for(int i=0;i<raw_data.size();i++)	
		{
			String[] tmp_solit=raw_data.get(i).split(",");
			Dot dot=new Dot();
			dot.setX(Double.parseDouble(tmp_solit[4]));
			dot.setY(Double.parseDouble(tmp_solit[5]));
			raw.add(dot);
		}
			System.out.print("asd");
			MatchingResult aa=STmatch.stmatchmethod(raw, snapsement);
			wrr.writematch_to_rawfile(raw_data, aa, "123");
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.print("sadasd");

	}
}
