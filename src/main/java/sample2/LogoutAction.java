/*
 * Logs the user out by removing the auth object from the session, if there is one, and always
 * forwards to /Logout.jsp.
 */
package sample2;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Execute for Information logout proccess. 
 */
public class LogoutAction extends CommonAction {

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                          //
    // 以下メソッド                                                                              //
    //                                                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * ログアウト処理を実行します。
     * 
     * @param  req リクエスト
     * @param  res レスポンス
     */
    public void doAction(HttpServletRequest req, HttpServletResponse res, ServletContext ctx) throws ServletException, IOException {

        String        url         = null;
        AuthBean      auth        = null;

        try {

            //ログイン済のユーザの認証情報をセッションからクリアする
            HttpSession session = req.getSession(false);
            // getSession(false) returns null when there is no session, so a logout without one
            // creates none and just shows the logout page.
            if( session != null){
                auth = (AuthBean) session.getAttribute(PARAM_AUTH);
                if( auth != null){
                    // Only the auth attribute is removed; the session and its other attributes
                    // remain, and the next info or update request finds no auth.
                    session.removeAttribute(PARAM_AUTH);
                }
            }

            url = "/Logout.jsp";

            //設定されたJSPにフォワード
            ctx.getRequestDispatcher(url).forward(req, res);

        } catch (Exception ex) {
            // Failures, including a failed forward, are printed and rethrown as ServletException.
            ex.printStackTrace();
            throw new ServletException(ex);
        }
    }

}
