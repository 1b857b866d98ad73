-- The table MainWrite reads: mysql -uroot < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS test;
CREATE TABLE IF NOT EXISTS test.restaurant (dbID VARCHAR(64) PRIMARY KEY);
