/*
 * Appends to RESULT/<filename>.txt one line per raw line, with the road id at the same index added
 * after a comma. roadID needs at least as many entries as rawline. Failures only print a stack
 * trace.
 */
package output_method;

import java.io.FileWriter;
import java.util.List;

import object.MatchingResult;

public class WriteResult {
	public void writematch_to_rawfile(List<String> rawline,MatchingResult matchres,String filename){
		try {
			FileWriter writer = new FileWriter("RESULT/"+ filename+".txt",true);			
			for(int i =0;i<rawline.size();i++){				
				writer.write(rawline.get(i)+","+matchres.roadID.get(i)+'\n');
			}
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
