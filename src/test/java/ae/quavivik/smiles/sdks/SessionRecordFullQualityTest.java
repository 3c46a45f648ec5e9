package ae.quavivik.smiles.sdks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 67 at quality "none": the screen's own capture, unshrunk, has its text field masked all the same. */
@RunWith(RobolectricTestRunner.class)
public class SessionRecordFullQualityTest {

    @Test
    public void fullQualityScreenIsMaskedToo() throws Exception {
        SessionRecordTest.recordAndCheckTheMask("none", 1);
    }
}
