package com.welbelio.oklcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;
import com.welbelio.oklcs.mvp.ui.view.widget.LoginItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as the launcher does and plays the host's part: it starts each screen the app asks
 * for, runs the clock, and carries the steps given in -Dsteps (';' between them) to the screen:
 * "click ID", "type ID TEXT" (ID may be OUTER_ID/ID, or a text shown), "pull ID", "back", "wait MS", "show", and "start CLASS KEY=VALUE" to open a
 * screen by its Intent. Not part of the default test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws ReflectiveOperationException {
        // Robolectric creates no provider from the manifest; the system would start Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welbelio.oklcs.com.squareup.picasso");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name, launcher);
        for (String step : System.getProperty("steps", "wait 1000; show").split(";")) {
            if (screens.isEmpty()) {
                System.out.println("app closed");
                return;
            }
            String[] words = step.trim().split(" ", 3);
            System.out.println("> " + step.trim());
            View root = top().getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
            }
            switch (words[0]) {
                case "click": click(find(root, words[1])); break;
                case "type": type(find(root, words[1]), words.length > 2 ? words[2] : ""); break;
                case "pull": TestSupport.pull((SwipeRefreshLayout) find(root, words[1])); break;
                case "back":
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait": waitFor(Long.parseLong(words[1])); break;
                case "start": open(words[1], extra(new Intent(), words.length > 2 ? words[2] : "")); break;
                default: System.out.println("[" + top().getClass().getSimpleName() + "]"); print(root);
            }
            waitFor(100);
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    private void open(String name, Intent intent) {
        try {
            screens.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Real time for the server's answers, app time for the app's timers; then the screen changes. */
    private void waitFor(long millis) {
        for (long done = 0; done < millis; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("system asked: " + next.getAction()); // e.g. a permission prompt
                } else {
                    open(next.getComponent().getClassName(), next);
                }
            }
            while (!screens.isEmpty() && top().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().resume();
                }
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("toast: " + toast);
                ShadowToast.reset();
            }
        }
    }

    private Intent extra(Intent intent, String pair) {
        String[] keyValue = pair.split("=", 2);
        return keyValue.length < 2 ? intent : intent.putExtra(keyValue[0], keyValue[1]);
    }

    /** Finds a view by id name ("outer/inner" looks for inner inside outer), else by its text. */
    private View find(View root, String idNames) {
        for (String idName : idNames.split("/")) {
            int id = root.getResources().getIdentifier(idName, "id", "com.welbelio.oklcs");
            View found = id != 0 ? root.findViewById(id) : null; // a number comes back as itself
            root = found != null ? found : TestSupport.findText(root, idName);
        }
        return root;
    }

    /** A tap reaches only an enabled view. */
    private void click(View view) {
        if (view.isEnabled()) {
            view.performClick();
        } else {
            System.out.println("(disabled)");
        }
    }

    private void type(View view, String text) {
        TextView field = view instanceof LoginItemView ? ((LoginItemView) view).getEtInputContent() : (TextView) view;
        field.getEditableText().replace(0, field.length(), text); // edits in place, as a keyboard does
    }

    /** Prints each shown text with its view's id. */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
