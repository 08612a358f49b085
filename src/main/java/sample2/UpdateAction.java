/*
 * Saves the logged-in user's new password, name and comment from the request parameters, then
 * reads the row back and forwards to /Update.jsp with itself as the "update" attribute. It needs a
 * session that already holds the auth object, and the user id to update comes from that object,
 * never from a parameter. The fields hold this request's re-read values for the JSP.
 */
package sample2;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * ユーザ情報を更新するBeans。
 * Action指定が"update"の場合に呼ばれる。
 */
public class UpdateAction extends CommonAction {

    //インスタンス変数
    private String url       = null;
    private String user_id   = null;
    private String password  = null;
    private String name      = null;
    private String comment   = null;
    private String update_date= null;


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                          //
    // 以下メソッド                                                                              //
    //                                                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 更新処理を実行します。
     * 
     * @param  req リクエスト
     * @param  res レスポンス
     */
    public void doAction(HttpServletRequest req, HttpServletResponse res, ServletContext ctx) throws ServletException, IOException {

        AuthBean          auth    = null;

        try {

            //セッション引き渡しデータ妥当性チェック
            HttpSession session = req.getSession(false);
            // getSession(false) does not create a session, so an expired or absent session is
            // caught here and sent to the login page.
            if( session == null ){
                //セッションが切れている場合はログイン画面にリターン
                url = "/Login.jsp";

                //設定されたJSPにフォワード
                ctx.getRequestDispatcher(url).forward(req, res);
                return;
            }

            auth = (AuthBean) session.getAttribute(PARAM_AUTH);

            // A session without auth means the user has not logged in through the info page, which
            // is where auth is stored.
            if( auth == null ){
                //認証情報が設定されていない場合はログイン画面にリターン
                url = "/Login.jsp";

                //設定されたJSPにフォワード
                ctx.getRequestDispatcher(url).forward(req, res);
                return;
            }

            //ユーザ情報更新
            JMeterDBAccess jmeterdb = JMeterDBAccess.getInstance();
            // Locks the shared singleton because its fields carry this request's input to
            // updateSQL and its result back from executeSQL.
            synchronized (jmeterdb) {
                //更新対象はログイン中のユーザ
                jmeterdb.setUserId(auth.getUserId());
                // Parameters are passed through as given, including null when one is absent.
                jmeterdb.setPassword(req.getParameter(PASSWORD));
                jmeterdb.setName(req.getParameter(NAME));
                jmeterdb.setComment(req.getParameter(COMMENT));
                // updateSQL must run before executeSQL, because executeSQL clears the same fields
                // that updateSQL reads.
                jmeterdb.updateSQL();

                //更新後のユーザ情報を取得
                jmeterdb.executeSQL(auth.getUserId());
                // Re-reading picks up the update_date the database just set, so the page shows the
                // stored timestamp.
                setUserId(jmeterdb.getUserId());
                setPassword(jmeterdb.getPassword());
                setName(jmeterdb.getName());
                setComment(jmeterdb.getComment());
                setUpdateDate(jmeterdb.getUpdateDate());
            }

            url = "/Update.jsp";

            req.setAttribute("update", this);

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
