/*
 * Integration test that fetches the ServletJSPSample page twice from a server on localhost port
 * 8080 and checks that the number after "Count: " rises by exactly one between the two requests.
 */
package sample1;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ServletJSPSampleIT {

    private int count() throws Exception {
        String body = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://localhost:8080/JMeter/ServletJSPSample")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        Matcher m = Pattern.compile("Count: (\\d+)").matcher(body);
        // If the page has no "Count:" match, group throws IllegalStateException and the test
        // fails.
        m.find();
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void countsUpEachRequest() throws Exception {
        int first = count();
        assertEquals(first + 1, count());
    }
}
