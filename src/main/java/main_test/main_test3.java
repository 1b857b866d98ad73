/*
 * Map-matches every file in the INPUT directory against the Beijing road shapefile, which is
 * loaded once. Each file's lines are split into trajectories at lines equal to "###". A trajectory
 * of at least two lines gets x and y from the fifth and sixth comma-separated fields of each line.
 * It is then matched with STmatch and written by WriteResult with the file's name. Shorter
 * trajectories are dropped.
 */
package main_test;

import input_method.ReadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import object.Dot;
import object.MatchingResult;

import output_method.WriteResult;

import gallanex.STmatch;
import gallanex.SnapSegment;

/**
 * 地图匹配操作方式二
 *
 */
public class main_test3 {
	public static void main(String[] args) {
		try {
			File file = new File("INPUT");
			// list() returns null when INPUT is not a directory; the loop below then throws, and
			// the exception is printed by the handler.
			String[] zz=file.list();
			SnapSegment snapsement=new SnapSegment("Map_shapFile/beijing/Road_polyline.shp");
			for(String filename:zz){
			ReadFile reader=new ReadFile();
			List<String> line_data=reader.read_point_without_match("INPUT/"+filename);
			List<String> raw_data=new ArrayList<String>();
			for(String tmpst:line_data){
				if(tmpst.equals("###")){
					if(raw_data.size()>1){
						List<Dot> raw=new ArrayList<Dot>();
						WriteResult wrr=new WriteResult();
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
						wrr.writematch_to_rawfile(raw_data, aa, filename);
					}
					// The buffer is reset after every separator, so a one-line trajectory before a
					// separator is discarded too.
					raw_data=new ArrayList<String>();
				}else{
						raw_data.add(tmpst);
					}
			}
			// The last trajectory has no separator after it, so it is handled here; for the lines
			// a, ###, b, c, ###, d only b,c is matched, since a and d each have one line.
			if(raw_data.size()>1){
				List<Dot> raw=new ArrayList<Dot>();
				WriteResult wrr=new WriteResult();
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
				wrr.writematch_to_rawfile(raw_data, aa, filename);
				raw_data=new ArrayList<String>();
			}
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.print("sadasd");

	}
}
