/*
 * Opens a MySQL connection from the mysql.url, mysql.user and mysql.password properties, each with
 * a default, and then prints "complete".
 */
package main_test;

import sql.Mysql;

public class Mian_test_sql {
	public static void main(String[] args) {
		//测试sql原数据以及目标数据
		Mysql sql1=new Mysql(System.getProperty("mysql.url", "jdbc:mysql://203.0.113.10:3306/test"), System.getProperty("mysql.user", "root"), System.getProperty("mysql.password", "YOUR_DB_PASSWORD"));
		System.out.println("complete");
	}
}
