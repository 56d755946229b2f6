/*
 * Shows the mod's home dialog over a bare activity, then checks its size and text and that each
 * control reaches the matching callback. Every callback appends a name to clicks, so one assertion
 * checks both routing and order. The exit button is checked last because it finishes the launcher.
 */
package info.fenterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameModHomeDialogTest {
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void showsTheModAndRoutesEveryClick() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        GameModHomeDialog dialog = new GameModHomeDialog();
        Bundle arguments = new Bundle();
        arguments.putString("contentMod", "Unlimited gold");
        dialog.setArguments(arguments);
        dialog.setIGDTHomeDialogCallback(new GameModHomeDialog.IGDTHomeDialogCallback() {
            @Override
            public void onClickVisitStore() {
                clicks.add("store");
            }

            @Override
            public void onClickPlayGame() {
                clicks.add("play");
            }

            @Override
            public void onClickVisitYoutube() {
                clicks.add("youtube");
            }

            @Override
            public void onClickVisitFacebook() {
                clicks.add("facebook");
            }

            @Override
            public void onClickVisitHome() {
                clicks.add("home");
            }
        });
        dialog.show(launcher.getFragmentManager(), "home");
        // Runs the queued fragment transaction so the dialog exists and is showing before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        int width = launcher.getResources().getDisplayMetrics().widthPixels;
        // The window width is 90% of the screen width, cut to an int. For example, a 480 px screen
        // gives 432.
        assertEquals((int) (width * 0.90), dialog.getDialog().getWindow().getAttributes().width);
        View root = dialog.getDialog().getWindow().getDecorView();
        find(root, "demo-games.example");
        find(root, "MOD INFO");
        View content = find(root, "Unlimited gold");
        // The icon row is the second child of the description text's grandparent.
        ViewGroup icons = (ViewGroup) ((ViewGroup) content.getParent().getParent()).getChildAt(1);
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) icons.getChildAt(i)).getDrawable());
            // Icons 0, 1 and 2 must map to facebook, youtube and store in that order.
            icons.getChildAt(i).performClick();
        }
        find(root, "TRANG CHỦ").performClick();
        find(root, "CHƠI NGAY").performClick();
        // The text buttons add "home", then "play", after the three icons.
        assertEquals(Arrays.asList("facebook", "youtube", "store", "home", "play"), clicks);

        assertFalse(launcher.isFinishing());
        find(root, "THOÁT").performClick();
        // "THOÁT" finishes the launcher activity and records no click.
        assertTrue(launcher.isFinishing());
    }

    /**
     * findViewsWithText matches text that contains the label, ignoring case, and the assertion
     * requires exactly one match. A missing or repeated label fails, with the label as the
     * message.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }
}
