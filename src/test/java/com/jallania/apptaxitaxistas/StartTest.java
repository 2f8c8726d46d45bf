package com.jallania.apptaxitaxistas;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void cleanStartEndsOnLogin() {
        startApp();
        assertEquals("Login", formName());
    }
}
