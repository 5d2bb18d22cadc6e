/*
 * Starts the app under Robolectric for the README's start command; see README for launch's form.
 */
package com.quateno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Activities that were started, with the most recent on top. report pushes the app activities
     * they launch and pops finishing ones from the top.
     */
    private final Deque<Activity> stack = new ArrayDeque<>();
    /**
     * Counts the screenshots, so each report writes the next numbered PNG.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        // Reads the launch system property split on whitespace. After trim, only an empty or unset
        // property yields an empty token, and remove drops it.
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("launch", "").trim().split("\\s+")));
        args.remove("");
        // The first word names the activity only if it starts upper-case and is not an option;
        // otherwise AC_Main starts. For example, "tv_sure back" starts AC_Main and keeps both
        // words as steps.
        String name = args.isEmpty() || args.get(0).startsWith("--") || !Character.isUpperCase(args.get(0).charAt(0))
                ? "AC_Main" : args.remove(0);
        Intent intent = new Intent();
        // Consumes leading option triples. --ei stores an int extra and any other option stores a
        // string extra; for example, "--ei permissionPos 2" puts the int 2. A non-number after
        // --ei makes parseInt throw.
        while (args.size() >= 3 && args.get(0).startsWith("--")) {
            String kind = args.remove(0), key = args.remove(0), value = args.remove(0);
            if (kind.equals("--ei")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // Names joined with + start in order, each pushed onto the stack. Only the last one gets
        // the parsed extras, as in AC_Main+AC_Permission_Hint.
        String[] names = name.split("\\+");
        for (int i = 0; i < names.length; i++) {
            Intent one = i == names.length - 1 ? intent : new Intent();
            start(one.setClassName("com.dewu.ttldx", "com.quateno.activity." + names[i]));
        }
        report("start " + name);
        // The remaining words are steps. back goes to the shown dialog if there is one, else to
        // the top activity. wait advances the main looper by one second. Any other word is a view
        // id, clicked in the shown dialog or else in the top activity.
        for (String step : args) {
            Dialog dialog = topDialog();
            if (step.equals("back")) {
                if (dialog != null) dialog.onBackPressed(); else stack.peek().onBackPressed();
            } else if (step.equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } else {
                // Looks the id up in the app package. A result of 0 means no such name and is
                // reported below as a missing view.
                int id = stack.peek().getResources().getIdentifier(step, "id", "com.dewu.ttldx");
                View root = dialog != null ? dialog.getWindow().getDecorView() : stack.peek().getWindow().getDecorView();
                View view = id == 0 ? null : root.findViewById(id);
                if (view == null) throw new IllegalArgumentException("no view " + step + " on top");
                view.performClick();
            }
            report(step);
        }
    }

    /**
     * Loads the named class and runs it through setup with the intent before pushing it. A class
     * that is not an Activity makes asSubclass throw ClassCastException.
     */
    private void start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + intent.getComponent().getClassName());
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup().get());
    }

    private Dialog topDialog() {
        // Only the latest dialog is checked, and only while it is showing. An older dialog still
        // showing beneath a dismissed one is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void report(String step) throws Exception {
        // Runs queued main-looper work first, so the effects of a click are in place before the
        // stack is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Iterating a copy lets start push while looping. Activities launched by newly pushed ones
        // are only polled at the next report.
        for (Activity activity : new ArrayList<>(stack)) {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Only explicit intents into com.quateno are started here; implicit ones, such as
                // the accessibility settings action, are only printed.
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.quateno")) {
                    System.out.println("  started " + next.getComponent().getShortClassName());
                    start(next);
                } else {
                    System.out.println("  started outside the app: " + next.getAction());
                }
            }
        }
        // Pops finishing activities from the top only; a finishing activity below a live one stays
        // on the stack.
        while (!stack.isEmpty() && stack.peek().isFinishing()) {
            System.out.println("  finished " + stack.pop().getLocalClassName());
        }
        System.out.println("== " + step + ": " + (stack.isEmpty() ? "no activity left" : "top " + stack.peek().getLocalClassName()));
        if (stack.isEmpty()) return;
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : stack.peek().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("  " + (dialog != null ? "dialog" : "screen") + " texts: " + texts);
        View screen = stack.peek().getWindow().getDecorView();
        // The screenshot is the top activity's whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // A shown dialog is drawn over a black layer at alpha 0x80, about half opacity, and
            // centred. A 600 px wide dialog on a 1080 px screen shifts 240 px right.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        // Files are written to target as launch-1.png, launch-2.png and so on. The target folder
        // must exist, or FileOutputStream throws.
        String file = "target/launch-" + (++shot) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    /**
     * Walks the visible views depth-first and collects non-empty TextView texts in layout order. A
     * hidden parent skips its whole subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
