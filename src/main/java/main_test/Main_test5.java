/*
 * Geocodes one fixed address and discards the returned coordinate.
 */
package main_test;

import ixdera.Geocode_method;

public class Main_test5 {
	//测试类里面的依赖外部方法测试
	public static void main(String[] args) {
		Geocode_method.ixdera("宝山区共和新路5000弄绿地广场奉上天地广场");
	}
}
