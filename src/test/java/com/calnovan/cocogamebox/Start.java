package com.calnovan.cocogamebox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, run by `mvn test -Dtest=Start`: launches it as the home
 * screen does and prints the Menu's rows as a user reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Menu menu = App.menu();
        System.out.println(menu.txt_name.getText());
        for (int i = 0; i < App.rows(menu); i++) {
            System.out.println((i + 1) + ". " + App.row(menu, i).txt_name.getText());
        }
    }
}
