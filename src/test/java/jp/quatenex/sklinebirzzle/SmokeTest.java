package jp.quatenex.sklinebirzzle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier("app_name", "string", c.getPackageName());
        assertEquals("Birzzle", c.getString(id));
        assertEquals("2.00", c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName);
        c.getAssets().open("HSPConfiguration.xml").close();
    }
}
