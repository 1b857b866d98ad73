/*
 * Opens one JDBC connection in the constructor and exposes it as the public conn field, which
 * callers use and close themselves.
 */
package sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Mysql {
	public Connection conn;

	/**
	 * Opens conn; a failure is printed and leaves conn null.
	 */
	public Mysql(String url, String user, String password){
		try {
			conn = DriverManager.getConnection(url, user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
