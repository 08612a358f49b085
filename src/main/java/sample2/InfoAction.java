/*
 * Shows the logged-in user's record. It takes the user id from the session's auth object or, on a
 * first visit, from the uid and password parameters, reads the row through the shared
 * JMeterDBAccess, checks the password, stores the auth object in the session and forwards to
 * /Info.jsp with itself as the "info" attribute, where the JSP reads the fields through the
 * getters.
 */
package sample2;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Execute for Information confirmation proccess. 
 */
public class InfoAction extends CommonAction {

    //インスタンス変数
    private String url       = null;
    private String userId   = null;
    private String password  = null;
    private String name      = null;
    private String comment   = null;
    private String updateDate= null;


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                          //
    // 以下メソッド                    　　　　　　　　　　　　　　　　　　　　　　　                    //
    //                                                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 情報処理を実行します。
     * 
     * @param  req リクエスト
     * @param  res レスポンス
     */
    public void doAction(HttpServletRequest req, HttpServletResponse res, ServletContext ctx) throws ServletException, IOException {

        AuthBean auth = null;

        try {

            //セッション引き渡しデータ妥当性チェック
            HttpSession session = req.getSession();
            // getSession() creates a session when none exists, so a first visit gets past this
            // point and reaches the parameter check.
            auth = (AuthBean) session.getAttribute(PARAM_AUTH);
            if( auth == null ){

                // No auth in the session means this is a login attempt, so both credentials must
                // come from the request; a missing uid or password sends the user back to
                // /Login.jsp.
                userId       = req.getParameter(USER_ID);
                password     = req.getParameter(PASSWORD);

                //認証情報が不足している場合
                if( userId == null || password == null ){
                    //ログイン画面にリターン
                    url = "/Login.jsp";
                    //設定されたJSPにフォワード
                    ctx.getRequestDispatcher(url).forward(req, res);
                    return;
                }
                auth = new AuthBean();
                auth.setUserId(userId);
            }else{
                // Already logged in: password stays null, which skips the password comparison
                // below.
                userId = auth.getUserId();
            }

            //ユーザ情報取得
            JMeterDBAccess jmeterdb = JMeterDBAccess.getInstance();
            // The singleton keeps query results in its own fields, so the query and the reads of
            // those fields must happen under one lock, or another request could overwrite them in
            // between.
            synchronized (jmeterdb) {
                jmeterdb.executeSQL(userId);

                //パスワードが一致しない場合はログイン画面にリターン
                if( password != null && !password.equals(jmeterdb.getPassword()) ){
                    // If no row matches, getPassword() is null and equals fails, so an unknown uid
                    // also goes back to the login page.
                    ctx.getRequestDispatcher("/Login.jsp").forward(req, res);
                    return;
                }

                //セッションに保持
                session.setAttribute(PARAM_AUTH, auth);

                // Replaces the request values with the row's values; from here the password field
                // holds the stored password.
                setUserId(jmeterdb.getUserId());
                setPassword(jmeterdb.getPassword());
                setName(jmeterdb.getName());
                setComment(jmeterdb.getComment());
                setUpdateDate(jmeterdb.getUpdateDate());
            }

            url = "/Info.jsp";

            req.setAttribute("info", this);

            //設定されたJSPにフォワード
            ctx.getRequestDispatcher(url).forward(req, res);

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ServletException(ex);
        }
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
        return updateDate;
    }
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
}
