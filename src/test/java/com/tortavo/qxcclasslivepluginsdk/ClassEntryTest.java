package com.tortavo.qxcclasslivepluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassEntryTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void aStudentEntersTheBigLiveClassMarkedWithTheirId() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassParams params = new QXCClassParamsBuilder().token("key|x|1700000000|42|7|room9|1").name("Ann")
                .isShowWaterMark(true).screenOrientType(2).build();
        QXCClassEntryHelper.startStuBigLiveClass(host, params);

        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), next.getComponent().getClassName());
        StuBigLiveRotateMainActivity screen = Robolectric.buildActivity(StuBigLiveRotateMainActivity.class, next).setup().get();
        List<String> shown = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), shown);
        assertTrue("the token's user id marks the class: " + shown, shown.contains("42"));
    }
}
