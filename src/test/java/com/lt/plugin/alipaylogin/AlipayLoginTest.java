/*
 * Runs AlipayLogin.alipayLogin inside a Robolectric activity and checks the first code and data
 * its callback receives, formatted as code, a space, then data.
 */
package com.lt.plugin.alipaylogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lt.plugin.ActivityBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlipayLoginTest {

    private final List<String> answers = new ArrayList<>();

    /**
     * A fresh activity is built for each call.
     */
    private void login(JSONObject args) throws InterruptedException {
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        new AlipayLogin().alipayLogin(args, activity, (code, data, keep) -> answers.add(code + " " + data));
        // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each round. It
        // stops as soon as an answer arrives, and answers stays empty if none comes.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyAuthInfoAnswersCode1() throws Exception {
        login(new JSONObject().put("authInfo", ""));
        assertEquals("1 缺少 authInfo", answers.get(0));
    }

    @Test
    public void authInfoGoesToAlipayAndItsResultIsAnswered() throws Exception {
        login(new JSONObject().put("authInfo", "app_id=2021000000000001&target_id=t1&sign=s"));
        String answer = answers.get(0);
        assertTrue(answer, answer.startsWith("0 ") || answer.startsWith("2 {\"resultStatus\""));
    }
}
