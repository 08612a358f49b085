/*
 * Chooses which login page to show and forwards there, putting itself in the request as "login";
 * it reads no credentials.
 */
package sample2;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ログイン処理を実行するBeans。
 * Action指定が"login"の場合に呼ばれる。
 *
 *
 */
public class LoginAction extends CommonAction {

    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 以下メソッド
    //
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * ログイン処理を実行します。
     *
     *
     * @param  req リクエスト
     * @param  res レスポンス
     */
    public void doAction(HttpServletRequest req, HttpServletResponse res, ServletContext ctx) throws ServletException, IOException {
    	// PC login page by default; the checks below can only switch to the i-mode page, so either
    	// one alone is enough.
    	String	url      = "/Login.jsp";
        String user_agent = null;
        String  i_debug    = null;


        try {

            i_debug = req.getParameter("i");
            user_agent = req.getHeader(PARAM_USER_AGENT);

            //パラメータ i=1 の場合もiモード用のログイン画面を表示する
            if (i_debug != null && i_debug.equals("1")) {

                // The debug parameter lets a PC browser get the i-mode page with i=1; any other
                // value, such as i=true, keeps the PC page.
                url = "/Login_i.jsp";

            }
            //携帯だったらiモード用のログイン画面を表示する(それ以外は、PC用)
            if( user_agent !=null && user_agent.indexOf(USER_AGENT_DOCOMO) >= 0){

                // indexOf is case-sensitive: a User-Agent such as "DoCoMo/2.0" contains "DoCoMo"
                // and gets /Login_i.jsp, while "docomo" would not.
                url = "/Login_i.jsp";
            }

            req.setAttribute("login", this);

            //設定されたJSPにフォワード
            ctx.getRequestDispatcher(url).forward(req, res);

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ServletException(ex);
        }
    }

}
