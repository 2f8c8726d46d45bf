/*
 * Checks that a fresh start ends on the Login form, and that a Runnable that throws after the
 * activity is destroyed still yields the expected [app] log lines and a log-send request.
 */
package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.codename1.l.k;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void cleanStartEndsOnLogin() {
        startApp();
        assertEquals("Login", formName());
    }

    @Test
    public void anErrorWithNoFormShowingIsStillLoggedAndSent() {
        startApp();
        // Tearing the activity down first leaves no form showing, which the log must then report
        // as null.
        activity.pause().stop().destroy();
        idle();
        activity = null;
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Output is captured only around the failing Runnable, and finally restores System.out
        // even if idling throws.
        System.setOut(new PrintStream(log, true));
        try {
            k.c().a((Runnable) () -> {
                throw new IllegalStateException("falla de prueba");
            });
            idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("[app] Current Form null"));
        assertTrue(log.toString(), log.toString().contains("[app] java.lang.IllegalStateException: falla de prueba"));
        assertTrue(log.toString(), log.toString().contains("log send requested"));
    }
}
