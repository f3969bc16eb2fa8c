/*
 * Launches MainDashboardActivity against the test shop server and waits for LaunchFragment to show
 * its catalogue. It then opens the drawer and checks the texts of the action bar and the left
 * menu. texts reads only visible views, so the menu items count only after the menu button click
 * and the idle that follows it.
 */
package com.melranor.reference;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.LaunchFragment;

import org.junit.Test;

import java.util.List;

/**
 * Starts the app as Android does: the Application, then the launcher activity. With
 * -Dapp.print=true it prints what the main screen shows (the README's start command).
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsMainPageActionBarAndLeftMenu() {
        MainDashboardActivity activity = launch();
        // The fragment can be in place before its view exists, so both checks are needed before
        // reading the view.
        waitFor("main page", () -> current() instanceof LaunchFragment && current().getView() != null);
        View bar = activity.findViewById(R.id.dashboard_action_bar);
        View page = current().getView();
        View menu = activity.findViewById(R.id.left_drawer);
        // The catalogue card text depends on a server answer that comes from another thread, so
        // waitFor is used rather than a single idle.
        waitFor("catalogue cards", () -> texts(page).contains("Smartphones"));

        // the left menu shows once the menu button opens the drawer
        activity.getIActionBar().getMenuIcon().performClick();
        idle();
        List<String> barTexts = texts(bar);
        List<String> menuTexts = texts(menu);
        // Boolean.getBoolean reads the system property app.print and is false when it is unset.
        if (Boolean.getBoolean("app.print")) {
            System.out.println("=== action bar: " + barTexts);
            System.out.println("=== main screen: " + texts(page));
            System.out.println("=== left menu: " + menuTexts);
        }
        // The list of texts is the failure message, so a failing run shows what was on screen.
        assertTrue(barTexts.toString(), barTexts.contains("Home"));
        assertTrue(menuTexts.toString(), menuTexts.containsAll(java.util.Arrays.asList("Catalogue", "Cart", "Shops", "Gallery")));
    }
}
