/*
 * Checks under Robolectric's ShadowLog that each of LogWrapper's five levels logs under the tag
 * "_V_Game" for the tag "Game", at the matching android.util.Log priority, once without and once
 * with a throwable.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogWrapperTest {

    @Test
    public void logsEveryLevelUnderThePrefixedTagAndReturnsLogsValue() {
        Throwable cause = new IllegalStateException("boom");
        // debug's return value must equal what Log.d itself returns here; logging that reference
        // call under "other" keeps it out of the "_V_Game" list counted below.
        assertEquals(Log.d("other", "m"), LogWrapper.debug("Game", "debug"));
        LogWrapper.debug("Game", "debug", cause);
        LogWrapper.error("Game", "error");
        LogWrapper.error("Game", "error", cause);
        LogWrapper.info("Game", "info");
        LogWrapper.info("Game", "info", cause);
        LogWrapper.verbose("Game", "verbose");
        LogWrapper.verbose("Game", "verbose", cause);
        LogWrapper.warn("Game", "warn");
        LogWrapper.warn("Game", "warn", cause);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("_V_Game");
        int[] levels = {Log.DEBUG, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN};
        String[] messages = {"debug", "error", "info", "verbose", "warn"};
        // Ten entries: five levels, each called once plain and once with the cause, in call order.
        assertEquals(10, logs.size());
        // Entries pair up by index: level i sits at 2i with no throwable and at 2i+1 with the same
        // cause instance, e.g. INFO (i = 2) sits at 4 and 5.
        for (int i = 0; i < levels.length; i++) {
            ShadowLog.LogItem plain = logs.get(2 * i);
            ShadowLog.LogItem withCause = logs.get(2 * i + 1);
            assertEquals(levels[i], plain.type);
            assertEquals(messages[i], plain.msg);
            assertNull(plain.throwable);
            assertEquals(levels[i], withCause.type);
            assertEquals(messages[i], withCause.msg);
            assertSame(cause, withCause.throwable);
        }
    }
}
