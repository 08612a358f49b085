/*
 * Reads and writes one user's row in the userinfo table over a single JDBC connection obtained
 * from a JNDI data source when the instance is built. getInstance hands out one shared instance,
 * and query results and update inputs both live in its fields, so callers set or read those fields
 * around executeSQL and updateSQL while holding the instance's lock. Every failure is printed and
 * rethrown as SQLException.
 */
package sample2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * 練習ソフト”JMeter”のDB処理を実行するJavaBeansです。
 * (シングルトンをイメージ)
 * 
 */
public class JMeterDBAccess {


    //インスタンス変数
    Connection  conn  = null;

    //フィールド
    private String user_id    = null; //ユーザID
    private String password  = null; //パスワード
    private String name      = null; //名前
    private String comment   = null; //コメント
    private String update_date= null; //更新日

    //プライベート変数
    private static JMeterDBAccess iJMeterDBAccess  = null;


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                          //
    // 以下コンストラクタ・メソッド                                                                //
    //                                                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * コンストラクタ
     * 
     */
    public JMeterDBAccess() throws SQLException {

        try {
            Context ctx = new InitialContext();
            if (ctx == null) {
                throw new Exception("No Context");
            }

            // The connection opened from this data source stays open and is reused by every later
            // query and update on this instance.
            DataSource ds = (DataSource) ctx.lookup("java:comp/env/jdbc/jmeter");
            if (ds == null) {
                throw new Exception("DataSource is not found.");
            }

            conn = ds.getConnection();
        } catch(Exception e) {
            e.printStackTrace();
            // A lookup or connection failure surfaces as SQLException, so getInstance fails and
            // leaves the shared instance unset.
            throw new SQLException(e);
        }
    }

    /**
     * 検索ＳＱＬを実行します。
     * 
     * @param key キー  ユーザー毎の行を指定するキー
     */
    public void executeSQL(String key) throws SQLException{
        // All five fields are cleared first, so a key with no matching row leaves every getter
        // returning null instead of an earlier caller's data.
        try {

            //前回の検索結果をクリア
            setUserId(null);
            setPassword(null);
            setName(null);
            setComment(null);
            setUpdateDate(null);

            // With no connection the query is skipped and the fields stay null.
            if (conn != null) {
                PreparedStatement stmt = conn.prepareStatement(new StringBuffer("select user_id, ")
                                          .append("password, ")
                                          .append("name, ")
                                          .append("comment, ")
                                          .append("update_date ")
                                          .append("from userinfo ")
                                          .append("where user_id=?").toString());
                // The key is bound as a parameter rather than concatenated into the SQL text.
                stmt.setString(1, key);
                ResultSet rst = stmt.executeQuery();

                // Only the first matching row is read; columns map in select order: 1 user_id, 2
                // password, 3 name, 4 comment, 5 update_date.
                if(rst.next()){
                    setUserId(rst.getString(1));
                    setPassword(rst.getString(2));
                    setName(rst.getString(3));
                    setComment(rst.getString(4));
                    setUpdateDate(rst.getString(5));
                }
                rst.close();
                stmt.close();
            }
        } catch(Exception e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
    }

    /**
     * 更新ＳＱＬを実行します。
     * 
     * 
     */
    public void updateSQL() throws SQLException{
        try {
            if (conn != null) {
                // Writes the current fields back to the row whose user_id equals the user_id
                // field, so the caller must set all four fields first; update_date is set by the
                // database to its current timestamp, not taken from the field.
                PreparedStatement stmt = conn.prepareStatement(new StringBuffer("update userinfo set ")
                                   .append("user_id=?, ")
                                   .append("password=?, ")
                                   .append("name=?, ")
                                   .append("comment=?, ")
                                   .append("update_date=CURRENT_TIMESTAMP() ")
                                   .append("where user_id=?").toString());
                stmt.setString(1, user_id);
                stmt.setString(2, password);
                stmt.setString(3, name);
                stmt.setString(4, comment);
                // user_id is bound twice, as the new value and in the where clause, so the id
                // itself does not change.
                stmt.setString(5, user_id);
                stmt.executeUpdate();
                stmt.close();
            }
        } catch(Exception e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
    }

    /**
     * インスタンスを返します。（シングルトン）
     * 
     * @return  JMeterDBAccess
     */
    public static JMeterDBAccess getInstance() throws SQLException{
        // The instance is created lazily on first use; if the constructor throws, the field stays
        // null and the next call tries again.
        if( iJMeterDBAccess == null ){
            iJMeterDBAccess = new JMeterDBAccess();
        }
        return iJMeterDBAccess;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public String getUpdateDate() {
        return update_date;
    }

    public void setUpdateDate(String update_date) {
        this.update_date = update_date;
    }
    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
