/*
 * Passes filepath to FileToList.readTxtFile, ignores any result, and returns null.
 */
package map_create;

import input_method.FileToList;

import gallanex.SnapSegment;

public class MapFromTxt {
	public static SnapSegment getSegmentByTxt(String filepath){
		FileToList.readTxtFile(filepath);
		SnapSegment res = null;
		return res;
	}

}
