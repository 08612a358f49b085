/*
 * Front controller for the sample: GET and POST both go to doService, which picks a handler by the
 * "action" request parameter, creates a fresh instance of it and lets it write the response
 * through doAction.
 */
package sample2;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JMeter実習ソフトのサーブレットクラス
 *
 *
 */
public class JMeterSampleServlet extends HttpServlet {

    //定数
    private static final String ACTION = "action";
    private static final String LOGIN  = "login";
    private static final String INFO   = "info";
    private static final String UPDATE = "update";
    private static final String LOGOUT = "logout";

    /**
     * HTTP GET メソッドで呼ばれます。
     *
     *
     * @param   req  javax.servlet.http.HttpServletRequest
     * @param   res  javax.servlet.http.HttpServletResponse
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        doService(req, res);
    }
    /**
     * HTTP POST メソッドで呼ばれます。
     *
     *
     * @param   req  javax.servlet.http.HttpServletRequest
     * @param   res  javax.servlet.http.HttpServletResponse
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        doService(req, res);
    }

    /**
     * 入力リクエストから適切な処理を行い、その結果をクライアントに送信します。
     *
     *
     * @param   req  リクエスト
     * @param   res  レスポンス
     */
    public void doService(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {

        String action = null;

        try {
            action = req.getParameter(ACTION);

            CommonAction act = null;

            ServletContext ctx = getServletConfig().getServletContext();

            // A missing action or "login" gives the login handler; matching is exact and
            // case-sensitive, so action=Info falls through to the final else and also shows the
            // login page.
            if (action == null || action.equals(LOGIN)) {

                act = new LoginAction();

            }
            else if (action.equals(INFO)) {

                act = new InfoAction();

            }
            else if (action.equals(UPDATE)) {

                act = new UpdateAction();

            }
            else if (action.equals(LOGOUT)) {

                act = new LogoutAction();

            }
            else {

                act = new LoginAction();
            }

            // The servlet context is passed in because the handlers are plain objects created here
            // and forward through it.
            act.doAction(req, res, ctx);

        } catch (Exception e) {
          // Any exception from a handler is printed and rethrown as ServletException.
          e.printStackTrace();
          throw new ServletException(e);
        }
    }

}
