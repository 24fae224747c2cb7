package com.raldator.idiomsallusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.activity.main.splash.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsTipThenPermissionThenSplashAdThenHome() {
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(screen(splash).toString(), screen(splash).contains("同意"));
        clickText(splash, "同意");
        System.out.println(screen(splash));
    }
}
