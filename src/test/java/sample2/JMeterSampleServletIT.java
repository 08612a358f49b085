/*
 * Integration tests that drive the JMeterSample servlet on localhost port 8080 with form POSTs and
 * check the HTML it returns. The shared client has a CookieManager, so it keeps one session across
 * a test's requests, while each new HttpClient acts as a separate visitor without cookies. post
 * builds a URL-encoded body from alternating names and values, and cell reads a table value by its
 * label. The tests need accounts user1/pass1, user2/pass2 and user3/pass3 to exist on the server.
 */
package sample2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class JMeterSampleServletIT {

    private static final String URL = "http://localhost:8080/JMeter/JMeterSample";
    private static final String LOGIN_FORM = "<input type=\"hidden\" name=\"action\" value=\"info\">";

    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty cookie
     * store.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    private String post(String... pairs) throws Exception {
        return post(client, pairs);
    }

    private static String post(HttpClient client, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        // pairs must have an even length, or pairs[i + 1] throws ArrayIndexOutOfBoundsException;
        // with no pairs the body is empty.
        for (int i = 0; i < pairs.length; i += 2) {
            // Only values are encoded, so post("uid", "a b") sends uid=a+b.
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return client.send(HttpRequest.newBuilder(URI.create(URL))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String cell(String page, String label) {
        // label goes into the regex unquoted and must hold no regex metacharacters; the result is
        // null when no such row exists.
        Matcher m = Pattern.compile("<td>" + label + "</td><td>([^<]*)</td>").matcher(page);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void loginScreens() throws Exception {
        // An empty form and an unknown action both fall back to the PC login page with its h1
        // heading.
        String pc = post();
        assertTrue(pc.contains("<h1>ログイン</h1>") && pc.contains("name=\"uid\"") && pc.contains("value=\"info\""));
        assertTrue(post("action", "login").contains("<h1>ログイン</h1>"));
        assertTrue(post("action", "unknown").contains("<h1>ログイン</h1>"));

        // Either i=1 or a DoCoMo User-Agent on a GET selects the mobile login form, which has no
        // h1.
        String imode = post("action", "login", "i", "1");
        assertTrue(imode.contains("name=\"uid\"") && imode.contains(LOGIN_FORM) && !imode.contains("<h1>"));
        String docomo = client.send(HttpRequest.newBuilder(URI.create(URL)).header("User-Agent", "DoCoMo/2.0 P903i").build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(docomo.contains("name=\"uid\"") && !docomo.contains("<h1>"));
    }

    @Test
    public void infoShowsTheUserAndKeepsTheLogin() throws Exception {
        String info = post("action", "info", "uid", "user2", "password", "pass2");
        assertTrue(info.contains("value=\"update\""));
        assertTrue(cell(info, "ユーザID").equals("user2") && cell(info, "更新日") != null);
        // A separate client logs in as user1, and the shared session must still show user2.
        post(HttpClient.newHttpClient(), "action", "info", "uid", "user1", "password", "pass1");
        assertTrue(cell(post("action", "info"), "ユーザID").equals("user2"));
    }

    private static boolean seesOnlyOwnInfo(String uid, String password) throws Exception {
        HttpClient noSession = HttpClient.newHttpClient();
        // 300 cookie-less logins per user give the concurrent requests many chances to overlap;
        // any response showing another ID fails.
        for (int i = 0; i < 300; i++) {
            if (!uid.equals(cell(post(noSession, "action", "info", "uid", uid, "password", password), "ユーザID"))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void infoForTwoUsersAtOnceShowsEachTheirOwn() throws Exception {
        Future<Boolean> user1 = Executors.newSingleThreadExecutor().submit(() -> seesOnlyOwnInfo("user1", "pass1"));
        // The non-short-circuit & always calls user1.get(), so the background result is awaited
        // even if user2 already failed.
        assertTrue(seesOnlyOwnInfo("user2", "pass2") & user1.get());
    }

    @Test
    public void infoWithoutAValidLoginShowsLogin() throws Exception {
        // A missing password, a missing uid, a wrong password and an unknown uid must each return
        // the login form.
        assertTrue(post("action", "info", "uid", "user2").contains(LOGIN_FORM));
        assertTrue(post("action", "info", "password", "pass2").contains(LOGIN_FORM));
        assertTrue(post("action", "info", "uid", "user2", "password", "wrong").contains(LOGIN_FORM));
        // user1 is logged in from another client first, yet an unknown uid with user1's password
        // is still rejected.
        post(HttpClient.newHttpClient(), "action", "info", "uid", "user1", "password", "pass1");
        assertTrue(post("action", "info", "uid", "nobody", "password", "pass1").contains(LOGIN_FORM));
        // After only failed logins, this session holds no user.
        assertTrue(post("action", "info").contains(LOGIN_FORM));
    }

    @Test
    public void updateChangesTheRow() throws Exception {
        String before = cell(post("action", "info", "uid", "user3", "password", "pass3"), "更新日");
        // Waiting just over one second lets the 更新日 comparison detect a change even at one-second
        // precision.
        Thread.sleep(1100);
        // The nanoTime suffix makes the name unique per run, so a value left over from an earlier
        // run cannot satisfy the checks.
        String name = "名前" + System.nanoTime();
        // The uid and password sent here do not match the session's user3; the checks below
        // confirm that the session user's row changed and user1's did not.
        String done = post("action", "update", "uid", "user1", "password", "pass3", "name", name, "comment", "更新 \"テスト\" & <b>");
        assertTrue(done.contains("action=info") && done.contains("action=logout") && name.equals(cell(done, "名前")));

        String after = post("action", "info");
        // The comment must come back HTML-escaped, with quotes as &#034; and &, < and > as
        // entities.
        assertTrue(name.equals(cell(after, "名前")) && after.contains("name=\"comment\" value=\"更新 &#034;テスト&#034; &amp; &lt;b&gt;\""));
        assertNotEquals(before, cell(after, "更新日"));
        assertNotEquals(name, cell(post(HttpClient.newHttpClient(), "action", "info", "uid", "user1", "password", "pass1"), "名前"));
    }

    @Test
    public void logoutThenUpdateShowsLoginAndChangesNothing() throws Exception {
        String name = cell(post("action", "info", "uid", "user1", "password", "pass1"), "名前");
        String logout = post("action", "logout");
        assertTrue(logout.contains("ログアウトしました") && logout.contains("href=\"JMeterSample\""));

        // Update after logout, and update from a new client with no session, both return the login
        // form even with valid credentials in the form.
        assertTrue(post("action", "update", "uid", "user1", "password", "pass1", "name", "X", "comment", "X").contains(LOGIN_FORM));
        HttpClient fresh = HttpClient.newHttpClient();
        assertTrue(post(fresh, "action", "update", "uid", "user1", "password", "pass1", "name", "X", "comment", "X").contains(LOGIN_FORM));

        // Logging in again confirms that neither rejected update changed the name or the comment.
        String again = post(fresh, "action", "info", "uid", "user1", "password", "pass1");
        assertTrue(name.equals(cell(again, "名前")));
        assertFalse("X".equals(cell(again, "コメント")));
    }
}
