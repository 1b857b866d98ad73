package main_test;

import sql.Mysql;

public class Mian_test_sql {
	/**
	 * Prints complete once the Mysql constructor returns; the connection stays unused.
	 */
	public static void main(String[] args) {
		//测试sql原数据以及目标数据
		Mysql sql1=new Mysql("jdbc:mysql://203.0.113.10:3306/test", "root", "YOUR_DB_PASSWORD");
		System.out.println("complete");
	}
}
