-- JMeter練習用のデータベース (rootで読み込む: mariadb < src/main/sql/jmeter.sql)
CREATE DATABASE IF NOT EXISTS jmeter CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'jmeter'@'localhost' IDENTIFIED BY 'jmeter';
GRANT ALL PRIVILEGES ON jmeter.* TO 'jmeter'@'localhost';

USE jmeter;
DROP TABLE IF EXISTS userinfo;
CREATE TABLE userinfo (
    user_id     VARCHAR(20)  NOT NULL PRIMARY KEY,
    password    VARCHAR(20)  NOT NULL,
    name        VARCHAR(50),
    comment     VARCHAR(200),
    update_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP
);

INSERT INTO userinfo (user_id, password, name, comment) VALUES
    ('user1', 'pass1', '山田太郎', 'テストユーザ1'),
    ('user2', 'pass2', '鈴木花子', 'テストユーザ2'),
    ('user3', 'pass3', '佐藤次郎', 'テストユーザ3');
