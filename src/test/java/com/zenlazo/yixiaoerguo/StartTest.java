package com.zenlazo.yixiaoerguo;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestApplicationStarts() {
        ScApplication app = (ScApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ScApplication.getInstance());
        assertSame(app, ScApplication.getAppContext());
    }
}
