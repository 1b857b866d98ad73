/*
 * Lists the entry names of a fixed directory and discards them.
 */
package main_test;

import java.io.File;

public class Readflodtest {
	public static void main(String[] args) {
		File file = new File("C:\\taxigpsOut");
		String[] qq=file.list();
		System.out.print("asdasd");
	}
}
