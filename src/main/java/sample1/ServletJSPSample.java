/*
 * Counts every GET or POST request in one static counter shared by all threads, puts the new count
 * as text into a CountBean, and forwards to a JSP that reads the bean from the request attribute
 * "count".
 */
package sample1;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 表示毎にカウントアップし、JavaBeansをJSPへ渡している。
 *
 */
public class ServletJSPSample extends HttpServlet {

    //フィールド
    private static AtomicInteger iCount = new AtomicInteger(0);

    //定数
    private static final String returnURL = "/ServletJSPSample.jsp";

    //////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 以下(メソッド）
    //
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * HTTP POST メソッドで呼ばれます。
     *
     *
     * @param   req  javax.servlet.http.HttpServletRequest
     * @param   res  javax.servlet.http.HttpServletResponse
     */
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        // POST is handled exactly like GET, so it also advances the counter.
        doGet(req, res);
    }

    /**
     * HTTP GET メソッドで呼ばれます。
     *
     *
     * @param   req  javax.servlet.http.HttpServletRequest
     * @param   res  javax.servlet.http.HttpServletResponse
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {

        try {

            CountBean count = new CountBean();
            // The counter starts at 0 and incrementAndGet hands each concurrent request its own
            // value without locking; after two earlier requests it goes from 2 to 3 and the
            // message becomes "Count: 3".
            count.setMessage(new StringBuffer("Count: ").append(iCount.incrementAndGet()).toString());

            req.setAttribute("count", count);

            getServletConfig().getServletContext().getRequestDispatcher(returnURL).forward(req, res);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including one raised inside the JSP during the forward, is printed and
            // then rethrown wrapped, so the container sees a ServletException.
            throw new ServletException(ex);
        }

    }

}
