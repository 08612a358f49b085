/*
 * Base type for the request handlers that JMeterSampleServlet picks per request: it supplies the
 * shared parameter and attribute names and a doAction hook that each handler overrides. Handlers
 * are created with new for every request and called directly through doAction with the servlet
 * context, so they run outside the servlet lifecycle and their instance fields belong to one
 * request. The default doAction writes no response.
 */
package sample2;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

//共通定数・共通メソッドを集めたクラス

public class CommonAction extends HttpServlet implements Serializable{
    //インスタンス変数
    public final String PATH            = "/JMeter/JMeterSample";

    //定数
    public final static String USER_ID        = "uid";
    public final static String PASSWORD       = "password";
    public final static String NAME           = "name";
    public final static String COMMENT        = "comment";

    public final static String USER_AGENT_DOCOMO  =    "DoCoMo"; //携帯種別

    //------------------//
    // リクエストパラメータ //
    //------------------//
    public final static String PARAM_USER_AGENT = "User-Agent";
    /**
     * Session attribute key under which the logged-in user's AuthBean is stored and looked up by
     * the info, update and logout handlers.
     */
    public final static String PARAM_AUTH       = "auth";

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                          //
    // 以下メソッド                    　　　　                                                 //
    //                                                                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 処理実行
     *
     *
     * @param  req リクエスト
     * @param  res レスポンス
     */
    public void doAction(HttpServletRequest req, HttpServletResponse res, ServletContext ctx) throws ServletException, IOException {


    }

}
