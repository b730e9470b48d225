/*
 * Robolectric test that starts a local API server, signs in a fixed number, and builds the sign-in
 * centre directly. It waits until the total-days text is filled in, which means the data has
 * loaded. It then taps 签到记录 and checks that the started intent targets the sign record screen and
 * carries the loaded sign info.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The sign-in centre, from its manifest entry (nothing opens it): its entry to the sign record. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.signIn("13800000047");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theSignInCentreOpensTheSignRecordWithItsCounts() {
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView days = sign.findViewById(R.id.tv_total_days);
        // Empty text means the sign info has not arrived yet; tapping earlier could pass along no
        // data.
        waitFor(() -> days.getText().length() > 0);

        AppTests.tap(AppTests.text(sign.getWindow().getDecorView(), "签到记录"));
        Intent record = AppTests.nextStarted(sign);
        assertEquals(SignRecordActivity.class.getName(), record.getComponent().getClassName());
        // The passed sign info arrives as a Serializable extra, and its continuous-day count for
        // this user is 0.
        assertEquals(0, ((SignInfoEntity) record.getSerializableExtra("signInfo")).getContinuousDays());
    }
}
