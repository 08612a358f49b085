/*
 * Unit test expecting JMeterDBAccess.getInstance to throw SQLException on each of two back-to-back
 * calls, so the second call must fail as well.
 */
package sample2;

import static org.junit.Assert.assertThrows;

import java.sql.SQLException;

import org.junit.Test;

public class JMeterDBAccessTest {

    @Test
    public void noDataSourceFailsEachTimeUntilItConnects() {
        assertThrows(SQLException.class, JMeterDBAccess::getInstance);
        assertThrows(SQLException.class, JMeterDBAccess::getInstance);
    }
}
