package com.syrira.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrira.apps.modules.splash.SplashActivity;
import com.syrira.apps.ui.onBoard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric hosts the app. The Application starts, the launcher
 * activity opens against the shop API stand-in, and each screen the start sequence reaches is
 * printed (its visible texts) and saved as a screenshot under target/screenshots.
 * Run with: mvn -B test -Dtest=StartApp
 * With -Dscreen=<activity class>, the Application starts and then that registered activity, as a
 * launcher starts any registered activity by name, and what it opens is followed the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTestBase {

    @Test
    public void start() throws Exception {
        StartSequenceTest.installedOnDevice(app);
        String name = System.getProperty("screen", "");
        Intent first = name.isEmpty() ? launcherIntent() : new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        if (app.getPackageManager().resolveActivity(first, 0) == null) throw new IllegalArgumentException(name + " is not registered in the manifest");
        Activity screen = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first).setup().get();
        if (!name.isEmpty()) waitFor(() -> false);   // what it loads from the stand-in, as for the screens below
        show(screen);
        for (int i = 0; i < 4; i++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 15_000;
            while (next == null && System.currentTimeMillis() < end) {
                waitFor(() -> true);
                next = shadowOf(screen).getNextStartedActivity();
                if (next == null && screen instanceof OnBoardActivity) next = finishOnboarding((OnBoardActivity) screen);
            }
            if (next == null || next.getComponent() == null) return;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            waitFor(() -> false);
            show(screen);
        }
    }

    /** As the user would: swipes to the last introduction page and taps its shop button. */
    private static Intent finishOnboarding(OnBoardActivity board) {
        board.pager.setCurrentItem(board.pager.getAdapter().getCount() - 1, false);
        waitFor(() -> true);
        View button = board.findViewById(R.id.onboard_shop_button);
        if (button == null) return null;
        button.performClick();
        waitFor(() -> true);
        return shadowOf(board).getNextStartedActivity();
    }

    private Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
    }

    private int shots;

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows: " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append('[').append(text).append("] ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
