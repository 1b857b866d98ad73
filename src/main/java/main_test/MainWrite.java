/*
 * Connects to MySQL using the mysql.url, mysql.user and mysql.password system properties, each
 * with a built-in default. It prints every dbID in test.restaurant and calls the geocoder once per
 * row with an empty address, discarding the result.
 */
package main_test;

import ixdera.Geocode_method;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.sql.Statement;

import sql.Mysql;

/**
 * 输出地址的坐标信息
 *
 */
public class MainWrite {
	public static void main(String[] args) {
		try {
			FileOutputStream fos = new FileOutputStream("output.txt");
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");  
			Mysql sql1=new Mysql(System.getProperty("mysql.url", "jdbc:mysql://203.0.113.10:3306/test"), System.getProperty("mysql.user", "root"), System.getProperty("mysql.password", "YOUR_DB_PASSWORD"));
			Statement stmt = sql1.conn.createStatement();
			ResultSet rs = stmt.executeQuery("select dbID from test.restaurant");
		        while (rs.next()) {  
		            System.out.println(rs.getString("dbID"));
		            Geocode_method.ixdera(""); 
		        }  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
