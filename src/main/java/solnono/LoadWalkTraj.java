/*
 * Parses a GBK-encoded text file of walking trajectories, one user per line, into WalkTraj
 * objects. It returns null when the path is not an existing file, or when reading or parsing
 * throws; in that case the stack trace is printed and no partial list is returned.
 */
package solnono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LoadWalkTraj {
 
	
	public static List<WalkTraj> ReadWalk(String dataPath){
		try { 
	        
	        String encoding="GBK"; 
	        File file=new File(dataPath); 
	        if(file.isFile() && file.exists()){ //若存在此路径 
	        InputStreamReader read = new InputStreamReader( new FileInputStream(file),encoding);  
	        BufferedReader bufferedReader = new BufferedReader(read); 
	        
	        
	        String lineTxt = null;
	        String[] subStr = null;
	        String[] subSubStr = null;
	        List<WalkTraj> res = new ArrayList<WalkTraj>();
	        while((lineTxt = bufferedReader.readLine()) != null){
	            // Each line is a user id, a tab, then points joined by "|", each written
	            // "timestamp,x,y". Example: "u1\t100,1.5,2.5|160,1.6,2.6" yields user u1 with two
	            // points in that order.
	            subStr = lineTxt.split("\t");
	            WalkTraj temp = new WalkTraj();
	            temp.userid = subStr[0];
	            subSubStr = subStr[1].split("\\|");
	            WalkPoint pt = null;
	            String[] subPoint = null;
	            for(int i =0;i<subSubStr.length;i++){
	            	pt = new WalkPoint();
	            	subPoint = subSubStr[i].split(",");
	            	// The timestamp must fit an int and x and y must parse as doubles; a line with
	            	// no tab or fewer than three fields throws and fails the whole file.
	            	pt.timestamp = Integer.parseInt(subPoint[0]);
	            	pt.position.setX(Double.parseDouble(subPoint[1]));
	            	pt.position.setY(Double.parseDouble(subPoint[2]));
	            	temp.trajectory.add(pt);
	            }
	            res.add(temp);
	        }               
	        bufferedReader.close();
	        return res;
	        }else{ 
	            return null; 
	        } 
	    } catch (Exception e) { 
	    	 e.printStackTrace(); 
	    } 
		return null;
	}
	
}
